/*
 * Stands in for the app server's database (see Backend): named collections of JSON objects held in
 * memory, seeded from /backend/seed.json, with the list, filter, paging and id operations that the
 * routes use.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

public final class Store {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    final Map<String, List<JsonObject>> colls = new LinkedHashMap<>();
    /** Single objects of the seed (home page images, customer service, …). */
    final Map<String, JsonElement> singles = new LinkedHashMap<>();
    /** Uploaded files by name, served back under /files/. */
    final Map<String, byte[]> files = new HashMap<>();
    /** The last verification code sent to each phone. */
    final Map<String, String> codes = new HashMap<>();
    /** Login tokens and the user id each stands for. */
    final Map<String, String> tokens = new HashMap<>();
    /** The device (deviceId) each login token was given to, and the tokens taken over since by another device. */
    final Map<String, String> devices = new HashMap<>();
    final java.util.Set<String> replaced = new java.util.HashSet<>();
    /** The user who signed in last: the caller of requests that carry no user id or token. */
    String lastLogin;
    final Random random = new Random();
    /** One id sequence for every collection, so an id names one object. */
    private int nextId;

    static Store seeded() {
        Store s = new Store();
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/backend/seed.json"),
                StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(in).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (e.getValue().isJsonArray() && !e.getKey().startsWith("_")) {
                    List<JsonObject> list = s.coll(e.getKey());
                    for (JsonElement item : e.getValue().getAsJsonArray()) {
                        list.add(item.getAsJsonObject());
                        s.nextId = Math.max(s.nextId, item.getAsJsonObject().has("id")
                                ? item.getAsJsonObject().get("id").getAsInt() : 0);
                    }
                } else {
                    s.singles.put(e.getKey(), e.getValue());
                }
            }
        } catch (java.io.IOException | NullPointerException e) {
            throw new IllegalStateException("cannot read /backend/seed.json", e);
        }
        s.nextId = Math.max(s.nextId, 1000);
        return s;
    }

    public List<JsonObject> coll(String name) {
        return colls.computeIfAbsent(name, k -> new ArrayList<>());
    }

    JsonElement single(String name) {
        JsonElement e = singles.get(name);
        return e == null ? null : e.deepCopy();
    }

    int newId() {
        return ++nextId;
    }

    /** Adds an object with a new id and its creation time (millis, and as text). */
    JsonObject insert(String coll, JsonObject o) {
        o.addProperty("id", newId());
        long now = System.currentTimeMillis();
        if (!o.has("createTime")) {
            o.addProperty("createTime", now);
            o.addProperty("createTimeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(now)));
        }
        coll(coll).add(o);
        return o;
    }

    public JsonObject byId(String coll, String id) {
        for (JsonObject o : coll(coll)) {
            if (id != null && id.equals(text(o.get("id")))) {
                return o;
            }
        }
        return null;
    }

    JsonObject need(String coll, String id) {
        JsonObject o = byId(coll, id);
        if (o == null) {
            throw new Backend.Fail("记录不存在: " + id);
        }
        return o;
    }

    List<JsonObject> where(String coll, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : coll(coll)) {
            if (test.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    /** A JSON value as the text a form field would carry (12.0 → "12"), or null. */
    static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            return d == Math.rint(d) && !Double.isInfinite(d) ? String.valueOf((long) d) : String.valueOf(d);
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static double money(double d) {
        return Math.round(d * 100) / 100.0;
    }

    /**
     * Copies the request's fields into an object. A field whose name differs only in case from a key
     * the object has already (userid / userId) goes to that key; numbers are kept as numbers.
     */
    static void copyFields(Backend.Req r, JsonObject o, String... skip) {
        outer:
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            for (String s : skip) {
                if (s.equals(e.getKey())) {
                    continue outer;
                }
            }
            String key = e.getKey();
            for (String k : o.keySet()) {
                if (k.equalsIgnoreCase(key)) {
                    key = k;
                    break;
                }
            }
            o.add(key, value(e.getValue()));
        }
    }

    static JsonElement value(String v) {
        if (v.matches("-?\\d{1,15}(\\.\\d+)?") && !(v.length() > 1 && v.startsWith("0") && !v.startsWith("0."))) {
            return new JsonPrimitive(Double.parseDouble(v) == Math.rint(Double.parseDouble(v)) && !v.contains(".")
                    ? (Number) Long.parseLong(v) : (Number) Double.parseDouble(v));
        }
        return new JsonPrimitive(v);
    }

    /** One page of a list, as MultiPageEntity reads it (page counts from 1; loadMorePage is the next one). */
    static JsonObject page(List<? extends JsonElement> all, int page, int size) {
        page = Math.max(page, 1);
        size = size <= 0 ? 10 : size;
        int pages = Math.max(1, (all.size() + size - 1) / size);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i).deepCopy());
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("total", all.size());
        o.addProperty("pages", pages);
        o.addProperty("lastPage", pages);
        o.addProperty("pageNum", page);
        o.addProperty("loadMorePage", page + 1);
        o.addProperty("isFirstPage", page == 1);
        o.addProperty("isLastPage", page >= pages);
        o.addProperty("hasNextPage", page < pages);
        return o;
    }

    static JsonArray copies(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e.deepCopy());
        }
        return a;
    }
}
