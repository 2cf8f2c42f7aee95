/*
 * Stands in for the app server's URL mapping (see Backend): the table from each ApiService path to
 * the operation that answers it, mostly list / get / add / update / delete over a named collection
 * of the Store, the rest in Shop.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend.Fail;
import backend.Backend.Op;
import backend.Backend.Req;

final class Routes {

    static final Map<String, Op> TABLE = new HashMap<>();
    /** Paths answered with the operation's JSON as it is, outside the {code, msg, data} wrapper. */
    static final java.util.Set<String> PLAIN = new java.util.HashSet<>();

    private Routes() {
    }

    static void on(Op op, String... paths) {
        for (String p : paths) {
            TABLE.put(p, op);
        }
    }

    static Store db() {
        return Backend.store;
    }

    /**
     * A list of a collection, paged (MultiPageEntity) or plain. Each filter is "keys=fields": the
     * first given field of keys (a|b) must equal one of the fields (f,g); "=fields?" ignores the value
     * 0; "keys~fields" matches a part of the text; "@field" keeps the caller's own objects (newest
     * first) and needs a login.
     */
    static Op list(String coll, boolean paged, String... filters) {
        return r -> {
            boolean own = false;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : db().coll(coll)) {
                if (matches(r, o, filters)) {
                    out.add(o);
                }
            }
            for (String f : filters) {
                own |= f.startsWith("@");
            }
            if (own) {
                Collections.reverse(out);
            }
            return result(r, out, paged);
        };
    }

    static JsonElement result(Req r, List<JsonObject> out, boolean paged) {
        if (!paged) {
            return Store.copies(out);
        }
        return Store.page(out, r.intParam(1, "page", "pageNo", "pageNumber", "currentPage", "pageNO"),
                r.intParam(10, "pageSize"));
    }

    static boolean matches(Req r, JsonObject o, String... filters) {
        for (String f : filters) {
            if (f.startsWith("@")) {
                if (!Shop.ownerId(r).equals(Store.text(o.get(f.substring(1))))) {
                    return false;
                }
                continue;
            }
            boolean part = f.contains("~");
            String[] kv = f.split(part ? "~" : "=");
            boolean skipZero = kv[1].endsWith("?");
            String v = r.param(kv[0].split("\\|"));
            if (v == null || (skipZero && "0".equals(v))) {
                continue;
            }
            boolean hit = false;
            for (String field : kv[1].replace("?", "").split(",")) {
                String have = Store.text(o.get(field));
                hit |= have != null && (part ? have.contains(v) : have.equals(v));
            }
            if (!hit) {
                return false;
            }
        }
        return true;
    }

    /** The object whose id is the first given of idKeys (a|b). */
    static Op get(String coll, String idKeys) {
        return r -> db().need(coll, r.need(idKeys.split("\\|"))).deepCopy();
    }

    /**
     * Stores the request's fields as a new object. With ownerField, the caller's id goes there (and a
     * login is needed). Each derive "src>dst" also keeps the comma list src as the array dst.
     */
    static Op add(String coll, String ownerField, String... derive) {
        return r -> {
            JsonObject o = new JsonObject();
            if (ownerField != null) {
                o.addProperty(ownerField, Integer.parseInt(Shop.ownerId(r)));
            }
            Store.copyFields(r, o);
            derive(r, o, derive);
            db().insert(coll, o);
            return new com.google.gson.JsonPrimitive(Store.text(o.get("id")));
        };
    }

    static void derive(Req r, JsonObject o, String... derive) {
        for (String d : derive) {
            String[] sd = d.split(">");
            if (r.param(sd[0]) != null || !o.has(sd[1])) {
                JsonArray a = new JsonArray();
                Backend.split(r.param(sd[0])).forEach(a::add);
                o.add(sd[1], a);
            }
        }
    }

    /** Overwrites the given fields of the object whose id is the first given of idKeys. */
    static Op update(String coll, String idKeys, String... derive) {
        return r -> {
            String[] keys = idKeys.split("\\|");
            JsonObject o = db().need(coll, r.need(keys));
            Store.copyFields(r, o, keys);
            derive(r, o, derive);
            return null;
        };
    }

    /** Removes the objects whose ids (a comma list) are the first given of idKeys. */
    static Op delete(String coll, String idKeys) {
        return r -> {
            List<String> ids = Backend.split(r.need(idKeys.split("\\|")));
            if (!db().coll(coll).removeIf(o -> ids.contains(Store.text(o.get("id"))))) {
                throw new Fail("记录不存在");
            }
            return null;
        };
    }

    /**
     * Types as both models of them read them: BeanQGType (id, name, list of its sub-types) and
     * SortKeyBase (styleId, styleName).
     */
    static JsonElement types(JsonElement all) {
        for (JsonElement e : all.getAsJsonArray()) {
            JsonObject t = e.getAsJsonObject();
            t.add("styleId", t.get("id"));
            t.add("styleName", t.get("name"));
            t.add("list", Store.copies(db().where("types", c -> Store.text(t.get("id")).equals(Store.text(c.get("parentId"))))));
        }
        return all;
    }

    static Op single(String name) {
        return r -> db().single(name);
    }

    /**
     * Brands of a category or the recommended ones, each with its distance from the caller's
     * latitude/longitude; sort 1 puts the most visited first, sort 2 the nearest.
     */
    static JsonElement brandList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : db().coll("brands")) {
            if (matches(r, o, "categoryId=categoryId?", "recommend=recommend?", "userId=userId?")) {
                out.add(withRange(r, o.deepCopy()));
            }
        }
        sortBy(r.param("sort"), out);
        return result(r, out, true);
    }

    /** Sort 1 puts the most popular (visited) first, sort 2 the nearest (by range); others keep the order. */
    static void sortBy(String sort, List<JsonObject> out) {
        if ("1".equals(sort)) {
            out.sort((a, b) -> Double.compare(Store.num(b, "popularity"), Store.num(a, "popularity")));
        } else if ("2".equals(sort)) {
            out.sort((a, b) -> Double.compare(Store.num(a, "range"), Store.num(b, "range")));
        }
    }

    /** The brand's (or company's) "range": its great-circle distance in metres from the given position, if one is given. */
    static JsonObject withRange(Req r, JsonObject brand) {
        double lat = Math.toRadians(r.doubleParam(0, "latitude"));
        double lng = Math.toRadians(r.doubleParam(0, "longitude"));
        if (lat != 0 || lng != 0) {
            double lat2 = Math.toRadians(Store.num(brand, "latitude"));
            double dLng = Math.toRadians(Store.num(brand, "longitude")) - lng;
            double a = Math.pow(Math.sin((lat2 - lat) / 2), 2) + Math.cos(lat) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
            brand.addProperty("range", Math.round(2 * 6371000 * Math.asin(Math.sqrt(a))));
        }
        return brand;
    }

    static {
        // Places, catalogue and content from the seed.
        on(r -> Store.page(Shop.regions(), 1, 1000), "API/getAddressList");
        on(r -> Store.page(db().coll("expansionAreas"), 1, 1000), "expansionarea/list");
        on(list("splash", false), "API/startUpDiagram");
        // The app-update check (MainActivity.getUpdateUrl): UpdateInfoParser reads {"result": {newVersion, …}}.
        on(r -> {
            JsonObject o = new JsonObject();
            o.add("result", db().single("appVersion"));
            return o;
        }, "API/appVersion");
        PLAIN.add("API/appVersion");
        on(list("banners", false, "type=type?", "fkId=fkId?"), "API/selectBannerList");
        on(single("homePage"), "API/homePage");
        on(single("popup"), "popup/getPopup");
        on(single("typeIds"), "type/getTypeIds");
        on(single("hideDisplay"), "appAPI/API/hideDisplay");
        on(single("additionalCosts"), "tab/getAdditionalCosts");
        on(single("customerService"), "exclusivecustomerservice/getCustomerService");
        on(r -> Backend.str(Store.text(db().single("payTypes"))), "cache/getPayType");
        on(r -> {
            // The shopping tab and the brand hall ask for the top level as parent -1 (stored as 0).
            r.params.replace("categoryParentId", "-1", "0");
            return list("categories", false, "categoryParentId=categoryParentId", "type=type?").run(r);
        }, "modules/mallcategory/listCategory");
        on(Shop::parameterList, "modules/mallcategory/parameterList");
        on(Shop::goodsList, "modules/mallgoodsnew/list", "modules/mallgoodsnew/itemList");
        on(Shop::goodsDetail, "modules/mallgoodsnew/info", "modules/mallgoodsnew/info/details",
                "modules/mallgoodsnew/infoV2");
        on(r -> Store.copies(db().where("groups", o -> r.intParam(0, "categoryId") == 0
                || Shop.inCategory(o, r.param("categoryId")))), "modules/mallgoodsnew/recommend");
        on(list("slag", false, "agencyId|agencyid=agencyId?"), "modules/mallgoodsnew/getSlagFormation");
        on(list("niceGoods", true), "modules/mallnicegoods/listV1");
        on(list("groups", true, "type=type?", "key~groupName"), "group/list");
        on(r -> db().need("groups", r.need("id")).deepCopy(), "group/groupInfo");
        on(list("stores", false), "nicegoods/store");
        on(r -> {
            // As FreightEntity reads it: freight is the order amount from which freight is free.
            JsonObject a = db().need("agencies", r.need("id", "agencyId")).deepCopy();
            a.add("freight", a.get("freeAbove"));
            return a;
        }, "agency/agencyInfo");
        on(r -> db().need("agencies", r.need("id", "agencyId")).deepCopy(), "agencyproperties/orderCap");
        on(Shop::freight, "modules/mallbigorder/getFreight");
        on(Routes::brandList, "brand/list", "brand/index");
        on(r -> withRange(r, db().need("brands", r.need("brandId", "id")).deepCopy()), "brand/info");
        on(r -> Shop.withImg(add("brands", "userId", "imgs>imageList", "label>labelList").run(r)), "brand/save");
        on(r -> {
            update("brands", "id|brandId", "imgs>imageList", "label>labelList").run(r);
            Shop.withImg(new com.google.gson.JsonPrimitive(r.need("id", "brandId")));
            return null;
        }, "brand/update");
        on(delete("brands", "brandId|id"), "brand/delete");
        on(r -> {
            JsonObject b = db().need("brands", r.need("brandId"));
            b.addProperty("popularity", (int) Store.num(b, "popularity") + 1);
            return null;
        }, "brand/popularity");
        on(r -> {
            db().insert("shares", new JsonObject());
            return null;
        }, "brand/share");
        on(r -> result(r, db().where("notices", o -> Shop.onDay(r.param("createTime"), o)), true), "notice/noticeList");
        on(list("saleIssues", false), "matter/list");
        on(list("zones", false), "zone/zoneList");
        on(list("labels", false, "type=type?"), "label/labelList");
        on(list("wikiClasses", false), "class/classList");
        on(list("wikis", true, "type=type?", "classId=classId?", "sClass~title"), "show/showList");
        on(list("flashSales", true, "typeId=typeId?"), "flashsale/appList");
        on(r -> types(list("types", false, "type=type", "typeId=parentId?").run(r)), "type/appList", "type/uploadWorks");
        on(r -> types(Store.copies(db().where("types", o -> "designer".equals(Store.text(o.get("type")))))),
                "type/designerEditor");

        // Articles (encyclopedia), designers' works and their likes.
        on(r -> Store.page(db().where("articles", o -> matches(r, o, "typeId=typeId?", "recommend=recommend?")),
                r.intParam(1, "page"), r.intParam(10, "pageSize")).get("list"), "encyclopediadecoration/list");
        on(r -> result(r, db().where("articles", o -> Shop.underType(r, o) && matches(r, o, "recommend=recommend?",
                "sizeType=sizeType?", "costType=costType?", "areaId=areaId?", "designerUserId=userId?")), true),
                "encyclopediadecoration/listV1");
        on(r -> result(r, Shop.reversed(db().where("articles", o -> matches(r, o, "designerUserId=userId")
                && Shop.underType(r, o))), true), "encyclopediadecoration/myList");
        on(r -> Shop.describeArticle(Store.text(add("articles", "userId", "img>imageList").run(r))),
                "encyclopediadecoration/save");
        on(r -> {
            update("articles", "id", "img>imageList").run(r);
            return Shop.describeArticle(r.need("id"));
        }, "encyclopediadecoration/update");
        on(r -> {
            delete("articles", "encyclopediaDecorationId|id").run(r);
            return db().single("typeIds");
        }, "encyclopediadecoration/delete");
        on(Shop::support, "encyclopediadecoration/add");
        on(Shop::supportState, "encyclopediadecoration/getState");

        // Sign-in and the account.
        on(Shop::sendCode, "API/loginSendCode", "API/sendCode");
        on(r -> {
            Shop.checkCode(r.need("phone"), r.need("code", "verifyCode"));
            return null;
        }, "API/checkCode");
        on(Shop::login, "API/userLogin", "API/userLoginV1");
        on(Shop::register, "API/register");
        on(Shop::resetPassword, "API/forgetPwdV1", "API/setLoginPwd", "API/updateLoginPwd");
        on(Shop::resetPhone, "API/resetPhone");
        on(Shop::setPayToken, "API/setPayToken");
        on(Shop::verifyPayToken, "API/verifyPaymentPassword");
        on(r -> Shop.userInfo(Shop.me(r)), "API/getInfo");
        on(Shop::updateUser, "API/updateUserInfo");
        on(Shop::cancelAccount, "API/cancellation");
        on(r -> {
            JsonObject o = new JsonObject();
            // Before any sign-in (a registration) there is no invitation to name.
            o.addProperty("fromCode", db().lastLogin == null ? null : Store.text(Shop.me(r).get("inviteCode")));
            return o;
        }, "validateCode/getFromCode");
        on(r -> {
            JsonElement id = add("certifications", "userId").run(r);
            Shop.me(r).addProperty("withType", 1);
            return id;
        }, "modules/mallcertification/save");
        on(add("accessRecords", null), "userappaccessrecord/save");

        // Addresses, bank cards, contacts, followers.
        on(Shop::saveAddress, "API/addAddress", "API/updateAddress");
        on(list("addresses", true, "@userId", "type=type?"), "API/addressList");
        on(delete("addresses", "id|addressId"), "API/deleteAddress");
        on(Shop::addBank, "API/createBank");
        on(list("banks", false, "@userId"), "API/bankList");
        on(list("bindings", true, "@pUserId"), "bindingrevenue/list");
        on(Shop::bind, "bindingrevenue/save");
        on(r -> {
            db().need("bindings", r.need("bindingRevenueId")).addProperty("nickName", r.need("name"));
            return null;
        }, "bindingrevenue/updateName");
        on(Shop::addContacts, "peersShare/add");
        on(list("contacts", true, "@userId", "status=status"), "peersShare/list");
        on(r -> {
            if (db().where("users", u -> r.need("phone").equals(Store.text(u.get("phone")))).isEmpty()) {
                throw new Fail("该手机号未注册");
            }
            return null;
        }, "peersShare/checkPhone");

        // Cart, orders, their steps and payment.
        on(Shop::addCart, "modules/mallcar/add");
        on(Shop::cartList, "modules/mallcar/list");
        on(Shop::updateCart, "modules/mallcar/update");
        on(Shop::deleteCart, "modules/mallcar/delete");
        on(Shop::orderFromCart, "modules/mallbigorder/createOrder");
        on(Shop::orderFromSkus, "bigOrder/ruleOrder", "modules/mallbigorder/directlyOrder");
        on(Shop::payOrder, "bigOrder/payOrder", "modules/mallbigorder/finalPayment");
        on(Shop::payTab, "bigOrder/payOrderTab");
        on(Shop::paySuccess, "bigOrder/paySuccess");
        on(Shop::orderList, "modules/mallbigorder/list");
        on(Shop::workerOrders, "modules/mallbigorder/workerList");
        on(Shop::orderNums, "modules/mallbigorder/nums");
        on(Shop::orderStep, "modules/mallbigorder/check", "modules/mallbigorder/caution",
                "modules/mallbigorder/checkDissent", "modules/mallbigorder/evaluation1",
                "modules/mallbigorder/measurementRecord");
        on(r -> {
            JsonObject o = Shop.order(r.need("id"));
            db().coll("orders").remove(o);
            return null;
        }, "modules/mallbigorder/delete");
        on(r -> {
            JsonObject o = Shop.order(r.need("id", "orderId"));
            o.addProperty("status", 15);
            Shop.addStep(o, 15, "订单已取消");
            return null;
        }, "modules/mallbigorder/cancel");
        on(Shop::progress, "modules/mallchart/list");
        on(Shop::addTab, "tab/addExtraCost1", "tab/addExtraCost2", "tab/addExtraCost3");
        on(r -> Store.page(db().where("tabs", o -> matches(r, o, "orderId=orderId", "type=type?")), 1, 1000),
                "tab/list");
        on(r -> {
            JsonObject o = Shop.order(r.need("orderId"));
            o.remove("sharedUserId");
            return null;
        }, "orderUser/cancelSharing");
        on(Shop::bindOrderUser, "orderUser/bindUser");
        on(Shop::addBill, "bill/addBill");
        on(Shop::refund, "modules/returnorder/save");
        on(list("refunds", true, "@userId"), "modules/returnorder/list");
        on(r -> Shop.refundOf(r.need("orderId")), "modules/returnorder/info");
        on(Shop::cancelRefund, "modules/returnorder/cancel");
        on(r -> Backend.str(String.valueOf(Store.money(Shop.paid(Shop.order(r.need("orderId")))))),
                "modules/returnorder/getReturnOrderMoney");
        on(list("qualityCards", false, "@userId"), "mass/list");

        // Coupons.
        on(list("coupons", true, "@userId"), "discount/list");
        on(Shop::usableCoupons, "discount/useList");
        on(r -> {
            String me = Shop.ownerId(r);
            db().coll("coupons").removeIf(c -> me.equals(Store.text(c.get("userId"))) && Store.num(c, "useStatus") != 1);
            return null;
        }, "discount/clearInvalid");

        // Wallet, points and messages.
        on(Shop::wallet, "API/profit");
        on(Shop::savings, "API/getSavingsList");
        on(list("bills", true, "@userId"), "money/userMoney");
        on(list("pointRecords", true, "@userId"), "point/userPoint");
        on(Shop::recharge, "API/recharge");
        on(Shop::withdraw, "API/userCash");
        on(Shop::changePoints, "API/change");
        on(Shop::messageCenter, "API/message");
        on(list("messages", true, "@userId", "type=type?"), "API/newsList");
        on(r -> {
            JsonObject o = new JsonObject();
            o.addProperty("num", Shop.unread(r, null).size());
            return o;
        }, "API/unReadNum");
        on(r -> {
            Shop.unread(r, r.param("type")).forEach(m -> m.addProperty("read", 1));
            return null;
        }, "API/readAll");
        on(delete("messages", "id"), "API/deleteMsgById");

        // What users publish: needs (seek), help, replies, follows, favourites, companies, projects,
        // settle-in requests, repairs, feedback and comments.
        on(Shop.posting(add("seeks", "userId", "image>imageList"), "seeks"), "seek/addSeek");
        on(Shop::seekList, "seek/seekList");
        on(Shop::mySeeks, "seek/mySeek");
        on(Shop.posting(update("seeks", "id", "image>imageList"), "seeks"), "modules/mallseek/update");
        on(delete("seeks", "id"), "modules/mallseek/delete");
        on(Shop.posting(add("helps", "userId", "pic>picList"), "helps"), "help/addHelp");
        on(Shop::helpList, "help/helpList");
        on(Shop.posting(update("helps", "id", "pic>picList"), "helps"), "modules/mallhelp/update");
        on(delete("helps", "id"), "modules/mallhelp/delete");
        on(Shop::reply, "help/reply");
        on(list("replies", true, "helpId=helpId?", "seekId=seekId?"), "help/replyList");
        on(Shop::follow, "follow/follow");
        on(Shop::unfollow, "follow/overFollow");
        on(Shop::collect, "collect/collect");
        on(list("collects", true, "@userId", "type=type?"), "collect/collectList");
        on(delete("collects", "id"), "collect/cancel");
        on(r -> {
            String me = Shop.ownerId(r);
            db().coll("collects").removeIf(c -> me.equals(Store.text(c.get("userId")))
                    && matches(r, c, "goodsId=goodsId?", "groupId=groupId?", "type=type?"));
            return null;
        }, "collect/over");
        on(Shop::companies, "decorationcompany/homePageList");
        on(r -> Shop.describePlace("companies", Store.text(add("companies", "userId", "img>imageList").run(r))),
                "decorationcompany/save");
        on(r -> {
            update("companies", "id", "img>imageList").run(r);
            return Shop.describePlace("companies", r.need("id"));
        }, "decorationcompany/update");
        on(delete("companies", "id|decorationCompanyId"), "decorationcompany/delete");
        on(r -> result(r, db().where("projects", o -> matches(r, o, "uId=userId", "cityId=cityId?", "areaId=areaId?",
                "searchKey~name") && Shop.projectOfSort(r.param("sort"), o)), true), "workclothes/appList");
        on(r -> Shop.describePlace("projects", Store.text(add("projects", "userId", "img>imageList").run(r))),
                "workclothes/save");
        on(r -> {
            update("projects", "id", "img>imageList").run(r);
            return Shop.describePlace("projects", r.need("id"));
        }, "workclothes/update");
        on(delete("projects", "workClothesId|id"), "workclothes/delete");
        on(r -> {
            String id = r.param("id");
            if (id == null) {
                id = Store.text(add("joins", "userId").run(r));
            } else {
                update("joins", "id").run(r);
            }
            return Shop.describePlace("joins", id);
        }, "join/addJoin");
        on(list("joins", true, "@userId"), "join/joinList");
        on(r -> {
            List<JsonObject> mine = db().where("joins", o -> matches(r, o, "@userId"));
            if (mine.isEmpty()) {
                return null;
            }
            // As JoinInfoEntity reads it: the company under companyName, the area by its name.
            JsonObject o = mine.get(mine.size() - 1).deepCopy();
            o.add("companyName", o.get("name"));
            o.addProperty("address", Shop.placeName("area", Store.text(o.get("areaId"))));
            return o;
        }, "join/info");
        on(delete("joins", "id"), "join/delete");
        on(add("repairs", "userId", "image>imageList"), "sale/save");
        on(list("repairs", true, "@userId"), "sale/list");
        on(delete("repairs", "saleId|id"), "sale/delete");
        on(add("recruits", null), "recruit/save");
        on(add("feedback", "userId", "photos>imageList"), "exclusivecustomerservice/feedback");
        on(add("opinions", null, "img>imageList"), "opinion/sendOpinion");

        // Uploads.
        on(Shop::upload, "file/upload", "file/uploadMovie");
    }
}
