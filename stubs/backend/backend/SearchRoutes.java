// Stand-in for the app's backend server: the search and seckill endpoints.
package backend;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendState.Product;
import backend.BackendState.SeckillItem;
import backend.BackendState.SeckillSession;
import backend.BackendStub.Request;

class SearchRoutes {

    private final BackendState state;

    SearchRoutes(BackendStub stub, BackendState state) {
        this.state = state;
        stub.route("GET", "product/searchProduct", this::searchProduct);
        stub.route("GET", "seckill/list", this::seckillList);
        stub.route("GET", "seckill/seckillProducts", this::seckillProducts);
    }

    /**
     * A page of the products whose name holds "keyword", of sub-category "channelId" when it is above 0,
     * by price (minPrice) ascending for priceOrder 1, descending for 2, else in catalogue order.
     */
    private Object searchProduct(Request r) {
        String keyword = r.param("keyword").toLowerCase();
        int channelId = r.num("channelId");
        List<Product> found = new ArrayList<>();
        for (Product p : state.products) {
            if (p.name.toLowerCase().contains(keyword) && (channelId <= 0 || p.channelId == channelId)) {
                found.add(p);
            }
        }
        int order = r.num("priceOrder");
        if (order == 1 || order == 2) {
            Comparator<Product> byPrice = Comparator.comparingDouble(p -> p.minPrice);
            found.sort(order == 1 ? byPrice : byPrice.reversed());
        }
        List<Map<String, Object>> result = new ArrayList<>();
        for (Product p : r.page(found)) {
            result.add(BackendState.productRow(p));
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("result", result);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("page", page);
        return data;
    }

    /** Today's sessions: start time (epoch ms) and status by the time of day (2 upcoming, 4 on, 3 ended). */
    private Object seckillList(Request r) {
        long now = BackendState.nowMillis();
        long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        List<Map<String, Object>> data = new ArrayList<>();
        for (SeckillSession session : state.seckillSessions) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", session.id);
            item.put("startTime", midnight + BackendState.dayMillis(session.startTime));
            item.put("status", BackendState.sessionStatus(session, now));
            data.add(item);
        }
        return data;
    }

    /** A page of session "id"'s products with what is left of each (status 1: sold out). */
    private Object seckillProducts(Request r) {
        for (SeckillSession session : state.seckillSessions) {
            if (session.id == r.num("id")) {
                List<Map<String, Object>> result = new ArrayList<>();
                for (SeckillItem s : r.page(session.products)) {
                    Map<String, Object> item = state.seckillRow(s);
                    item.put("max", s.max);
                    item.put("status", s.store == 0 ? 1 : 0);
                    result.add(item);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("result", result);
                return data;
            }
        }
        throw BackendStub.refuse("秒杀场次不存在");
    }
}
