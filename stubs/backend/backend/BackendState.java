// Stand-in for the app's backend server: the in-memory state of BackendStub (used by tests and by the
// README's start command). Loaded from seed.json at start; requests change it, nothing is written back.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalTime;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class BackendState {

    /** Read relative to the working directory, which is the project root. */
    static final String SEED_FILE = "stubs/backend/backend/seed.json";

    /** A registered user; Gson fills the fields from seed.json and ignores the keys not declared here. */
    static class User {
        int id;
        String mobile;
        String password;      // lower-case hex MD5, as the app sends it
        int isBindWechat;     // 0 or 1
        String inviteCode;
        String wechat;        // the WeChat id bound to the account, or null
        String nickName;
        String signature;
        boolean partner;      // a platform partner, whose invite code security/partnership hands out
        int point;
        double amount;
        double frozenAmount;
        int isSetPayPassword; // 0 or 1
        int type = 1;         // the app offers 立即购买 to type 1 and the earning row to other types
        String invitedBy;     // the invite code bound with security/modifyCode
    }

    /** A product of the catalogue; type is its product type (section), channelId its sub-category. */
    static class Product {
        int id;
        String name;
        int type;
        int channelId;
        String coverImage;
        double minPrice;
        double minVipPrice;
        double vipPrice;
        double benefit;
        int isPoint;          // 1 points, 2 cash, 3 points + cash
        int point;
        int voucher;
        int status = 2;       // 2 on sale
        double freight;
        String content;       // html
        List<Image> images = new ArrayList<>();
        List<Attribute> saleAttributes = new ArrayList<>();
        List<Sku> skus = new ArrayList<>();
    }

    static class Image {
        String src;
    }

    /** A sale attribute (颜色, 规格, ...) and its values. */
    static class Attribute {
        String name;
        List<AttributeValue> values = new ArrayList<>();
    }

    static class AttributeValue {
        int attributeId;
        String name;
    }

    /** A SKU: skuId is its value ids in attribute order joined by "-". */
    static class Sku {
        int id;
        String skuId;
        double price;
        double vipPrice;
        int store;
        int point;
        int voucher;
    }

    static class Comment {
        int productId;
        String avatar;
        String nickname;
        String content;
        String createTime;
    }

    /** A line of a user's cart: sku is the SKU's id. */
    static class CartLine {
        int sku;
        int number;
    }

    static class ProductType {
        int type;
        String name;
    }

    /** A product on sale in a seckill session: pid is the product, store what is left. */
    static class SeckillItem {
        int id;
        int pid;
        double seckillPrice;
        int store;
        int max;              // how many the session offered
    }

    /** A daily seckill session, from startTime to endTime ("HH:mm", "24:00" for midnight). */
    static class SeckillSession {
        int id;
        String startTime;
        String endTime;
        List<SeckillItem> products = new ArrayList<>();
    }

    /** A top-level category with its banners, or one of its sub-categories. */
    static class Channel {
        int id;
        String name;
        List<String> banners = new ArrayList<>();
        List<Channel> children = new ArrayList<>();
    }

    /** A released version of the app for a platform (type 1: Android). */
    static class AppVersion {
        int type;
        int versionNum;
        String versionName;
        String downloadUrl;
        String introduce;
    }

    /** An order; status 0 unpaid, 1 to send, 2 to receive, 3 to review, 4 after-sale. */
    static class Order {
        int id;
        int userId;
        int status;
    }

    static class Message {
        int id;
        int userId;
        String title;
        boolean read;
        int type = 1;         // 1 system, 2 notice, 3 invite
    }

    /** The shape of seed.json. */
    static class Seed {
        List<User> users = new ArrayList<>();
        JsonObject contact;
        JsonObject home;
        List<ProductType> productTypes = new ArrayList<>();
        List<Product> products = new ArrayList<>();
        List<SeckillSession> seckillSessions = new ArrayList<>();
        List<Channel> channels = new ArrayList<>();
        List<AppVersion> appVersions = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        JsonObject person;
    }

    final List<User> users;
    final JsonObject contact;
    final JsonObject home;                                     // banners, themes and adverts of the home page
    final List<ProductType> productTypes;
    final List<Product> products;
    final List<SeckillSession> seckillSessions;
    final List<Channel> channels;
    final List<AppVersion> appVersions;
    final List<Order> orders;
    final List<Message> messages;
    final List<Comment> comments;
    final JsonObject person;   // personal-centre lists by userId (account, points, vouchers, withdrawals, appointments) and businesses
    final Map<String, byte[]> uploads = new HashMap<>();       // picture address -> uploaded bytes
    final List<Map<String, Object>> feedbacks = new ArrayList<>();
    final Map<Integer, Set<Integer>> favourites = new HashMap<>(); // user id -> favourite product ids
    final Map<Integer, List<CartLine>> carts = new HashMap<>();    // user id -> cart
    final Map<String, User> tokens = new HashMap<>();          // token -> logged-in user
    final Map<String, String> smsCodes = new HashMap<>();      // mobile -> latest code sent
    final Set<String> resetVerified = new HashSet<>();         // mobiles whose reset code was checked

    private final SecureRandom random = new SecureRandom();

    private BackendState(Seed seed) {
        users = seed.users;
        contact = seed.contact;
        home = seed.home;
        productTypes = seed.productTypes;
        products = seed.products;
        seckillSessions = seed.seckillSessions;
        channels = seed.channels;
        appVersions = seed.appVersions;
        orders = seed.orders;
        messages = seed.messages;
        comments = seed.comments;
        person = seed.person;
    }

    static BackendState load() throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get(SEED_FILE), StandardCharsets.UTF_8)) {
            return new BackendState(new Gson().fromJson(in, Seed.class));
        }
    }

    User userByMobile(String mobile) {
        for (User u : users) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    Product product(int id) {
        for (Product p : products) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    String newToken(User user) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        tokens.put(token.toString(), user);
        return token.toString();
    }

    /** Sends (that is, prints) a new random 6-digit code to the mobile; it replaces any earlier one. */
    String sendSmsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[sms] " + mobile + " -> " + code);
        return code;
    }

    /** A product as the lists (home sections, channel pages, search results) show it. */
    static Map<String, Object> productRow(Product p) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", p.id);
        item.put("coverImage", p.coverImage);
        item.put("name", p.name);
        item.put("type", p.type);
        item.put("minVipPrice", p.minVipPrice);
        item.put("minPrice", p.minPrice);
        item.put("benefit", p.benefit);
        item.put("vipPrice", p.vipPrice);
        item.put("voucher", p.voucher);
        item.put("point", p.point);
        item.put("isPoint", p.isPoint);
        return item;
    }

    /** The time of day now, in milliseconds since midnight. */
    static long nowMillis() {
        return LocalTime.now().toNanoOfDay() / 1000000;
    }

    /** A session's state at time of day now: 2 upcoming, 4 on, 3 ended. */
    static int sessionStatus(SeckillSession session, long now) {
        return now < dayMillis(session.startTime) ? 2 : now < dayMillis(session.endTime) ? 4 : 3;
    }

    /** Checks the latest code sent to the mobile; it stays valid until the step it was sent for is done. */
    void checkSmsCode(String mobile, String code) {
        if (!code.equals(smsCodes.get(mobile))) {
            throw BackendStub.refuse("验证码错误");
        }
    }

    /** A seckill product as the home strip and a session's list show it, its prices as text with two decimals. */
    Map<String, Object> seckillRow(SeckillItem s) {
        Product p = product(s.pid);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", s.id);
        item.put("pid", s.pid);
        item.put("image", p.coverImage);
        item.put("pname", p.name);
        item.put("seckillPrice", String.format(Locale.ROOT, "%.2f", s.seckillPrice));
        item.put("price", String.format(Locale.ROOT, "%.2f", p.minPrice));
        item.put("store", s.store);
        return item;
    }

    /** "HH:mm" as milliseconds since midnight. */
    static long dayMillis(String time) {
        String[] parts = time.split(":");
        return (Integer.parseInt(parts[0]) * 60L + Integer.parseInt(parts[1])) * 60000L;
    }
}
