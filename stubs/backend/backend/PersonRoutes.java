// Stand-in for the app's backend server: the personal-centre endpoints (account entries, points, vouchers, withdrawals,
// appointments, feedback with its picture, the pay-password SMS code, messages) and the offline businesses.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendState.Message;
import backend.BackendState.User;
import backend.BackendStub.Request;

class PersonRoutes {

    private final BackendStub stub;
    private final BackendState state;

    PersonRoutes(BackendStub stub, BackendState state) {
        this.stub = stub;
        this.state = state;
        stub.route("GET", "person/accountDetail", r -> page(r, own(r, "accountEntries")));
        stub.route("GET", "person/pointDetail", r -> page(r, own(r, "pointEntries")));
        stub.route("GET", "person/voucherDetail", r -> page(r, own(r, "voucherEntries")));
        stub.route("GET", "person/withdrawalList", r -> page(r, own(r, "withdrawals")));
        stub.route("GET", "person/withdrawalInfo", this::withdrawal);
        stub.route("GET", "appointment/list", r -> page(r, own(r, "appointments")));
        stub.route("GET", "business/list", this::businesses);
        stub.route("GET", "message/list", this::messages);
        stub.route("POST", "upload/image", this::upload);
        stub.route("POST", "feedback/submit", this::feedback);
        stub.route("GET", "msm/modifyPayPassword", this::sendPayCode);
        stub.route("POST", "person/checkMobileCode", this::checkPayCode);
    }

    /** The logged-in user's entries of the personal-centre list name, newest first as seeded. */
    private List<JsonElement> own(Request r, String name) {
        User user = stub.loggedIn(r);
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : state.person.getAsJsonArray(name)) {
            if (e.getAsJsonObject().get("userId").getAsInt() == user.id) {
                list.add(e);
            }
        }
        return list;
    }

    /** Page pageNo (from 1) of pageSize items, as {"result": [...]}. */
    private static Object page(Request r, List<?> all) {
        return Collections.singletonMap("result", r.page(all));
    }

    private Object withdrawal(Request r) {
        for (JsonElement e : own(r, "withdrawals")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(r.param("id"))) {
                return e;
            }
        }
        throw BackendStub.refuse("提现记录不存在");
    }

    /** The businesses of industry "id" (0: all) in "city" ("": all). */
    private Object businesses(Request r) {
        int industry = r.num("id");
        String city = r.param("city");
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : state.person.getAsJsonArray("businesses")) {
            JsonObject b = e.getAsJsonObject();
            if ((industry == 0 || b.get("industryId").getAsInt() == industry) && (city.isEmpty() || b.get("city").getAsString().equals(city))) {
                list.add(b);
            }
        }
        return page(r, list);
    }

    /** The logged-in user's messages of "type". */
    private Object messages(Request r) {
        User user = stub.loggedIn(r);
        int type = r.num("type");
        List<Message> list = new ArrayList<>();
        for (Message m : state.messages) {
            if (m.userId == user.id && m.type == type) {
                list.add(m);
            }
        }
        return page(r, list);
    }

    /** Keeps the picture sent as Base64 in "data" and answers its address. */
    private Object upload(Request r) {
        stub.loggedIn(r);
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(r.param("data"));
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) {
            throw BackendStub.refuse("图片上传失败");
        }
        String url = "http://127.0.0.1/img/upload/" + (state.uploads.size() + 1) + ".jpg";
        state.uploads.put(url, bytes);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("url", url);
        return data;
    }

    private Object feedback(Request r) {
        User user = stub.loggedIn(r);
        String content = r.param("content");
        String images = r.param("images");
        if (content.isEmpty()) {
            throw BackendStub.refuse("请输入反馈内容");
        }
        if (!images.isEmpty() && !state.uploads.containsKey(images)) {
            throw BackendStub.refuse("图片不存在，请重新上传");
        }
        Map<String, Object> feedback = new LinkedHashMap<>();
        feedback.put("userId", user.id);
        feedback.put("content", content);
        feedback.put("images", images);
        state.feedbacks.add(feedback);
        return null;
    }

    /** SMS code for changing the pay password, to the logged-in user's own mobile. */
    private Object sendPayCode(Request r) {
        User user = stub.loggedIn(r);
        if (!user.mobile.equals(r.param("mobile"))) {
            throw BackendStub.refuse("手机号与当前账号不符");
        }
        state.sendSmsCode(user.mobile);
        return null;
    }

    private Object checkPayCode(Request r) {
        User user = stub.loggedIn(r);
        state.checkSmsCode(user.mobile, r.param("mobileCode"));
        return null;
    }
}
