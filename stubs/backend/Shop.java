/*
 * Stands in for the app server's business rules (see Backend): sign-in with codes and passwords,
 * the account, the cart, orders with their totals, steps and refunds, the wallet (real arithmetic
 * on the stored balance; other payment channels answer unpaid), coupons, follows and uploads.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import backend.Backend.Fail;
import backend.Backend.Req;

final class Shop {

    private Shop() {
    }

    static Store db() {
        return Backend.store;
    }

    static Fail expired() {
        return new Fail(Backend.CODE_LOGIN_EXPIRED, "登录已过期，请重新登录");
    }

    // ---- sign-in and the account ----

    /** A request that names a user who does not exist (or a token not given out) is refused. */
    static void checkLogin(Req r) {
        String token = r.param("token");
        if (token != null && db().replaced.contains(token)) {
            throw new Fail(Backend.CODE_LOGIN_CONFLICT, "您的账号已在另一台设备登录");
        }
        if (token != null && !db().tokens.containsKey(token)) {
            throw expired();
        }
        String owner = r.owner();
        if (owner != null && db().byId("users", owner) == null) {
            throw expired();
        }
    }

    /** The caller's user id; without one the login has expired. */
    static String ownerId(Req r) {
        String id = r.owner();
        if (id == null && r.param("token") != null) {
            id = db().tokens.get(r.param("token"));
        }
        if (id == null) {
            // The app sends no token on some calls: they count as the device's latest login.
            id = db().lastLogin;
        }
        if (id == null || db().byId("users", id) == null) {
            throw expired();
        }
        return id;
    }

    static JsonObject me(Req r) {
        return db().byId("users", ownerId(r));
    }

    static JsonObject userByPhone(String phone) {
        List<JsonObject> found = db().where("users", u -> phone.equals(Store.text(u.get("phone"))));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The user as UserInfoEntity reads it (the password itself is not sent). */
    static JsonObject userInfo(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        o.addProperty("userId", Store.text(u.get("id")));
        o.addProperty("passwordExist", u.has("password") ? 1 : 0);
        return o;
    }

    /** The user as LoginResultEntity reads it: lower-case names and a login token. */
    static JsonObject loginResult(JsonObject u, String token) {
        JsonObject o = userInfo(u);
        o.addProperty("token", token);
        o.add("headimage", u.get("headImage"));
        o.add("nickname", u.get("nickName"));
        o.add("paytoken", u.get("payToken"));
        o.add("invitecode", u.get("inviteCode"));
        o.add("withtype", u.get("withType"));
        o.add("isPayToken", new JsonPrimitive(u.has("payToken") ? "1" : "0"));
        return o;
    }

    static JsonElement sendCode(Req r) {
        String phone = r.need("phone");
        String code = String.format("%06d", db().random.nextInt(1000000));
        db().codes.put(phone, code);
        System.out.println("backend: code " + code + " sent to " + phone);
        JsonObject o = new JsonObject();
        o.addProperty("register", userByPhone(phone) == null ? 0 : 1);
        return o;
    }

    static void checkCode(String phone, String code) {
        if (code == null || !code.equals(db().codes.get(phone))) {
            throw new Fail("验证码错误");
        }
    }

    static JsonElement login(Req r) {
        JsonObject u = userByPhone(r.need("phone"));
        if (u == null) {
            throw new Fail("该手机号未注册");
        }
        if (r.param("code") != null) {
            checkCode(r.need("phone"), r.param("code"));
            db().codes.remove(r.need("phone"));
        } else if (r.param("password") == null || !r.param("password").equals(Store.text(u.get("password")))) {
            throw new Fail("密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        // One device per account: a login from another device takes over the account's logins there.
        String device = String.valueOf(r.param("deviceId"));
        db().tokens.forEach((t, id) -> {
            if (id.equals(Store.text(u.get("id"))) && !device.equals(db().devices.get(t))) {
                db().replaced.add(t);
            }
        });
        db().devices.put(token, device);
        db().tokens.put(token, Store.text(u.get("id")));
        db().lastLogin = Store.text(u.get("id"));
        return r.path.endsWith("V1") ? loginResult(u, token) : userInfo(u);
    }

    static JsonElement register(Req r) {
        String phone = r.need("phone");
        if (userByPhone(phone) != null) {
            throw new Fail("该手机号已注册");
        }
        checkCode(phone, r.param("code"));
        JsonObject u = new JsonObject();
        u.addProperty("phone", phone);
        if (r.param("password") != null) {
            // Registered from a code login, the account has no password yet (passwordExist 0).
            u.addProperty("password", r.param("password"));
        }
        u.addProperty("nickName", r.param("nickName") != null ? r.param("nickName") : phone);
        u.addProperty("type", r.intParam(1, "type"));
        u.addProperty("money", 0.0);
        u.addProperty("points", 0);
        u.addProperty("proportion", 0.01);
        u.addProperty("authentication", 0);
        for (String k : new String[]{"corporateName", "corporateType", "typesOfWorkers", "decorationStatus"}) {
            if (r.param(k) != null) {
                u.add(k, Store.value(r.param(k)));
            }
        }
        db().insert("users", u);
        u.addProperty("inviteCode", "HM" + Store.text(u.get("id")));
        String token = UUID.randomUUID().toString().replace("-", "");
        db().devices.put(token, String.valueOf(r.param("deviceId")));
        db().tokens.put(token, Store.text(u.get("id")));
        db().lastLogin = Store.text(u.get("id"));
        return loginResult(u, token);
    }

    /** Forgotten password (phone and code), a new one (user id) or a change (the old one too). */
    static JsonElement resetPassword(Req r) {
        JsonObject u;
        if (r.path.endsWith("forgetPwdV1")) {
            u = userByPhone(r.need("phone"));
            checkCode(r.need("phone"), r.param("code", "verifyCode"));
        } else {
            u = r.owner() != null ? me(r) : userByPhone(r.need("phone"));
            if (r.path.endsWith("updateLoginPwd") && !r.need("oldPassword").equals(Store.text(u.get("password")))) {
                throw new Fail("原密码错误");
            }
        }
        if (u == null) {
            throw new Fail("该手机号未注册");
        }
        u.addProperty("password", r.need("newPassword", "password"));
        return null;
    }

    static JsonElement resetPhone(Req r) {
        JsonObject u = r.owner() != null ? me(r) : userByPhone(r.need("phone"));
        String phone = r.need("newPhone", "phone");
        if (u == null) {
            throw new Fail("该手机号未注册");
        }
        checkCode(phone, r.param("code"));
        if (userByPhone(phone) != null && userByPhone(phone) != u) {
            throw new Fail("该手机号已注册");
        }
        u.addProperty("phone", phone);
        return null;
    }

    static JsonElement setPayToken(Req r) {
        JsonObject u = me(r);
        if (r.param("code") != null) {
            checkCode(r.param("phone") != null ? r.param("phone") : Store.text(u.get("phone")), r.param("code"));
        }
        u.addProperty("payToken", r.need("payToken"));
        return null;
    }

    static JsonElement verifyPayToken(Req r) {
        checkPayToken(me(r), r.param("payToken", "pwd"));
        return null;
    }

    static void checkPayToken(JsonObject u, String given) {
        if (!u.has("payToken")) {
            throw new Fail("请先设置支付密码");
        }
        if (given == null || !given.equals(Store.text(u.get("payToken")))) {
            throw new Fail("支付密码错误");
        }
    }

    static JsonElement updateUser(Req r) {
        JsonObject u = me(r);
        Store.copyFields(r, u, "userId", "token", "password", "payToken", "money", "points", "id");
        if (r.param("nick") != null) {
            u.addProperty("nickName", r.param("nick"));
        }
        if (r.param("typeId") != null) {
            List<String> names = new ArrayList<>();
            for (String id : Backend.split(r.param("typeId"))) {
                JsonObject t = db().byId("types", id);
                names.add(t == null ? id : Store.text(t.get("name")));
            }
            u.addProperty("typeIdStr", String.join(",", names));
        }
        return null;
    }

    static JsonElement cancelAccount(Req r) {
        String id = ownerId(r);
        db().coll("users").removeIf(u -> id.equals(Store.text(u.get("id"))));
        db().tokens.values().removeIf(id::equals);
        if (id.equals(db().lastLogin)) {
            db().lastLogin = null;
        }
        return null;
    }

    // ---- addresses, cards, contacts ----

    /** The province tree as the app stores it: each city names its province, each area its city. */
    static List<JsonObject> regions() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : db().coll("provinces")) {
            JsonObject pc = p.deepCopy();
            for (JsonElement c : pc.getAsJsonArray("cityList")) {
                c.getAsJsonObject().add("provinceId", p.get("provinceId"));
                for (JsonElement a : c.getAsJsonObject().getAsJsonArray("areaList")) {
                    a.getAsJsonObject().add("cityId", c.getAsJsonObject().get("cityId"));
                }
            }
            out.add(pc);
        }
        return out;
    }

    static String placeName(String kind, String id) {
        for (JsonObject p : db().coll("provinces")) {
            if ("province".equals(kind) && id.equals(Store.text(p.get("provinceId")))) {
                return Store.text(p.get("province"));
            }
            for (JsonElement c : p.getAsJsonArray("cityList")) {
                JsonObject city = c.getAsJsonObject();
                if ("city".equals(kind) && id.equals(Store.text(city.get("cityId")))) {
                    return Store.text(city.get("city"));
                }
                for (JsonElement a : city.getAsJsonArray("areaList")) {
                    if ("area".equals(kind) && id.equals(Store.text(a.getAsJsonObject().get("areaId")))) {
                        return Store.text(a.getAsJsonObject().get("area"));
                    }
                }
            }
        }
        return null;
    }

    /** The names of an object's province, city and area (provinceId, cityId, areaId; those it has) as one text. */
    static String placeText(JsonObject o) {
        String place = "";
        for (String kind : new String[] {"province", "city", "area"}) {
            String name = o.has(kind + "Id") ? placeName(kind, Store.text(o.get(kind + "Id"))) : null;
            place += name == null ? "" : name;
        }
        return place;
    }

    /** Adds or (with an id) updates an address; a default one makes the user's others not default. */
    static JsonElement saveAddress(Req r) {
        String me = ownerId(r);
        JsonObject a = r.path.endsWith("updateAddress") ? db().need("addresses", r.need("id")) : new JsonObject();
        a.addProperty("userId", Integer.parseInt(me));
        Store.copyFields(r, a, "id");
        String[][] aliases = {{"currProvinceId", "provinceId"}, {"currCityId", "cityId"}, {"currAreaId", "areaId"},
                {"name", "linkName"}, {"mobile", "linkPhone"}, {"longitude", "lng"}, {"latitude", "lat"}};
        for (String[] al : aliases) {
            if (r.param(al[0]) != null) {
                a.add(al[1], Store.value(r.param(al[0])));
            }
        }
        for (String kind : new String[]{"province", "city", "area"}) {
            String name = a.has(kind + "Id") ? placeName(kind, Store.text(a.get(kind + "Id"))) : null;
            if (name != null) {
                a.addProperty(kind + "Name", name);
            }
        }
        if (!a.has("id")) {
            db().insert("addresses", a);
        }
        if (Store.num(a, "isDefault") == 1) {
            for (JsonObject o : db().where("addresses", o -> me.equals(Store.text(o.get("userId"))) && o != a)) {
                o.addProperty("isDefault", 0);
            }
        }
        return null;
    }

    static JsonElement addBank(Req r) {
        JsonObject b = new JsonObject();
        b.addProperty("userId", Integer.parseInt(ownerId(r)));
        Store.copyFields(r, b);
        b.addProperty("bankname", r.param("khhName"));
        db().insert("banks", b);
        return null;
    }

    /** Days a bound contact earns for the caller, from its binding or rebinding. */
    static final int BINDING_DAYS = 30;

    /**
     * Binds a contact (name and phone) to the caller's earnings; binding a phone bound before
     * (a stopped one) starts it again.
     */
    static JsonElement bind(Req r) {
        String me = ownerId(r);
        String phone = r.need("phone");
        List<JsonObject> old = db().where("bindings", b -> me.equals(Store.text(b.get("pUserId")))
                && phone.equals(Store.text(b.get("phone"))));
        JsonObject b = old.isEmpty() ? new JsonObject() : old.get(0);
        Store.copyFields(r, b, "pUserId", "token");
        b.addProperty("pUserId", Integer.parseInt(me));
        b.addProperty("phone", phone);
        b.addProperty("type", 0);
        b.addProperty("day", String.valueOf(BINDING_DAYS));
        if (old.isEmpty()) {
            db().insert("bindings", b);
        }
        return Backend.str(Store.text(b.get("id")));
    }

    static JsonElement addContacts(Req r) {
        List<String> names = Backend.split(r.param("names"));
        List<String> phones = Backend.split(r.need("phones"));
        for (int i = 0; i < phones.size(); i++) {
            JsonObject c = new JsonObject();
            c.addProperty("userId", Integer.parseInt(ownerId(r)));
            c.addProperty("name", i < names.size() ? names.get(i) : phones.get(i));
            c.addProperty("phone", phones.get(i));
            c.addProperty("status", userByPhone(phones.get(i)) == null ? 0 : 1);
            db().insert("contacts", c);
        }
        return null;
    }

    // ---- catalogue ----

    static JsonElement goodsList(Req r) {
        String cat = r.param("categoryId", "mCategoryId", "str");
        String within = r.param("pCategoryId");
        List<String> filters = Backend.split(r.param("filterCategoryIds"));
        List<JsonObject> out = db().where("goods", g -> (cat == null || "0".equals(cat) || inCategory(g, cat))
                && (within == null || "0".equals(within) || inCategory(g, within))
                && filters.stream().allMatch(f -> hasProperty(g, f))
                && Routes.matches(r, g, "agencyId=agencyId?", "key|searchKey~name,title"));
        String key = r.param("orderBy", "order");
        // The lists' sort keys: 1 newest first, 2 price high to low, 3 price low to high.
        if ("1".equals(key)) {
            out.sort((a, b) -> Double.compare(Store.num(b, "id"), Store.num(a, "id")));
        }
        String order = "2".equals(key) ? "price desc" : "3".equals(key) ? "price" : key;
        if (order != null && order.toLowerCase().contains("price")) {
            out.sort((a, b) -> Double.compare(Store.num(a, "price"), Store.num(b, "price"))
                    * (order.toLowerCase().contains("desc") ? -1 : 1));
        }
        // As GoodsListEntity reads a row: the goods' own name also as realName (name may give way to a set meal's).
        out.replaceAll(g -> {
            JsonObject c = g.deepCopy();
            c.add("realName", g.get("name"));
            return c;
        });
        return Routes.result(r, out, true);
    }

    /** Whether the goods item's category is the given one or lies under it. */
    static boolean inCategory(JsonObject g, String cat) {
        if (cat.equals(Store.text(g.get("pCategoryId")))) {
            return true;
        }
        String c = Store.text(g.get("categoryId"));
        for (int depth = 0; c != null && depth < 10; depth++) {
            if (cat.equals(c)) {
                return true;
            }
            JsonObject k = db().byId("categories", c);
            c = k == null ? null : Store.text(k.get("categoryParentId"));
        }
        return false;
    }

    /** Whether one of the goods item's properties has the value (a filter picked by name). */
    static boolean hasProperty(JsonObject g, String value) {
        for (JsonElement p : g.getAsJsonArray("mallPropertyEntities")) {
            if (value.equals(Store.text(p.getAsJsonObject().get("value")))) {
                return true;
            }
        }
        return false;
    }

    /** A goods item with its skus, and whether the caller keeps it among the favourites. */
    static JsonElement goodsDetail(Req r) {
        JsonObject g = db().need("goods", r.need("goodsId", "id")).deepCopy();
        String me = r.owner();
        g.addProperty("isCollect", me != null && !db().where("collects", c -> me.equals(Store.text(c.get("userId")))
                && Store.text(g.get("id")).equals(Store.text(c.get("goodsId")))).isEmpty() ? 1 : 0);
        g.addProperty("cityName", placeName("city", Store.text(g.get("cityId"))));
        g.add("mallAttributeKeySkuEntity", specTree(g));
        // The same in the older detail's names (GoodsInfoEntity): two spec levels at most.
        g.add("city", g.get("cityName"));
        g.add("details", g.get("detailsStr"));
        g.add("explain", g.get("explainStr"));
        g.add("proList", g.get("mallPropertyEntities"));
        if (!g.has("installAreas")) {
            g.add("installAreas", new JsonArray());
        }
        JsonObject key = new JsonObject();
        JsonArray values = new JsonArray();
        for (JsonElement sku : g.getAsJsonArray("mallGoodsSkuEntities")) {
            JsonObject value = new JsonObject();
            value.add("mallGoodsSkuEntity", sku.deepCopy());
            values.add(value);
        }
        key.add("mallAttributeValueEntities", values);
        JsonArray keys = new JsonArray();
        keys.add(key);
        g.add("mallAttributeKeyEntities", keys);
        JsonObject tree = g.getAsJsonObject("mallAttributeKeySkuEntity");
        JsonObject spec = new JsonObject();
        spec.add("specTitle", tree.get("keyName"));
        spec.add("specList", specList(tree));
        g.add("goodsSpec", spec);
        return g;
    }

    /**
     * One level of the spec tree as the older detail reads it, with the level below it; a value
     * with a level below stands for the first sku under it.
     */
    static JsonArray specList(JsonObject level) {
        JsonArray out = new JsonArray();
        for (JsonElement e : level.getAsJsonArray("mallAttributeValueSkuEntities")) {
            JsonObject node = e.getAsJsonObject();
            JsonObject s = new JsonObject();
            s.add("specName", node.get("valueName"));
            JsonObject first = node;
            while (!first.has("mallGoodsSkuEntity")) {
                first = first.getAsJsonObject("mallAttributeKeySkuEntity")
                        .getAsJsonArray("mallAttributeValueSkuEntities").get(0).getAsJsonObject();
            }
            s.add("skuInfo", first.get("mallGoodsSkuEntity"));
            JsonObject below = node.getAsJsonObject("mallAttributeKeySkuEntity");
            if (below != null) {
                JsonObject second = new JsonObject();
                second.add("specTitle", below.get("keyName"));
                second.add("specList", specList(below));
                s.add("secondSpec", second);
            }
            out.add(s);
        }
        return out;
    }

    /**
     * The goods item's skus as the tree of spec levels that the spec sheets walk: the levels are
     * named by specKeys (one level "规格" without them), and each sku name holds its value of
     * every level, separated by spaces.
     */
    static JsonObject specTree(JsonObject g) {
        List<String> keys = new ArrayList<>();
        if (g.has("specKeys")) {
            g.getAsJsonArray("specKeys").forEach(k -> keys.add(k.getAsString()));
        }
        if (keys.isEmpty()) {
            keys.add("规格");
        }
        JsonObject root = new JsonObject();
        root.addProperty("keyName", keys.get(0));
        root.add("mallAttributeValueSkuEntities", new JsonArray());
        for (JsonElement e : g.getAsJsonArray("mallGoodsSkuEntities")) {
            JsonObject sku = e.getAsJsonObject();
            String name = Store.text(sku.get("skuName"));
            String[] values = keys.size() == 1 ? new String[]{name} : name.split(" ", keys.size());
            JsonObject level = root;
            for (int i = 0; i < keys.size(); i++) {
                JsonObject node = null;
                for (JsonElement n : level.getAsJsonArray("mallAttributeValueSkuEntities")) {
                    if (values[i].equals(Store.text(n.getAsJsonObject().get("valueName")))) {
                        node = n.getAsJsonObject();
                    }
                }
                if (node == null) {
                    node = new JsonObject();
                    node.addProperty("keyName", keys.get(i));
                    node.addProperty("valueName", values[i]);
                    node.add("goodsId", g.get("goodsId"));
                    level.getAsJsonArray("mallAttributeValueSkuEntities").add(node);
                }
                if (i == keys.size() - 1) {
                    node.addProperty("isSku", 1);
                    node.add("mallGoodsSkuEntity", sku.deepCopy());
                } else {
                    if (!node.has("mallAttributeKeySkuEntity")) {
                        JsonObject next = new JsonObject();
                        next.addProperty("keyName", keys.get(i + 1));
                        next.add("mallAttributeValueSkuEntities", new JsonArray());
                        node.add("mallAttributeKeySkuEntity", next);
                    }
                    level = node.getAsJsonObject("mallAttributeKeySkuEntity");
                }
            }
        }
        return root;
    }

    static JsonElement parameterList(Req r) {
        String id = r.need("categoryId");
        JsonArray out = new JsonArray();
        for (JsonObject c : db().where("categories", c -> id.equals(Store.text(c.get("categoryParentId"))))) {
            JsonObject o = c.deepCopy();
            String cid = Store.text(c.get("categoryId"));
            o.add("mallCategoryEntities", Store.copies(db().where("categories",
                    k -> cid.equals(Store.text(k.get("categoryParentId"))))));
            out.add(o);
        }
        return out;
    }

    /** The sku and its goods item, or a Fail. */
    static JsonObject[] sku(String skuId) {
        for (JsonObject g : db().coll("goods")) {
            for (JsonElement s : g.getAsJsonArray("mallGoodsSkuEntities")) {
                if (skuId.equals(Store.text(s.getAsJsonObject().get("skuId")))) {
                    return new JsonObject[]{g, s.getAsJsonObject()};
                }
            }
        }
        throw new Fail("商品规格不存在: " + skuId);
    }

    /** Freight of each agency's part of an order: free from the agency's threshold on. */
    static JsonElement freight(Req r) {
        List<String> agencies = Backend.split(r.param("agencyIds"));
        List<String> moneys = Backend.split(r.param("moneys"));
        List<String> addresses = Backend.split(r.param("addressIds"));
        List<String> cats = Backend.split(r.param("pCategoryIds"));
        List<String> processes = Backend.split(r.param("process"));
        JsonArray out = new JsonArray();
        for (int i = 0; i < agencies.size(); i++) {
            JsonObject agency = db().need("agencies", agencies.get(i));
            double money = i < moneys.size() ? Double.parseDouble(moneys.get(i)) : 0;
            JsonObject o = new JsonObject();
            o.addProperty("agencyId", Integer.parseInt(agencies.get(i)));
            o.addProperty("addressId", i < addresses.size() ? Integer.parseInt(addresses.get(i)) : 0);
            o.addProperty("pCategoryId", i < cats.size() ? Integer.parseInt(cats.get(i)) : 0);
            o.addProperty("process", i < processes.size() ? (int) Double.parseDouble(processes.get(i)) : 0);
            o.addProperty("money", money >= Store.num(agency, "freeAbove") ? 0 : Store.num(agency, "freight"));
            out.add(o);
        }
        return out;
    }

    // ---- cart ----

    static JsonObject line(String skuId, int num, String place) {
        JsonObject[] gs = sku(skuId);
        JsonObject g = gs[0];
        JsonObject s = gs[1];
        JsonObject l = new JsonObject();
        l.addProperty("id", db().newId());
        l.addProperty("skuId", Integer.parseInt(skuId));
        l.add("goodsId", g.get("goodsId"));
        l.add("goodsid", g.get("goodsId"));
        l.add("goodsName", g.get("name"));
        l.add("goodsImage", g.get("thumbnail"));
        l.add("skuName", s.get("skuName"));
        l.add("skuPropertiesName", s.get("skuName"));
        l.add("price", s.get("price"));
        l.add("oldPrice", s.get("oldPrice"));
        l.add("stock", s.get("stock"));
        l.add("unit", g.get("unit"));
        l.add("point", s.get("point"));
        l.addProperty("place", place);
        setNum(l, num);
        return l;
    }

    static void setNum(JsonObject l, int num) {
        l.addProperty("buyNum", num);
        l.addProperty("buynum", num);
        l.addProperty("num", num);
        l.addProperty("totalPrices", Store.money(Store.num(l, "price") * num));
        l.addProperty("money", Store.money(Store.num(l, "price") * num));
    }

    static double total(JsonArray lines) {
        double t = 0;
        for (JsonElement l : lines) {
            t += Store.num(l.getAsJsonObject(), "totalPrices");
        }
        return Store.money(t);
    }

    /** One cart entry (an agency's goods for one address) with a line per sku. */
    static JsonElement addCart(Req r) {
        String me = ownerId(r);
        List<String> skus = Backend.split(r.need("skuIds", "skuId"));
        List<String> nums = Backend.split(r.param("buyNums", "quantity"));
        List<String> places = Backend.split(r.param("place"));
        JsonArray lines = new JsonArray();
        for (int i = 0; i < skus.size(); i++) {
            int num = i < nums.size() ? (int) Double.parseDouble(nums.get(i)) : 1;
            if (num <= 0) {
                throw new Fail("购买数量有误");
            }
            lines.add(line(skus.get(i), num, i < places.size() ? places.get(i) : null));
        }
        JsonObject g = sku(skus.get(0))[0];
        JsonObject agency = db().byId("agencies", Store.text(g.get("agencyId")));
        JsonObject car = new JsonObject();
        car.addProperty("userId", Integer.parseInt(me));
        Store.copyFields(r, car, "userId", "skuIds", "buyNums", "skuId", "quantity");
        car.add("agencyId", g.get("agencyId"));
        car.add("agencyName", agency == null ? null : agency.get("name"));
        car.add("pCategoryId", g.get("pCategoryId"));
        car.add("PCategoryId", g.get("pCategoryId"));
        car.add("process", g.get("process"));
        car.add("earnestMoney", g.get("earnestMoney"));
        car.add("mallCar2EntityList", lines);
        car.addProperty("price", total(lines));
        db().insert("cart", car);
        for (JsonElement l : lines) {
            l.getAsJsonObject().add("carid", car.get("id"));
        }
        return null;
    }

    /** The cart grouped by address, as ShoppingCarEntity_copy reads it. */
    static JsonElement cartList(Req r) {
        String me = ownerId(r);
        Map<String, JsonObject> byAddress = new LinkedHashMap<>();
        for (JsonObject car : db().where("cart", c -> me.equals(Store.text(c.get("userId"))))) {
            String aid = Store.text(car.get("addressId"));
            JsonObject group = byAddress.computeIfAbsent(String.valueOf(aid), k -> {
                JsonObject a = aid == null ? null : db().byId("addresses", aid);
                JsonObject o = a == null ? new JsonObject() : a.deepCopy();
                o.add("mallCarEntities", new JsonArray());
                return o;
            });
            JsonObject c = car.deepCopy();
            c.add("addressid", car.get("addressId"));
            c.add("cityid", car.get("cityId"));
            c.add("groupid", car.get("groupId"));
            // car2EntityList: [[{areaName, list}]], the entry's lines as one part.
            JsonArray lines = car.getAsJsonArray("mallCar2EntityList");
            JsonObject part = new JsonObject();
            part.add("areaName", lines.size() == 0 ? null : lines.get(0).getAsJsonObject().get("place"));
            part.add("list", lines.deepCopy());
            JsonArray parts = new JsonArray();
            parts.add(part);
            JsonArray nested = new JsonArray();
            nested.add(parts);
            c.add("car2EntityList", nested);
            group.getAsJsonArray("mallCarEntities").add(c);
        }
        return Backend.arr(new ArrayList<>(byAddress.values()));
    }

    static JsonObject cartLine(String me, String lineId) {
        for (JsonObject car : db().where("cart", c -> me.equals(Store.text(c.get("userId"))))) {
            for (JsonElement l : car.getAsJsonArray("mallCar2EntityList")) {
                if (lineId.equals(Store.text(l.getAsJsonObject().get("id")))) {
                    return car;
                }
            }
        }
        return null;
    }

    static JsonElement updateCart(Req r) {
        String me = ownerId(r);
        String lineId = r.need("car2Id", "id");
        JsonObject car = cartLine(me, lineId);
        if (car == null) {
            throw new Fail("购物车商品不存在");
        }
        JsonArray lines = car.getAsJsonArray("mallCar2EntityList");
        for (int i = 0; i < lines.size(); i++) {
            JsonObject l = lines.get(i).getAsJsonObject();
            if (lineId.equals(Store.text(l.get("id")))) {
                int num = r.intParam((int) Store.num(l, "buyNum"), "buyNum", "quantity");
                if (num <= 0) {
                    throw new Fail("购买数量有误");
                }
                JsonObject n = line(r.param("skuId") != null ? r.param("skuId") : Store.text(l.get("skuId")), num,
                        r.param("place") != null ? r.param("place") : Store.text(l.get("place")));
                n.add("id", l.get("id"));
                n.add("carid", car.get("id"));
                lines.set(i, n);
            }
        }
        car.addProperty("price", total(lines));
        return null;
    }

    /** Removes cart entries or single lines by id; an entry left without lines goes too. */
    static JsonElement deleteCart(Req r) {
        String me = ownerId(r);
        List<String> ids = Backend.split(r.need("carIds"));
        removeFromCart(me, ids, ids);
        return null;
    }

    static void removeFromCart(String me, List<String> carIds, List<String> lineIds) {
        db().coll("cart").removeIf(c -> me.equals(Store.text(c.get("userId")))
                && carIds.contains(Store.text(c.get("id"))));
        for (JsonObject car : db().where("cart", c -> me.equals(Store.text(c.get("userId"))))) {
            JsonArray lines = car.getAsJsonArray("mallCar2EntityList");
            for (int i = lines.size() - 1; i >= 0; i--) {
                if (lineIds.contains(Store.text(lines.get(i).getAsJsonObject().get("id")))) {
                    lines.remove(i);
                }
            }
            car.addProperty("price", total(lines));
        }
        db().coll("cart").removeIf(c -> c.getAsJsonArray("mallCar2EntityList").size() == 0);
    }

    // ---- orders ----

    static JsonObject order(String id) {
        return db().need("orders", id);
    }

    /**
     * Creates an unpaid order (status -1, as the order lists read it) of these lines for the caller,
     * with coupons taken off the total.
     */
    static JsonObject newOrder(Req r, JsonArray lines, JsonObject from) {
        String me = ownerId(r);
        JsonObject o = new JsonObject();
        if (from != null) {
            for (String k : new String[]{"addressId", "agencyId", "pCategoryId", "process", "groupId", "type", "place"}) {
                o.add(k, from.get(k));
            }
        }
        Store.copyFields(r, o, "userId", "payToken", "skuIds", "nums", "num", "skuId", "carIds", "car2Ids");
        o.addProperty("userid", Integer.parseInt(me));
        o.addProperty("userId", Integer.parseInt(me));
        o.add("memo", o.get("meno"));
        o.add("agencyid", o.get("agencyId"));
        String aid = Store.text(o.get("addressId"));
        JsonObject address = aid == null ? null : db().byId("addresses", Backend.split(aid).isEmpty() ? aid
                : Backend.split(aid).get(0));
        if (address != null) {
            for (String k : new String[]{"provinceName", "cityName", "areaName", "areaId", "linkName", "linkPhone",
                    "phone", "address"}) {
                o.add(k, address.get(k));
            }
            o.add("userName", address.get("linkName"));
        }
        double money = total(lines);
        double coupons = 0;
        List<JsonObject> used = new ArrayList<>();
        // The submit pages join each entry's coupon ids with "#".
        String discountIds = r.param("discountIds", "couponId");
        for (String cid : Backend.split(discountIds == null ? null : discountIds.replace('#', ','))) {
            JsonObject c = db().byId("coupons", cid);
            if (c != null && me.equals(Store.text(c.get("userId"))) && Store.num(c, "useStatus") == 1
                    && money >= Store.num(c, "useAmount")) {
                coupons += Store.num(c, "couponAmount");
                used.add(c);
            }
        }
        // The freight of the full-pay lines; an aux-material order (sent with goUpstairs) pays the
        // agency's delivery fee instead, as the submit pages add them.
        JsonObject agency = from == null ? null : db().byId("agencies", Store.text(from.get("agencyId")));
        double freight = r.param("goUpstairs") == null ? lineFreight(lines)
                : agency != null && money < Store.num(agency, "freeAbove") ? Store.num(agency, "freight") : 0;
        o.add("list", lines);
        o.addProperty("couponMoney", Store.money(Math.min(coupons, money)));
        o.addProperty("freight", freight);
        o.addProperty("money", Store.money(money - Math.min(coupons, money) + freight));
        o.addProperty("payAmount", 0.0);
        o.addProperty("deposit", deposit(lines, false));
        o.addProperty("payDeposit", 0.0);
        o.addProperty("status", -1);
        db().insert("orders", o);
        for (JsonObject c : used) {
            c.addProperty("useStatus", 2);
            c.add("useOrderId", o.get("id"));
        }
        o.addProperty("code", "HM" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + Store.text(o.get("id")));
        addStep(o, -1, "订单已提交");
        return o;
    }

    /** Freight of the lines of full-pay goods (process 4–6): per agency, free from its threshold on. */
    static double lineFreight(JsonArray lines) {
        Map<String, Double> byAgency = new LinkedHashMap<>();
        for (JsonElement e : lines) {
            JsonObject g = db().byId("goods", Store.text(e.getAsJsonObject().get("goodsId")));
            if (g != null && Store.num(g, "process") >= 4) {
                byAgency.merge(Store.text(g.get("agencyId")), Store.num(e.getAsJsonObject(), "totalPrices"), Double::sum);
            }
        }
        double freight = 0;
        for (Map.Entry<String, Double> a : byAgency.entrySet()) {
            JsonObject agency = db().byId("agencies", a.getKey());
            if (agency != null && a.getValue() < Store.num(agency, "freeAbove")) {
                freight += Store.num(agency, "freight");
            }
        }
        return freight;
    }

    /**
     * The deposit of the lines of deposit goods (process 1–3): the goods' earnest money, once per
     * process, agency and category, as the submit pages charge it; with linesTotal, what those lines cost.
     */
    static double deposit(JsonArray lines, boolean linesTotal) {
        Map<String, Double> byKey = new LinkedHashMap<>();
        double total = 0;
        for (JsonElement e : lines) {
            JsonObject g = db().byId("goods", Store.text(e.getAsJsonObject().get("goodsId")));
            int process = g == null ? 0 : (int) Store.num(g, "process");
            if (process >= 1 && process <= 3) {
                byKey.put(process + "," + Store.text(g.get("agencyId")) + "," + Store.text(g.get("pCategoryId")),
                        Store.num(g, "earnestMoney"));
                total += Store.num(e.getAsJsonObject(), "totalPrices");
            }
        }
        return Store.money(linesTotal ? total : byKey.values().stream().mapToDouble(Double::doubleValue).sum());
    }

    /** The first payment of an order: its money with the lines of deposit goods charged by their deposit. */
    static double firstPayment(JsonObject o) {
        return Store.money(Math.max(0, Store.num(o, "money") - deposit(o.getAsJsonArray("list"), true)
                + Store.num(o, "deposit")));
    }

    static JsonElement orderFromCart(Req r) {
        String me = ownerId(r);
        List<String> carIds = Backend.split(r.param("carIds"));
        carIds.addAll(Backend.split(r.param("car2Ids")));
        List<String> lineIds = carIds;
        JsonArray lines = new JsonArray();
        JsonObject first = null;
        for (JsonObject car : db().where("cart", c -> me.equals(Store.text(c.get("userId"))))) {
            for (JsonElement l : car.getAsJsonArray("mallCar2EntityList")) {
                if (carIds.contains(Store.text(car.get("id"))) || lineIds.contains(Store.text(l.getAsJsonObject().get("id")))) {
                    lines.add(l.deepCopy());
                    first = first == null ? car : first;
                }
            }
        }
        if (lines.size() == 0) {
            throw new Fail("请选择要结算的商品");
        }
        JsonObject o = newOrder(r, lines, first);
        JsonElement paid = settleNew(r, o, false);
        removeFromCart(me, carIds, lineIds);
        return paid;
    }

    /** An order straight from skus (ruleOrder: skuIds and nums; directlyOrder: skuId and num). */
    static JsonElement orderFromSkus(Req r) {
        List<String> skus = Backend.split(r.need("skuIds", "skuId"));
        List<String> nums = Backend.split(r.param("nums", "num"));
        List<String> places = Backend.split(r.param("place"));
        JsonArray lines = new JsonArray();
        for (int i = 0; i < skus.size(); i++) {
            int num = i < nums.size() ? (int) Double.parseDouble(nums.get(i)) : 1;
            if (num <= 0) {
                throw new Fail("购买数量有误");
            }
            lines.add(line(skus.get(i), num, i < places.size() ? places.get(i) : null));
        }
        JsonObject g = sku(skus.get(0))[0];
        JsonObject from = new JsonObject();
        from.add("agencyId", g.get("agencyId"));
        from.add("pCategoryId", g.get("pCategoryId"));
        from.add("process", g.get("process"));
        JsonObject o = newOrder(r, lines, from);
        return settleNew(r, o, false);
    }

    /** Pays a new order; when that fails the order is undone and its coupons freed. */
    static JsonElement settleNew(Req r, JsonObject o, boolean asText) {
        try {
            return settle(r, o, firstPayment(o), firstPaidStatus(o), asText);
        } catch (Fail f) {
            db().coll("orders").remove(o);
            db().coll("steps").removeIf(s -> Store.text(o.get("id")).equals(Store.text(s.get("bigOrderId"))));
            for (JsonObject c : db().where("coupons", c -> o.get("id").equals(c.get("useOrderId")))) {
                c.addProperty("useStatus", 1);
                c.remove("useOrderId");
            }
            throw f;
        }
    }

    /**
     * The stage an order's first payment leads to: goods of process 1–3 pay a deposit and are measured
     * next (1); the others (0, 4–6) are paid in full by price and quantity, as the submit page charges
     * them (3).
     */
    static int firstPaidStatus(JsonObject o) {
        int process = (int) Store.num(o, "process");
        return process >= 1 && process <= 3 ? 1 : 3;
    }

    /**
     * Pays an order: its first payment, or the final payment (the rest after the deposit, less the
     * caller's usable coupons sent as discountIds, plus the unpaid extra costs, as the final-payment
     * page shows it; paid from the wallet, the coupons are used, their saving is the order's and
     * the extra costs are paid).
     */
    static JsonElement payOrder(Req r) {
        JsonObject o = order(r.need("orderId", "id"));
        boolean last = r.path.endsWith("finalPayment") || Store.num(o, "status") >= 0;
        double rest = last ? Store.money(Store.num(o, "money") - Store.num(o, "payDeposit") - Store.num(o, "payAmount"))
                : firstPayment(o);
        if (last && rest <= 0) {
            throw new Fail("订单已支付");
        }
        List<JsonObject> coupons = db().where("coupons", c -> last && Store.num(c, "useStatus") == 1
                && Backend.split(r.param("discountIds")).contains(Store.text(c.get("id")))
                && Store.text(o.get("userid")).equals(Store.text(c.get("userId"))));
        List<JsonObject> tabs = db().where("tabs", t -> last && Store.num(t, "payStatus") == 1
                && Store.text(o.get("id")).equals(Store.text(t.get("orderId"))));
        double saving = Store.money(Math.min(rest, coupons.stream().mapToDouble(c -> Store.num(c, "couponAmount")).sum()));
        r.params.putIfAbsent("userId", Store.text(o.get("userid")));
        JsonElement paid = settle(r, o, Store.money(rest - saving + tabs.stream().mapToDouble(t -> Store.num(t, "money")).sum()),
                last ? 3 : firstPaidStatus(o), false);
        if (r.intParam(0, "payType") == 0) {
            for (JsonObject c : coupons) {
                c.addProperty("useStatus", 2);
                c.add("useOrderId", o.get("id"));
            }
            tabs.forEach(t -> t.addProperty("payStatus", 2));
            o.addProperty("couponMoney", Store.money(Store.num(o, "couponMoney") + saving));
            o.addProperty("money", Store.money(Store.num(o, "money") - saving));
        }
        return paid;
    }

    /**
     * Pays an amount of an order. From the wallet (pay type 0) the pay password is checked and the
     * balance must cover it; then it is taken off, billed (as the deposit paid when paidStatus is 1, to
     * measure, else as paid beyond it) and the order moves to paidStatus. Every
     * other channel answers unpaid: the order stays as it is and the app gets the order to pay.
     * The data is the text the String-typed callers read, or the pay entity.
     */
    static JsonElement settle(Req r, JsonObject o, double amount, int paidStatus, boolean asText) {
        int payType = r.intParam(0, "payType");
        o.addProperty("payType", payType);
        if (payType == 0) {
            JsonObject u = db().need("users", Store.text(o.get("userid")));
            checkPayToken(u, r.param("payToken", "token"));
            if (Store.num(u, "money") < amount) {
                throw new Fail("余额不足");
            }
            u.addProperty("money", Store.money(Store.num(u, "money") - amount));
            bill(u, 2, -amount, "订单支付 " + Store.text(o.get("code")));
            String paid = paidStatus == 1 ? "payDeposit" : "payAmount";
            o.addProperty(paid, Store.money(Store.num(o, paid) + amount));
            o.addProperty("payTime", System.currentTimeMillis());
            o.addProperty("status", paidStatus);
            addStep(o, paidStatus, "余额支付 " + amount);
        }
        String code = Store.text(o.get("code"));
        String payInfo = payType == 2 ? "out_trade_no=" + code + "&total_amount=" + amount + "&subject=" + code
                : payType == 0 ? null : code;
        if (payType == 6) {
            // The cashier's order, as JSON text (OrderPayEntityNew), under a payment number of its own; the
            // cashier stand-in leaves it unpaid, so the payment stays status 0 (unpaid).
            JsonObject payment = new JsonObject();
            payment.add("orderId", o.get("id"));
            payment.addProperty("money", amount);
            payment.addProperty("status", 0);
            db().insert("payments", payment);
            payment.addProperty("code", code + "P" + Store.text(payment.get("id")));
            JsonObject cashier = new JsonObject();
            cashier.add("mer_order_no", payment.get("code"));
            cashier.addProperty("order_amt", String.valueOf(amount));
            cashier.addProperty("goods_name", code);
            cashier.addProperty("product_code", "02020004");
            cashier.addProperty("notify_url", r.baseUrl + "/hmAPI/bigOrder/paySuccess/1");
            payInfo = cashier.toString();
        }
        if (asText || payType == 3 || payType == 5 || payType == 6) {
            return payInfo == null ? Backend.str(code) : Backend.str(payInfo);
        }
        // The pay entity (OrderPayEntity) carries no payType: the app reads a payType 2 as settled.
        JsonObject pay = new JsonObject();
        pay.add("orderId", o.get("id"));
        pay.addProperty("orderNo", code);
        pay.addProperty("money", amount);
        if (payType == 1) {
            pay.add("payInfo", wxPay(code));
        } else if (payInfo != null) {
            pay.addProperty("payInfo", payInfo);
        }
        return pay;
    }

    /** WeChat Pay's parameters for an order (WXPayEntity's keys, as text). */
    static JsonObject wxPay(String code) {
        JsonObject wx = new JsonObject();
        wx.addProperty("prepayid", code);
        wx.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.addProperty("package", "Sign=WXPay");
        return wx;
    }

    /** A bill as BillListAdapter reads it: type 0 is money in, any other type money out; no sign. */
    static void bill(JsonObject u, int type, double change, String memo) {
        JsonObject b = new JsonObject();
        b.add("userId", u.get("id"));
        b.addProperty("type", type);
        b.addProperty("changeMoney", Store.money(Math.abs(change)));
        b.addProperty("afterMoney", Store.num(u, "money"));
        b.addProperty("memo", memo);
        db().insert("bills", b);
    }

    /** Pays an extra cost of an order (a tab) from the wallet; other channels answer unpaid. */
    static JsonElement payTab(Req r) {
        JsonObject o = order(r.need("orderId"));
        List<JsonObject> tabs = db().where("tabs", t -> Store.text(o.get("id")).equals(Store.text(t.get("orderId")))
                && Store.num(t, "payStatus") == 1 && Routes.matches(r, t, "type=type?"));
        if (tabs.isEmpty()) {
            throw new Fail("没有待支付的费用");
        }
        double sum = 0;
        for (JsonObject t : tabs) {
            sum += Store.num(t, "money");
        }
        if (r.intParam(0, "payType") != 0) {
            return settle(r, o, sum, (int) Store.num(o, "status"), false);
        }
        JsonObject u = db().need("users", Store.text(o.get("userid")));
        checkPayToken(u, r.param("payToken"));
        if (Store.num(u, "money") < sum) {
            throw new Fail("余额不足");
        }
        u.addProperty("money", Store.money(Store.num(u, "money") - sum));
        bill(u, 2, -sum, "附加费用 " + Store.text(o.get("code")));
        tabs.forEach(t -> t.addProperty("payStatus", 2));
        return null;
    }

    /** Whether a cashier payment (its mer_order_no) was paid, as the app reads it: "1" paid, "0" not. */
    static JsonElement paySuccess(Req r) {
        String code = r.param("payCode", "orderNo");
        List<JsonObject> found = db().where("payments", p -> code != null && code.equals(Store.text(p.get("code"))));
        if (found.isEmpty()) {
            throw new Fail("支付单不存在");
        }
        return Backend.str(Store.text(found.get(0).get("status")));
    }

    /** The order as OrderListEntity reads it: its own key names, its goods and its extra costs. */
    static JsonObject orderView(JsonObject o) {
        JsonObject v = o.deepCopy();
        String[][] keys = {{"address", "addressName"}, {"phone", "addressPhone"}, {"userName", "addressUser"},
                {"addressId", "addressid"}, {"createTime", "createtime"}, {"couponMoney", "couponmoney"},
                {"payType", "paytype"}, {"payTime", "paytime"}, {"fixId", "fixid"}, {"list", "mallSmallorderEntities"}};
        for (String[] k : keys) {
            if (o.has(k[0]) && !o.has(k[1])) {
                v.add(k[1], o.get(k[0]).deepCopy());
            }
        }
        v.add("tabModels", Store.copies(db().where("tabs",
                t -> Store.text(o.get("id")).equals(Store.text(t.get("orderId"))))));
        // Each goods line's share of what was paid (a refund of the line returns it).
        double lines = o.has("list") ? total(o.getAsJsonArray("list")) : 0;
        if (v.has("mallSmallorderEntities") && lines > 0) {
            for (JsonElement l : v.getAsJsonArray("mallSmallorderEntities")) {
                l.getAsJsonObject().addProperty("payMoney", Math.round(Store.num(l.getAsJsonObject(), "totalPrices") * paid(o) / lines));
            }
        }
        return v;
    }

    static boolean works(String me, JsonObject o) {
        return me.equals(Store.text(o.get("measureId"))) || me.equals(Store.text(o.get("fixId")))
                || me.equals(Store.text(o.get("deliveryId")));
    }

    static int status(JsonObject o) {
        return (int) Store.num(o, "status");
    }

    /**
     * The caller's orders (user type 1), or the orders a worker measures, delivers or fits (other
     * types), newest first; status is a comma list of the stages wanted.
     */
    static JsonElement orderList(Req r) {
        String me = ownerId(r);
        boolean customer = r.intParam(1, "userType") == 1;
        List<String> stages = Backend.split(r.param("status"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : reversed(db().where("orders", o -> (customer ? me.equals(Store.text(o.get("userid")))
                : works(me, o)) && (stages.isEmpty() || stages.contains(String.valueOf(status(o))))))) {
            out.add(orderView(o));
        }
        return Routes.result(r, out, true);
    }

    /** The finished orders (installed, accepted, rated) the caller worked on. */
    static JsonElement workerOrders(Req r) {
        String me = ownerId(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : reversed(db().where("orders", o -> works(me, o) && status(o) >= 9 && status(o) <= 12))) {
            out.add(orderView(o));
        }
        return Routes.result(r, out, true);
    }

    /**
     * Counts by stage, as OrderNumEntity reads them: for a customer (type 1) unpaid, measuring,
     * delivering, installing and accepting; for a worker the stages of the worker's tabs.
     */
    static JsonElement orderNums(Req r) {
        String me = ownerId(r);
        boolean customer = r.intParam(1, "type") == 1;
        String[] keys = {"ready", "scale", "send", "fix", "ok", "delivery"};
        String[] stages = customer ? new String[]{",-1,", ",0,1,2,", ",3,4,5,6,13,14,", ",7,8,", ",9,10,11,12,", ""}
                : new String[]{"", ",1,2,", "", ",8,9,11,", ",10,12,", ",11,14,"};
        JsonObject n = new JsonObject();
        for (String k : keys) {
            n.addProperty(k, 0);
        }
        for (JsonObject o : db().where("orders",
                o -> customer ? me.equals(Store.text(o.get("userid"))) : works(me, o))) {
            for (int i = 0; i < keys.length; i++) {
                if (stages[i].contains("," + status(o) + ",")) {
                    n.addProperty(keys[i], (int) Store.num(n, keys[i]) + 1);
                }
            }
        }
        return n;
    }

    /**
     * A step of an order: check (accepted, 10), caution (a reminder, or the status given),
     * checkDissent (an objection), evaluation1 (the rating, 12) and measurementRecord (measured 2,
     * installed 9 or delivered 13 by its type). Each is kept as a progress entry.
     */
    static JsonElement orderStep(Req r) {
        JsonObject o = order(r.need("id", "orderId"));
        String step = r.path.substring(r.path.lastIndexOf('/') + 1);
        int status = (int) Store.num(o, "status");
        switch (step) {
            case "check":
                status = 10;
                break;
            case "caution":
                if (r.param("status") != null) {
                    status = r.intParam(status, "status");
                } else {
                    o.addProperty("caution", (int) Store.num(o, "caution") + 1);
                }
                break;
            case "checkDissent":
                o.addProperty("dissent", r.param("dissent", "content"));
                o.addProperty("dissentImage", r.param("dissentImg", "image"));
                break;
            case "evaluation1":
                status = 12;
                break;
            default:
                return record(r, o);
        }
        o.addProperty("status", status);
        JsonObject s = addStep(o, status, step);
        Store.copyFields(r, s, "id", "userId", "orderId");
        return null;
    }

    /**
     * A worker's record of an order (measurementRecord by its type): 1 measured (the order waits
     * for its final payment, 2; the measured quantities and the measuring extra costs replace the
     * order's), 2 installed (9) or 3 delivered (the delivery step 13; the order waits for
     * acceptance, 11). The record is kept as a progress entry of that stage.
     */
    static JsonElement record(Req r, JsonObject o) {
        int type = r.intParam(0, "type");
        if (type == 1) {
            List<String> lines = Backend.split(r.param("smallOrderIds"));
            List<String> nums = Backend.split(r.param("nums"));
            for (JsonElement e : o.getAsJsonArray("list")) {
                JsonObject l = e.getAsJsonObject();
                int at = lines.indexOf(Store.text(l.get("id")));
                if (at >= 0 && at < nums.size()) {
                    setNum(l, (int) Double.parseDouble(nums.get(at)));
                }
            }
            o.addProperty("money", Store.money(total(o.getAsJsonArray("list")) - Store.num(o, "couponMoney")));
            if (r.param("fixplace") != null) {
                o.addProperty("place", r.param("fixplace"));
            }
            putTabs(o, 1, r.param("workMoneyComment"), r.param("workMoney"), r.param("pictureList"));
        }
        int stage = type == 1 ? 2 : type == 2 ? 9 : 13;
        o.addProperty("status", type == 1 ? Math.max(2, status(o)) : type == 2 ? 9 : 11);
        JsonObject s = addStep(o, stage, type == 1 ? "量尺完成" : type == 2 ? "安装完成" : "已送达");
        Store.copyFields(r, s, "id", "userId", "orderId", "type", "smallOrderIds", "nums", "skuIds", "workMoney",
                "workMoneyComment", "pictureList", "isUpdate");
        return null;
    }

    /** The progress entries of an order, with its workers' names and phones and its images as lists. */
    static JsonElement progress(Req r) {
        JsonObject o = order(r.need("id", "orderId"));
        JsonArray out = new JsonArray();
        for (JsonObject s : steps(o)) {
            JsonObject v = s.deepCopy();
            for (String role : new String[]{"measure", "fix", "delivery"}) {
                JsonObject u = db().byId("users", Store.text(o.get(role + "Id")));
                v.add(role + "Id", o.get(role + "Id"));
                v.add(role + "Name", u == null ? null : u.get("nickName"));
                v.add(role + "Phone", u == null ? null : u.get("phone"));
            }
            v.add("fixid", o.get("fixId"));
            v.add("customerPhone", o.get("phone"));
            for (String img : new String[]{"measurementrecordimg", "photographicrecordimg", "deliveryImg"}) {
                if (s.has(img)) {
                    JsonArray images = new JsonArray();
                    Backend.split(Store.text(s.get(img))).forEach(images::add);
                    v.add(img + "List", images);
                }
            }
            int st = status(s);
            int tabType = st == 1 || st == 2 ? 1 : st == 3 || st == 13 || st == 14 ? 2 : st == 8 || st == 9 ? 3 : 0;
            v.add("tabModels", Store.copies(db().where("tabs",
                    t -> Store.text(o.get("id")).equals(Store.text(t.get("orderId"))) && Store.num(t, "type") == tabType)));
            out.add(v);
        }
        return out;
    }

    static JsonObject addStep(JsonObject o, int status, String title) {
        JsonObject s = new JsonObject();
        s.add("bigOrderId", o.get("id"));
        s.addProperty("status", status);
        s.addProperty("title", title);
        s.addProperty("createtime", System.currentTimeMillis());
        db().insert("steps", s);
        return s;
    }

    static List<JsonObject> steps(JsonObject o) {
        return db().where("steps", s -> Store.text(o.get("id")).equals(Store.text(s.get("bigOrderId"))));
    }

    /**
     * The extra costs of an order at one stage (addExtraCost1 measuring, 2 delivery, 3 installing):
     * the comma lists of remarks and amounts, with a '#'-separated photo group each, replace the
     * stage's unpaid costs.
     */
    static JsonElement addTab(Req r) {
        JsonObject o = order(r.need("orderId"));
        putTabs(o, r.path.charAt(r.path.length() - 1) - '0', r.param("workMoneyComment"), r.need("money"), r.param("image"));
        return null;
    }

    static void putTabs(JsonObject o, int type, String remarks, String moneys, String pictures) {
        db().coll("tabs").removeIf(t -> Store.text(o.get("id")).equals(Store.text(t.get("orderId")))
                && Store.num(t, "type") == type && Store.num(t, "payStatus") == 1);
        List<String> remark = Backend.split(remarks);
        List<String> money = Backend.split(moneys);
        String[] picture = pictures == null ? new String[0] : pictures.split("#", -1);
        for (int i = 0; i < Math.min(remark.size(), money.size()); i++) {
            JsonObject t = new JsonObject();
            t.add("orderId", o.get("id"));
            t.addProperty("type", type);
            t.addProperty("money", Double.parseDouble(money.get(i)));
            t.addProperty("workMoneyComment", remark.get(i));
            t.addProperty("payStatus", 1);
            JsonArray images = new JsonArray();
            Backend.split(i < picture.length ? picture[i] : null).forEach(images::add);
            t.add("imgsList", images);
            db().insert("tabs", t);
        }
    }

    static JsonElement bindOrderUser(Req r) {
        JsonObject o = order(r.need("orderId"));
        JsonObject u = userByPhone(r.need("phone"));
        if (u == null) {
            throw new Fail("该手机号未注册");
        }
        o.add("sharedUserId", u.get("id"));
        return null;
    }

    static JsonElement addBill(Req r) {
        JsonObject o = order(r.need("orderId"));
        Routes.add("invoices", "userId").run(r);
        o.addProperty("isBill", 1);
        return null;
    }

    static double paid(JsonObject o) {
        return Store.num(o, "payAmount");
    }

    /**
     * A refund request of an order (no more than was paid): the refund (status 31, under review, as
     * OrderBackEntity reads it) carries the order's address, pay type and the refunded goods (the
     * lines smallOrderIds names, else all); the order and those lines are marked as refunding (31).
     */
    static JsonElement refund(Req r) {
        String me = ownerId(r);
        JsonObject o = order(r.need("id", "orderNo"));
        double money = r.doubleParam(paid(o), "money");
        if (money > paid(o)) {
            throw new Fail("退款金额不能超过已付金额");
        }
        JsonObject f = new JsonObject();
        f.addProperty("userId", Integer.parseInt(me));
        Store.copyFields(r, f, "id", "userId");
        f.add("orderId", o.get("id"));
        f.add("orderCode", o.get("code"));
        f.addProperty("returnMoney", money);
        f.addProperty("status", 31);
        f.add("type", o.get("payType"));
        f.add("addressUser", o.get("userName"));
        f.add("addressPhone", o.get("phone"));
        f.addProperty("address", Store.text(o.get("provinceName")) + Store.text(o.get("cityName"))
                + Store.text(o.get("areaName")) + Store.text(o.get("address")));
        List<String> lines = Backend.split(r.param("smallOrderIds"));
        JsonArray goods = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("list")) {
            if (lines.isEmpty() || lines.contains(Store.text(e.getAsJsonObject().get("id")))) {
                e.getAsJsonObject().addProperty("refundStatus", 31);
                goods.add(e.deepCopy());
            }
        }
        f.add("list", goods);
        Routes.derive(r, f, "image>imageList");
        db().insert("refunds", f);
        f.addProperty("code", "TK" + Store.text(f.get("id")));
        o.addProperty("refundStatus", 31);
        return null;
    }

    static JsonElement refundOf(String orderId) {
        List<JsonObject> found = db().where("refunds", f -> orderId.equals(Store.text(f.get("orderId"))));
        if (found.isEmpty()) {
            throw new Fail("没有退款记录");
        }
        return found.get(found.size() - 1).deepCopy();
    }

    /**
     * Withdraws a refund, named by its order's id (the order detail sends it) or by its own (the
     * refund detail): the order and its goods are no longer refunding.
     */
    static JsonElement cancelRefund(Req r) {
        String id = r.need("orderId");
        List<JsonObject> found = db().where("refunds", f -> id.equals(Store.text(f.get("orderId")))
                || id.equals(Store.text(f.get("id"))));
        if (found.isEmpty()) {
            throw new Fail("没有退款记录");
        }
        for (JsonObject f : found) {
            db().coll("refunds").remove(f);
            JsonObject o = order(Store.text(f.get("orderId")));
            o.addProperty("refundStatus", 0);
            for (JsonElement e : o.getAsJsonArray("list")) {
                if (Store.num(e.getAsJsonObject(), "refundStatus") == 31) {
                    e.getAsJsonObject().addProperty("refundStatus", 0);
                }
            }
        }
        return null;
    }

    // ---- coupons and wallet ----

    /** The caller's unused coupons (useStatus 1; 2 is used, 3 expired) whose threshold the order amount reaches. */
    static JsonElement usableCoupons(Req r) {
        String me = ownerId(r);
        double money = r.doubleParam(0, "money");
        return Routes.result(r, db().where("coupons", c -> me.equals(Store.text(c.get("userId")))
                && Store.num(c, "useStatus") == 1 && money >= Store.num(c, "useAmount")), true);
    }

    static JsonElement wallet(Req r) {
        JsonObject u = me(r);
        String me = Store.text(u.get("id"));
        JsonObject w = new JsonObject();
        w.addProperty("money", Store.num(u, "money"));
        w.addProperty("points", Store.num(u, "points"));
        w.addProperty("couponsNum", db().where("coupons", c -> me.equals(Store.text(c.get("userId")))
                && Store.num(c, "useStatus") == 1).size());
        double income = 0;
        String from = r.param("startTime");
        String to = r.param("endTime");
        for (JsonObject b : db().where("bills", b -> me.equals(Store.text(b.get("userId"))) && Store.num(b, "type") == 0
                && inDays(b, from, to))) {
            income += Store.num(b, "changeMoney");
        }
        w.addProperty("salesRrevenue", Store.money(income));
        return w;
    }

    /** Whether an object's createTime falls on the days from..to (yyyy-MM-dd; null is open). */
    static boolean inDays(JsonObject o, String from, String to) {
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date((long) Store.num(o, "createTime")));
        return (from == null || from.isEmpty() || day.compareTo(from) >= 0) && (to == null || to.isEmpty() || day.compareTo(to) <= 0);
    }

    /** The caller's paid orders summed by month; type 1, 2 or 3 keeps the last 3, 6 or 12 months. */
    static JsonElement savings(Req r) {
        String me = ownerId(r);
        Map<String, double[]> months = new LinkedHashMap<>();
        int type = r.intParam(0, "type");
        Calendar since = Calendar.getInstance();
        since.add(Calendar.MONTH, type == 1 ? -3 : type == 2 ? -6 : type == 3 ? -12 : -1200);
        for (JsonObject o : db().where("orders", o -> me.equals(Store.text(o.get("userid"))) && paid(o) > 0
                && Store.num(o, "createTime") >= since.getTimeInMillis())) {
            String month = new SimpleDateFormat("yyyy-MM").format(new Date((long) Store.num(o, "createTime")));
            double[] m = months.computeIfAbsent(month, k -> new double[2]);
            m[0] += paid(o);
            m[1] += Store.num(o, "money") + Store.num(o, "couponMoney");
        }
        JsonArray out = new JsonArray();
        months.forEach((k, v) -> {
            JsonObject o = new JsonObject();
            o.addProperty("time", k);
            o.addProperty("money", Store.money(v[0]));
            o.addProperty("totalGoodsPrice", Store.money(v[1]));
            out.add(o);
        });
        return out;
    }

    /** A recharge order; its payment answers unpaid, so the balance stays. */
    static JsonElement recharge(Req r) {
        JsonObject u = me(r);
        double money = r.doubleParam(0, "money");
        if (money <= 0) {
            throw new Fail("充值金额有误");
        }
        JsonObject o = new JsonObject();
        o.add("userId", u.get("id"));
        o.addProperty("money", money);
        o.addProperty("status", 0);
        db().insert("recharges", o);
        // As OrderPayMapper reads it: WeChat Pay's parameters (rechargeType 1), else the Alipay order string.
        String code = "R" + Store.text(o.get("id"));
        return r.intParam(2, "rechargeType") == 1 ? wxPay(code)
                : Backend.str("out_trade_no=" + code + "&total_amount=" + money + "&subject=" + code);
    }

    static JsonElement withdraw(Req r) {
        JsonObject u = me(r);
        double money = r.doubleParam(0, "money");
        if (r.param("payPwd") != null) {
            checkPayToken(u, r.param("payPwd"));
        }
        if (money <= 0 || money > Store.num(u, "money")) {
            throw new Fail("提现金额超过余额");
        }
        u.addProperty("money", Store.money(Store.num(u, "money") - money));
        bill(u, 3, -money, "提现到 " + r.param("bankName", "name", "bankCardNo", "cardNum"));
        JsonObject c = new JsonObject();
        c.add("userId", u.get("id"));
        Store.copyFields(r, c, "userId", "payPwd");
        db().insert("cashes", c);
        return null;
    }

    /** Points into money at the user's proportion (yuan per point, as the points screens compute it). */
    static JsonElement changePoints(Req r) {
        JsonObject u = me(r);
        int points = r.intParam(0, "point");
        if (points <= 0 || points > Store.num(u, "points")) {
            throw new Fail("积分不足");
        }
        double money = Store.money(points * Store.num(u, "proportion"));
        u.addProperty("points", (int) Store.num(u, "points") - points);
        u.addProperty("money", Store.money(Store.num(u, "money") + money));
        JsonObject p = new JsonObject();
        p.add("userId", u.get("id"));
        p.addProperty("changePoints", points);
        p.addProperty("afterPoints", Store.num(u, "points"));
        p.addProperty("memo", "积分兌换");
        db().insert("pointRecords", p);
        bill(u, 0, money, "积分兑换");
        return null;
    }

    static List<JsonObject> unread(Req r, String type) {
        String me = ownerId(r);
        return db().where("messages", m -> me.equals(Store.text(m.get("userId"))) && Store.num(m, "read") == 0
                && (type == null || "0".equals(type) || type.equals(Store.text(m.get("type")))));
    }

    /** The message categories by type (1 to 4), as the message center routes them by title. */
    static final String[] MESSAGE_TYPES = {"系统消息", "订单状态", "钱包", "活动"};

    /**
     * One entry per message category: the content of its latest message and how many are unread;
     * then customer service.
     */
    static JsonElement messageCenter(Req r) {
        String me = ownerId(r);
        Map<String, JsonObject> byType = new LinkedHashMap<>();
        for (int t = 1; t <= MESSAGE_TYPES.length; t++) {
            JsonObject e = new JsonObject();
            e.addProperty("type", t);
            e.addProperty("title", MESSAGE_TYPES[t - 1]);
            e.addProperty("content", "");
            e.addProperty("num", 0);
            byType.put(String.valueOf(t), e);
        }
        for (JsonObject m : db().where("messages", m -> me.equals(Store.text(m.get("userId"))))) {
            JsonObject e = byType.get(Store.text(m.get("type")));
            if (e != null) {
                e.add("content", m.get("content"));
                e.addProperty("num", (int) Store.num(e, "num") + (Store.num(m, "read") == 0 ? 1 : 0));
            }
        }
        JsonObject service = new JsonObject();
        service.addProperty("title", "客服");
        service.addProperty("content", Store.text(db().single("customerService").getAsJsonObject().get("phone")));
        service.addProperty("num", 0);
        byType.put("service", service);
        return Backend.arr(new ArrayList<>(byType.values()));
    }

    // ---- what users publish ----

    static List<JsonObject> reversed(List<JsonObject> l) {
        Collections.reverse(l);
        return l;
    }

    /** Marks each item with whether the caller follows it, and the follow's id. */
    static List<JsonObject> withFollow(Req r, List<JsonObject> items, String key) {
        String me = r.owner();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : items) {
            JsonObject c = i.deepCopy();
            List<JsonObject> f = me == null ? Collections.emptyList() : db().where("follows",
                    x -> me.equals(Store.text(x.get("userId"))) && Store.text(i.get("id")).equals(Store.text(x.get(key))));
            c.addProperty("isFollow", f.isEmpty() ? 0 : 1);
            c.add("followId", f.isEmpty() ? null : f.get(0).get("id"));
            out.add(c);
        }
        return out;
    }

    static JsonElement seekList(Req r) {
        return Routes.result(r, withFollow(r, reversed(db().where("seeks", s -> Routes.matches(r, s, "type=type?"))),
                "seekId"), true);
    }

    static JsonElement helpList(Req r) {
        return Routes.result(r, withFollow(r, reversed(new ArrayList<>(db().coll("helps"))), "helpId"), true);
    }

    /**
     * The caller's own page of needs and help requests, as IssueListEntity reads them: type 1 what
     * the caller published, 2 what the caller follows (with the follow's id), 3 the caller's replies
     * (each with the need or help it answers).
     */
    static JsonElement mySeeks(Req r) {
        String me = ownerId(r);
        int type = r.intParam(1, "type");
        List<JsonObject> out = new ArrayList<>();
        if (type == 1) {
            for (String coll : new String[]{"seeks", "helps"}) {
                for (JsonObject o : db().where(coll, o -> me.equals(Store.text(o.get("userId"))))) {
                    JsonObject c = o.deepCopy();
                    c.add("seeks".equals(coll) ? "seek" : "help", o.deepCopy());
                    out.add(c);
                }
            }
        } else {
            for (JsonObject f : db().where(type == 2 ? "follows" : "replies", o -> me.equals(Store.text(o.get("userId"))))) {
                boolean seek = Store.num(f, "seekId") != 0;
                JsonObject t = db().byId(seek ? "seeks" : "helps", Store.text(f.get(seek ? "seekId" : "helpId")));
                if (t == null) {
                    continue;
                }
                JsonObject c = f.deepCopy();
                JsonObject target = t.deepCopy();
                if (type == 2) {
                    target.addProperty("isFollow", 1);
                    target.add("followId", f.get("id"));
                }
                c.add(seek ? "seek" : "help", target);
                out.add(c);
            }
        }
        out.sort((a, b) -> Double.compare(Store.num(b, "createTime"), Store.num(a, "createTime")));
        return Routes.result(r, out, true);
    }

    /**
     * A need or help request as its lists show it: the poster's phone and picture, a need's city
     * name and its end date as a time (endTime is "yyyy-MM-dd").
     */
    static JsonObject posted(JsonObject o) {
        JsonObject u = db().byId("users", Store.text(o.get("userId")));
        if (u != null) {
            o.add("phone", u.get("phone"));
            o.add(o.has("picList") ? "image" : "headImage", u.get("headImage"));
        }
        if (o.has("cityId")) {
            o.addProperty("cityName", placeName("city", Store.text(o.get("cityId"))));
        }
        if (o.has("endTime")) {
            try {
                o.addProperty("expiryDate", new SimpleDateFormat("yyyy-MM-dd").parse(Store.text(o.get("endTime"))).getTime());
            } catch (java.text.ParseException e) {
                throw new Fail("截止日期有误");
            }
        }
        return o;
    }

    /** Adds (or, on an update path, changes) a need or help request, then fills in what its lists show. */
    static Backend.Op posting(Backend.Op op, String coll) {
        return r -> {
            JsonElement id = op.run(r);
            posted(db().need(coll, id != null ? id.getAsString() : r.need("id")));
            return id;
        };
    }

    /** Ends a follow; the followed need or help counts one follower less. */
    static JsonElement unfollow(Req r) {
        ownerId(r);
        JsonObject f = db().need("follows", r.need("id"));
        boolean seek = Store.num(f, "seekId") != 0;
        JsonObject t = db().byId(seek ? "seeks" : "helps", Store.text(f.get(seek ? "seekId" : "helpId")));
        if (t != null) {
            t.addProperty("followNum", Math.max(0, (int) Store.num(t, "followNum") - 1));
        }
        db().coll("follows").remove(f);
        return null;
    }

    static JsonElement reply(Req r) {
        String target = r.intParam(0, "helpId") != 0 ? "helps" : "seeks";
        JsonObject t = db().need(target, r.need("helps".equals(target) ? "helpId" : "seekId"));
        JsonObject reply = new JsonObject();
        Store.copyFields(r, reply);
        JsonObject u = r.owner() != null ? me(r) : null;
        if (u != null) {
            reply.add("phone", u.get("phone"));
            reply.add("image", u.get("headImage"));
        }
        db().insert("replies", reply);
        t.addProperty("commentNum", (int) Store.num(t, "commentNum") + 1);
        return null;
    }

    static JsonElement follow(Req r) {
        String me = ownerId(r);
        JsonObject f = new JsonObject();
        f.addProperty("userId", Integer.parseInt(me));
        Store.copyFields(r, f, "userId");
        String key = r.intParam(0, "seekId") != 0 ? "seekId" : "helpId";
        JsonObject t = db().need("seekId".equals(key) ? "seeks" : "helps", r.need(key));
        t.addProperty("followNum", (int) Store.num(t, "followNum") + 1);
        db().insert("follows", f);
        JsonObject o = new JsonObject();
        o.add("id", f.get("id"));
        return o;
    }

    static JsonElement collect(Req r) {
        String me = ownerId(r);
        JsonObject c = new JsonObject();
        c.addProperty("userId", Integer.parseInt(me));
        Store.copyFields(r, c, "userId");
        JsonObject g = r.intParam(0, "goodsId") != 0 ? db().byId("goods", r.param("goodsId")) : null;
        JsonObject gr = r.intParam(0, "groupId") != 0 ? db().byId("groups", r.param("groupId")) : null;
        if (g == null && gr == null) {
            throw new Fail("商品不存在");
        }
        c.add("goodsInfo", g == null ? null : g.deepCopy());
        c.add("goodsGroup", gr == null ? null : gr.deepCopy());
        db().insert("collects", c);
        return null;
    }

    /** Likes (type 0) and dislikes (type 1) of an article, one vote per user. */
    static JsonElement support(Req r) {
        String me = ownerId(r);
        JsonObject a = db().need("articles", r.need("edId"));
        int type = Integer.parseInt(r.need("type"));
        db().coll("votes").removeIf(v -> me.equals(Store.text(v.get("userId"))) && Store.text(a.get("id")).equals(Store.text(v.get("edId"))));
        JsonObject v = new JsonObject();
        v.addProperty("userId", Integer.parseInt(me));
        v.add("edId", a.get("id"));
        v.addProperty("type", type);
        db().insert("votes", v);
        a.addProperty("praisePoints", votes(a, 0));
        a.addProperty("negativeComment", votes(a, 1));
        return null;
    }

    static int votes(JsonObject a, int type) {
        return db().where("votes", v -> Store.text(a.get("id")).equals(Store.text(v.get("edId")))
                && Store.num(v, "type") == type).size();
    }

    /** The counts and the caller's own vote (its type, or -1 when the caller has not voted). */
    static JsonElement supportState(Req r) {
        JsonObject a = db().need("articles", r.need("edId"));
        String me = r.owner();
        List<JsonObject> mine = db().where("votes", v -> me != null && me.equals(Store.text(v.get("userId")))
                && Store.text(a.get("id")).equals(Store.text(v.get("edId"))));
        JsonObject o = new JsonObject();
        o.addProperty("praisePoints", votes(a, 0));
        o.addProperty("negativeComment", votes(a, 1));
        o.addProperty("state", mine.isEmpty() ? -1 : (int) Store.num(mine.get(0), "type"));
        return o;
    }

    static int band(double v, double... limits) {
        int i = 0;
        while (i < limits.length && v >= limits[i]) {
            i++;
        }
        return i + 1;
    }

    /** The needs a project's sort asks for: 1 a design, 2 materials, 3 construction (in its type text). */
    static boolean projectOfSort(String sort, JsonObject o) {
        String[] needs = {"找设计", "找材料", "找施工"};
        int i = sort == null ? 0 : Integer.parseInt(sort);
        return i < 1 || i > needs.length || String.valueOf(Store.text(o.get("type"))).contains(needs[i - 1]);
    }

    /**
     * Decoration companies: the caller's own (uId), or by city, area, name and recommendation; with
     * the caller's place, each one's distance in metres (range). Sort 1 puts the most popular first,
     * sort 2 the nearest.
     */
    static JsonElement companies(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : db().where("companies", o -> Routes.matches(r, o, "uId=userId", "cityId=cityId?",
                "areaId=areaId?", "searchKey|keyword~name", "recommend=recommend?"))) {
            out.add(Routes.withRange(r, c.deepCopy()));
        }
        Routes.sortBy(r.param("sortType", "sort"), out);
        return Routes.result(r, out, true);
    }

    /**
     * Completes a saved or edited project or company as the lists read it: its place as text
     * (district), its first photo (thumbnail), the deadline as shown, and (new ones) waiting for
     * review.
     */
    static JsonElement describePlace(String coll, String id) {
        JsonObject o = db().need(coll, id);
        o.addProperty("district", placeText(o));
        List<String> photos = Backend.split(Store.text(o.get("img")));
        o.addProperty("thumbnail", photos.isEmpty() ? "" : photos.get(0));
        if (o.has("deadline")) {
            o.add("deadlineStr", o.get("deadline"));
        }
        if (!o.has("status")) {
            o.addProperty("status", 0);
        }
        return null;
    }

    /** A shop's photos also as the one comma list (img) that the settle-in screens read. */
    static JsonElement withImg(JsonElement id) {
        JsonObject b = db().need("brands", Store.text(id));
        b.add("img", b.get("imgs"));
        return id;
    }

    /** Whether o was created on the day of the given time ("yyyy-MM-dd HH:mm:ss"); no time: any day. */
    static boolean onDay(String time, JsonObject o) {
        return time == null || time.length() < 10 || time.substring(0, 10).equals(
                new SimpleDateFormat("yyyy-MM-dd").format(new Date((long) Store.num(o, "createTime"))));
    }

    /** Whether the article lies under the asked type: its typeId is the path "column,style,house type". */
    static boolean underType(Req r, JsonObject a) {
        String t = r.param("typeId");
        return t == null || "0".equals(t) || Backend.split(Store.text(a.get("typeId"))).contains(t);
    }

    /**
     * Completes a saved or edited article as the lists read it: the names of its type path, size
     * and cost as labels, its place, and its author (new works wait for review).
     */
    static JsonElement describeArticle(String id) {
        JsonObject a = db().need("articles", id);
        List<String> names = new ArrayList<>();
        for (String t : Backend.split(Store.text(a.get("typeId")))) {
            JsonObject type = db().byId("types", t);
            names.add(type == null ? "" : Store.text(type.get("name")));
        }
        a.addProperty("typeIdStr", String.join(",", names));
        a.addProperty("sizeStr", Store.text(a.get("size")) + "平");
        a.addProperty("costStr", Store.text(a.get("cost")) + "万");
        // The bands the scheme filters ask for: size under 60, 80, 100, 120 m² or more; cost under
        // 5, 10, 15, 20 (10 000 yuan) or more.
        a.addProperty("sizeType", band(Store.num(a, "size"), 60, 80, 100, 120));
        a.addProperty("costType", band(Store.num(a, "cost"), 5, 10, 15, 20));
        a.addProperty("address", placeText(a));
        JsonObject u = db().need("users", Store.text(a.get("userId")));
        a.add("nickname", u.get("nickName"));
        a.add("headimage", u.get("headImage"));
        a.add("type", u.get("type"));
        a.add("experience", u.get("experience"));
        a.add("userTypeIdStr", u.get("typeIdStr"));
        a.add("contactNumber", u.get("contactNumber"));
        if (!a.has("status")) {
            a.addProperty("status", 0);
            a.addProperty("praisePoints", 0);
            a.addProperty("negativeComment", 0);
        }
        return new JsonPrimitive(id);
    }

    /** Keeps each uploaded file and answers with their URLs on this server, comma-separated. */
    static JsonElement upload(Req r) {
        if (r.files.isEmpty()) {
            throw new Fail("没有文件");
        }
        List<String> urls = new ArrayList<>();
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
            String original = r.fileNames.get(f.getKey());
            String ext = original.contains(".") ? original.substring(original.lastIndexOf('.')) : "";
            String name = db().newId() + ext;
            db().files.put(name, f.getValue());
            urls.add(r.baseUrl + "/files/" + name);
        }
        return Backend.str(String.join(",", urls));
    }
}
