// Stand-in for the app's backend server: the shop endpoints (product lists, product detail, reviews, favourites, cart).
package backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendState.Attribute;
import backend.BackendState.AttributeValue;
import backend.BackendState.CartLine;
import backend.BackendState.Channel;
import backend.BackendState.Comment;
import backend.BackendState.Product;
import backend.BackendState.SeckillItem;
import backend.BackendState.SeckillSession;
import backend.BackendState.Sku;
import backend.BackendState.User;
import backend.BackendStub.Request;

class ShopRoutes {

    private final BackendStub stub;
    private final BackendState state;

    ShopRoutes(BackendStub stub, BackendState state) {
        this.stub = stub;
        this.state = state;
        stub.route("GET", "product/productType", this::productType);
        stub.route("GET", "product/app/channelId", this::channelProducts);
        stub.route("GET", "product/detail", r -> detail(product(r.num("id")), r));
        stub.route("GET", "seckill/productdetail", this::seckillDetail);
        stub.route("GET", "comment/list", this::comments);
        stub.route("POST", "favorite/product", this::addFavourite);
        stub.route("DELETE", "favorite/product", this::removeFavourites);
        stub.route("POST", "shoppingcart/add", this::addToCart);
        stub.route("GET", "shoppingcart/list", this::cart);
    }

    private Product product(int id) {
        Product p = state.product(id);
        if (p == null) {
            throw BackendStub.refuse("商品不存在");
        }
        return p;
    }

    /** The sub-categories that hold products of the product type in "type". */
    private Object productType(Request r) {
        int type = r.num("type");
        List<Map<String, Object>> channels = new ArrayList<>();
        for (Channel c : state.channels) {
            for (Channel child : c.children) {
                for (Product p : state.products) {
                    if (p.type == type && p.channelId == child.id) {
                        channels.add(channel(child, type));
                        break;
                    }
                }
            }
        }
        return single("channelList", channels);
    }

    private static Map<String, Object> channel(Channel c, int type) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", c.id);
        item.put("type", type);
        item.put("name", c.name);
        return item;
    }

    private static Map<String, Object> single(String key, Object value) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(key, value);
        return data;
    }

    /**
     * A page of the products of sub-category "id" (of product type "type" when given), with its
     * category's name and sub-categories.
     */
    private Object channelProducts(Request r) {
        int id = r.num("id");
        int type = r.num("type");
        Map<String, Object> data = new LinkedHashMap<>();
        List<Map<String, Object>> channels = new ArrayList<>();
        for (Channel c : state.channels) {
            for (Channel child : c.children) {
                if (child.id == id) {
                    data.put("typeName", c.name);
                    for (Channel sibling : c.children) {
                        channels.add(channel(sibling, 0));
                    }
                }
            }
        }
        data.put("channelList", channels);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Product p : state.products) {
            if (p.channelId == id && (type <= 0 || p.type == type)) {
                found.add(BackendState.productRow(p));
            }
        }
        data.put("page", single("result", r.page(found)));
        return data;
    }

    /** The product with its SKUs, its sale attributes and whether the caller has it among the favourites. */
    private Map<String, Object> detail(Product p, Request r) {
        User user = r.token == null ? null : state.tokens.get(r.token);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("product", p);
        data.put("saleAttributes", p.saleAttributes);
        data.put("isFavoriteProduct", user != null && state.favourites.getOrDefault(user.id, new HashSet<>()).contains(p.id));
        return data;
    }

    /** A seckill item's product, with the seckill price, store, status and time left of its session. */
    private Object seckillDetail(Request r) {
        int id = r.num("id");
        for (SeckillSession session : state.seckillSessions) {
            for (SeckillItem s : session.products) {
                if (s.id == id) {
                    long now = BackendState.nowMillis();
                    long start = BackendState.dayMillis(session.startTime);
                    long end = BackendState.dayMillis(session.endTime);
                    Map<String, Object> data = detail(product(s.pid), r);
                    data.put("status", BackendState.sessionStatus(session, now));
                    data.put("seckillPrice", s.seckillPrice);
                    data.put("seckillStore", s.store);
                    data.put("countdownTime", now < start ? start - now : Math.max(0, end - now));
                    return data;
                }
            }
        }
        throw BackendStub.refuse("秒杀商品不存在");
    }

    /** A page of the product's reviews, newest first, and their number. */
    private Object comments(Request r) {
        int id = r.num("id");
        List<Comment> all = new ArrayList<>();
        for (Comment c : state.comments) {
            if (c.productId == id) {
                all.add(0, c);
            }
        }
        Map<String, Object> data = single("result", r.page(all));
        data.put("totalCount", all.size());
        return data;
    }

    private Object addFavourite(Request r) {
        User user = stub.loggedIn(r);
        state.favourites.computeIfAbsent(user.id, k -> new HashSet<>()).add(product(r.num("id")).id);
        return null;
    }

    /** The body is a list of {"id"}. */
    private Object removeFavourites(Request r) {
        User user = stub.loggedIn(r);
        for (JsonElement item : r.body.getAsJsonArray("list")) {
            state.favourites.getOrDefault(user.id, new HashSet<>()).remove(item.getAsJsonObject().get("id").getAsInt());
        }
        return null;
    }

    /** The product and SKU of a SKU id, or a refusal. */
    private Object[] sku(int id) {
        for (Product p : state.products) {
            for (Sku s : p.skus) {
                if (s.id == id) {
                    return new Object[]{p, s};
                }
            }
        }
        throw BackendStub.refuse("商品规格不存在");
    }

    /** Adds "number" of SKU "skuId" to the caller's cart, within the SKU's store. */
    private Object addToCart(Request r) {
        User user = stub.loggedIn(r);
        Sku sku = (Sku) sku(r.num("skuId"))[1];
        int number = r.num("number");
        if (number < 1) {
            throw BackendStub.refuse("购买数量不能少于1件");
        }
        List<CartLine> cart = state.carts.computeIfAbsent(user.id, k -> new ArrayList<>());
        CartLine line = null;
        for (CartLine l : cart) {
            if (l.sku == sku.id) {
                line = l;
            }
        }
        if (line == null) {
            line = new CartLine();
            line.sku = sku.id;
            cart.add(line);
        }
        if (line.number + number > sku.store) {
            throw BackendStub.refuse("库存不足");
        }
        line.number += number;
        return null;
    }

    /** The caller's cart, each line with its product, the names of its SKU's values and the price. */
    private Object cart(Request r) {
        User user = stub.loggedIn(r);
        List<Map<String, Object>> lines = new ArrayList<>();
        for (CartLine line : state.carts.getOrDefault(user.id, new ArrayList<>())) {
            Object[] found = sku(line.sku);
            Product p = (Product) found[0];
            Sku s = (Sku) found[1];
            StringBuilder spec = new StringBuilder();
            for (String valueId : s.skuId.split("-")) {
                for (Attribute a : p.saleAttributes) {
                    for (AttributeValue v : a.values) {
                        if (String.valueOf(v.attributeId).equals(valueId)) {
                            spec.append(spec.length() == 0 ? "" : " ").append(v.name);
                        }
                    }
                }
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", p.name);
            item.put("coverImage", p.coverImage);
            item.put("specification", spec.toString());
            item.put("price", s.price);
            item.put("number", line.number);
            lines.add(item);
        }
        return lines;
    }
}
