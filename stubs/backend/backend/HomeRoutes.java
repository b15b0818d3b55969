// Stand-in for the app's backend server: the endpoints of the home and categories tabs.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendState.AppVersion;
import backend.BackendState.Channel;
import backend.BackendState.Message;
import backend.BackendState.Order;
import backend.BackendState.Product;
import backend.BackendState.ProductType;
import backend.BackendState.SeckillItem;
import backend.BackendState.SeckillSession;
import backend.BackendState.User;
import backend.BackendStub.Request;

class HomeRoutes {

    private final BackendStub stub;
    private final BackendState state;

    HomeRoutes(BackendStub stub, BackendState state) {
        this.stub = stub;
        this.state = state;
        stub.route("GET", "home/app/index", this::homeIndex);
        stub.route("GET", "product/channelList", this::channelList);
        stub.route("GET", "person/systemUpdate/latest", this::latestVersion);
        stub.route("GET", "order/statusCount", this::orderStatusCount);
        stub.route("GET", "security/inviteFriend", this::inviteFriend);
    }

    /**
     * The home page: the seed's banners, themes and adverts, the products of the first three
     * product types as its sections, and the seckill session running now with the time it has left.
     */
    private Object homeIndex(Request r) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("banners", state.home.get("banners"));
        data.put("themeList", state.home.get("themes"));
        data.put("advertMap", state.home.get("adverts"));
        String[] sections = {"firstProducts", "secondProducts", "threeProducts"};
        for (int i = 0; i < sections.length; i++) {
            List<Map<String, Object>> list = new ArrayList<>();
            if (i < state.productTypes.size()) {
                ProductType type = state.productTypes.get(i);
                for (Product p : state.products) {
                    if (p.type == type.type) {
                        Map<String, Object> item = BackendState.productRow(p);
                        item.put("typeName", type.name);
                        list.add(item);
                    }
                }
            }
            data.put(sections[i], list);
        }
        List<Map<String, Object>> seckill = new ArrayList<>();
        long countdown = 0;
        long now = BackendState.nowMillis();
        for (SeckillSession session : state.seckillSessions) {
            if (BackendState.sessionStatus(session, now) == 4) {
                countdown = BackendState.dayMillis(session.endTime) - now;
                for (SeckillItem s : session.products) {
                    seckill.add(state.seckillRow(s));
                }
                break;
            }
        }
        data.put("seckillProductDTOS", seckill);
        data.put("countdownTime", countdown);
        return data;
    }
    /** The top-level categories, each with its banners and sub-categories. */
    private Object channelList(Request r) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Channel c : state.channels) {
            List<Map<String, Object>> banners = new ArrayList<>();
            for (String image : c.banners) {
                banners.add(Collections.<String, Object>singletonMap("image", image));
            }
            List<Map<String, Object>> children = new ArrayList<>();
            for (Channel child : c.children) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", child.id);
                item.put("name", child.name);
                children.add(item);
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("type", c.id);
            item.put("name", c.name);
            item.put("channelDTOS", children);
            item.put("bannersOne", banners);
            data.add(item);
        }
        return data;
    }
    /** The newest released version for the platform in "type". */
    private Object latestVersion(Request r) {
        AppVersion latest = null;
        for (AppVersion v : state.appVersions) {
            if (String.valueOf(v.type).equals(r.param("type")) && (latest == null || v.versionNum > latest.versionNum)) {
                latest = v;
            }
        }
        if (latest == null) {
            throw BackendStub.refuse("暂无版本信息");
        }
        return latest;
    }
    /** The logged-in user's orders counted by status, and the unread messages. */
    private Object orderStatusCount(Request r) {
        User user = stub.loggedIn(r);
        int[] counts = new int[5];
        for (Order o : state.orders) {
            if (o.userId == user.id) {
                counts[o.status]++;
            }
        }
        int unread = 0;
        for (Message m : state.messages) {
            if (m.userId == user.id && !m.read) {
                unread++;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("unPayNum", counts[0]);
        data.put("unSendNum", counts[1]);
        data.put("unTakeNum", counts[2]);
        data.put("unAssessNum", counts[3]);
        data.put("afterSaleNum", counts[4]);
        data.put("messageNum", unread);
        return data;
    }

    /** The logged-in user's invite code and the link of the invite page that carries it. */
    private Object inviteFriend(Request r) {
        User user = stub.loggedIn(r);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("inviteCode", user.inviteCode);
        data.put("inviteUrl", "https://backend.example/share/invite?inviteCode=" + user.inviteCode);
        return data;
    }
}
