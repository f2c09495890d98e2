package com.ixvera.haidao.server;

/*
 * Stand-in for the app's outside HTTP API (not part of the app): catalogue.
 * Banners, home lists, categories, search, video goods, goods detail and parts, favourites,
 * seckill sessions and reminders, new/pre-sale and group lists, teams, evaluations, platform
 * coupons, the product QR scan and the points-mall catalogue.
 */

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class GoodsApi {

    public static void register(ApiServer api) {
        Store s = api.getStore();

        // ---- home ----

        api.route("banner/queryBannerByType", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject b : s.where("banners", "type", "1")) {
                out.add(banner(s, b));
            }
            return out;
        });

        api.route("dict/queryListByCode", r -> {
            // Without a code the home categories are meant; "afterType" gives the after-sale types.
            String code = r.p("code");
            JSONArray out = new JSONArray();
            if (code.toLowerCase().contains("after") || code.toLowerCase().contains("refund")) {
                for (JSONObject d : s.t("afterTypes")) {
                    out.add(d);
                }
            } else {
                for (JSONObject c : s.t("categories")) {
                    JSONObject o = new JSONObject(true);
                    o.put("id", c.getString("id"));
                    o.put("title", c.getString("categoryName"));
                    o.put("value", c.getString("id"));
                    o.put("categoryName", c.getString("categoryName"));
                    o.put("categoryPic", s.pic(c.getString("categoryPic")));
                    out.add(o);
                }
            }
            return out;
        });

        api.route("goods/queryGoodsHomeV2", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject g : s.t("goods")) {
                if (g.getBooleanValue("home") && listed(g)) {
                    rows.add(goodsRow(s, g));
                }
            }
            return Store.page(rows, r);
        });

        api.route("goods/queryGoodsPreSale", r -> promoPage(s, r, 4));
        api.route("goods/queryGoodsTeam", r -> promoPage(s, r, 5));

        api.route("goods/queryGoodsByCity", r -> {
            // Hot in the city: the goods bought most to addresses there (every city when none is given).
            JSONObject sold = new JSONObject();
            for (JSONObject o : s.t("orders")) {
                if (o.getIntValue("orderStatus") >= 2 && str(o, "addressDetail").contains(r.p("city"))) {
                    for (JSONObject l : OrderApi.lines(o)) {
                        sold.put(l.getString("goodsId"), sold.getIntValue(l.getString("goodsId")) + l.getIntValue("num"));
                    }
                }
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject g : s.t("goods")) {
                if (listed(g) && sold.containsKey(g.getString("id"))) {
                    rows.add(goodsRow(s, g));
                }
            }
            rows.sort(Comparator.comparingInt((JSONObject o) -> sold.getIntValue(o.getString("goodsId"))).reversed());
            return Store.page(rows, r);
        });

        api.route("hotSearch/list", r -> {
            JSONArray out = new JSONArray();
            for (Object k : s.seed.getJSONArray("hotSearch")) {
                JSONObject o = new JSONObject(true);
                o.put("keyword", k);
                out.add(o);
            }
            return out;
        });

        api.route("goods/queryGoodsByKeyWords", r -> {
            String kw = r.p("keywords").toLowerCase();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject g : s.t("goods")) {
                if (!listed(g)) {
                    continue;
                }
                JSONObject cat = s.find("categories2", g.getString("categoryId"));
                String text = (g.getString("goodsName") + " " + (cat == null ? "" : cat.getString("categoryName"))).toLowerCase();
                if (kw.isEmpty() || text.contains(kw)) {
                    rows.add(goodsRow(s, g));
                }
            }
            return Store.page(rows, r);
        });

        // ---- categories ----

        api.route("goodsCategory/queryHomeCategory", r -> categories(s, false));
        api.route("goodsCategory/queryFirstCategory", r -> categories(s, true));

        api.route("goodsCategory/querySecondCategory", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject c : s.t("categories2")) {
                boolean hasVideo = false;
                for (JSONObject g : s.where("goods", "categoryId", c.getString("id"))) {
                    hasVideo |= listed(g) && !str(g, "video").isEmpty();
                }
                if (hasVideo) {
                    JSONObject o = new JSONObject(true);
                    o.put("id", c.getString("id"));
                    o.put("categoryName", c.getString("categoryName"));
                    out.add(o);
                }
            }
            return out;
        });

        api.route("goods/queryGoodsByCategoryId", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject g : s.t("goods")) {
                if (listed(g) && (!r.has("categoryId") || inCategory(s, g, r.p("categoryId")))) {
                    rows.add(goodsRow(s, g));
                }
            }
            sort(rows, r.p("sortType"));
            return Store.page(rows, r);
        });

        api.route("goods/queryIntegralByCategoryId", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject g : s.t("goods")) {
                if (g.getBooleanValue("integral") && onShelf(g)
                        && (!r.has("categoryId") || inCategory(s, g, r.p("categoryId")))) {
                    rows.add(goodsRow(s, g));
                }
            }
            sort(rows, r.p("sortType"));
            return Store.page(rows, r);
        });

        // ---- video ----

        api.route("goods/queryGoodsShopping", r -> videoPage(s, r));

        // ---- detail ----

        api.route("goods/queryGoodsById", r -> {
            JSONObject g = s.get("goods", r.need("id"), "商品不存在");
            boolean points = "2".equals(r.p("integralOrCommon"));
            if (!onShelf(g) || points != g.getBooleanValue("integral")) {
                throw new ApiServer.ApiException(0, "商品已下架");
            }
            JSONObject u = r.optUser();
            if (u != null && !points) {
                MineApi.footprint(s, u.getString("id"), g.getString("id"));
            }
            return detail(s, g, u);
        });

        api.route("goods/queryPartsGoods", r -> {
            JSONObject g = s.get("goods", r.need("id"), "商品不存在");
            List<JSONObject> rows = new ArrayList<>();
            JSONArray parts = g.getJSONArray("parts");
            if (parts != null) {
                for (Object pid : parts) {
                    JSONObject p = s.find("goods", String.valueOf(pid));
                    if (p == null || !onShelf(p)) {
                        continue;
                    }
                    for (JSONObject sku : skus(s, p)) {
                        JSONObject o = skuBean(s, p, sku, false);
                        o.put("goodsName", p.getString("goodsName"));
                        o.put("picture", s.pic(p.getString("picture")));
                        rows.add(o);
                    }
                }
            }
            return Store.page(rows, r).getJSONArray("records");
        });

        api.route("collection/addOrCancel", r -> {
            String uid = r.uid();
            String id = r.need("id");
            String type = "0".equals(r.p("type")) ? "0" : "1";
            if ("0".equals(type)) {
                s.get("shops", id, "海钓堂不存在");
            } else {
                s.get("goods", id, "商品不存在");
            }
            JSONObject c = collection(s, uid, type, id);
            if (c != null) {
                s.t("collections").remove(c);
                return new ApiServer.Reply("已取消收藏", null);
            }
            c = new JSONObject(true);
            c.put("id", s.newId());
            c.put("userId", uid);
            c.put("type", type);
            c.put("targetId", id);
            c.put("createTime", Store.now());
            s.t("collections").add(0, c);
            return new ApiServer.Reply("收藏成功", null);
        });

        api.route("goodsNotice/goodsNotice", r -> {
            String uid = r.uid();
            String gid = r.need("goodsId");
            for (JSONObject n : s.where("goodsNotices", "userId", uid)) {
                if (gid.equals(n.getString("goodsId"))) {
                    s.t("goodsNotices").remove(n);
                    return new ApiServer.Reply("已取消通知", null);
                }
            }
            JSONObject n = new JSONObject(true);
            n.put("id", s.newId());
            n.put("userId", uid);
            n.put("goodsId", gid);
            s.t("goodsNotices").add(n);
            return new ApiServer.Reply("到货后将通知您", null);
        });

        api.route("evaluate/queryEvaluateList", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject e : s.where("evaluations", "goodsId", r.p("goodsId"))) {
                rows.add(evaluateBean(s, e));
            }
            return Store.page(rows, r);
        });

        // ---- teams ----

        api.route("teamActivity/list", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject t : openTeams(s, r.p("goodsId"))) {
                out.add(teamBean(s, t));
            }
            return out;
        });

        api.route("teamActivity/queryByFoundId", r -> {
            JSONObject t = s.get("teams", r.p("foundId"), "拼团不存在");
            JSONObject o = teamBean(s, t);
            JSONArray members = new JSONArray();
            for (Object m : t.getJSONArray("members")) {
                JSONObject mu = s.find("users", String.valueOf(m));
                JSONObject h = new JSONObject(true);
                h.put("headPic", mu == null ? "" : s.pic(mu.getString("avatar")));
                h.put("nickName", mu == null ? "" : mu.getString("nickname"));
                members.add(h);
            }
            o.put("list", members);
            o.put("needer", t.getIntValue("needer"));
            o.put("lackNum", String.valueOf(Math.max(0, t.getIntValue("needer") - t.getJSONArray("members").size())));
            o.put("goodsId", t.getString("goodsId"));
            return o;
        });

        // ---- seckill ----

        api.route("seckill/getNowSeckillTimeList", r -> {
            List<JSONObject> rows = new ArrayList<>();
            JSONObject u = r.optUser();
            for (JSONObject t : s.t("seckillTimes")) {
                if (state(t) == 0) {
                    for (JSONObject item : s.where("seckillItems", "seckillTimeId", t.getString("seckillTimeId"))) {
                        rows.add(limitBean(s, item, t, u));
                    }
                }
            }
            return Store.page(rows, r);
        });

        api.route("seckill/getNowSeckillTime", r -> {
            for (JSONObject t : s.t("seckillTimes")) {
                if (state(t) == 0) {
                    return Store.fmt(end(t));
                }
            }
            return "";
        });

        api.route("seckill/getSeckillTime", r -> timeSlots(s, 1));
        api.route("seckill/getOtherSeckillTime", r -> timeSlots(s, 2));

        api.route("seckill/getBeginStartList", r -> {
            JSONObject t = s.first("seckillTimes", "seckillTimeId", r.p("seckillTimeId"));
            return slotItems(s, r, t);
        });

        api.route("seckill/getOtherSeckillTimeList", r -> {
            JSONObject t = null;
            for (JSONObject x : s.t("seckillTimes")) {
                if (label(x).equals(r.p("time")) || x.getString("seckillTimeId").equals(r.p("time"))) {
                    t = x;
                }
            }
            return slotItems(s, r, t);
        });

        api.route("seckill/remind", r -> {
            String uid = r.uid();
            JSONObject item = s.get("seckillItems", r.need("seckillId"), "秒杀商品不存在");
            for (JSONObject m : s.where("reminds", "userId", uid)) {
                if (item.getString("id").equals(m.getString("seckillId"))) {
                    s.t("reminds").remove(m);
                    return new ApiServer.Reply("已取消提醒", null);
                }
            }
            JSONObject m = new JSONObject(true);
            m.put("id", s.newId());
            m.put("userId", uid);
            m.put("seckillId", item.getString("id"));
            s.t("reminds").add(m);
            return new ApiServer.Reply("设置提醒成功，开抢前将通知您", null);
        });

        // ---- coupons (platform side) ----

        api.route("coupon/queryHomePageList", r -> {
            JSONObject u = r.optUser();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : s.t("coupons")) {
                if (c.getBooleanValue("platform")) {
                    JSONObject o = couponBean(s, c, null);
                    o.put("receivedStatus", u != null && ownedCoupon(s, u.getString("id"), c.getString("id")) != null ? "1" : "0");
                    rows.add(o);
                }
            }
            return Store.page(rows, r);
        });

        api.route("coupon/addCouponsById", r -> {
            String uid = r.uid();
            String cid = r.need("id");
            JSONObject c = s.get("coupons", cid, "优惠券不存在");
            if (ownedCoupon(s, uid, cid) != null) {
                throw new ApiServer.ApiException(0, "您已领取过该优惠券");
            }
            giveCoupon(s, uid, c);
            return new ApiServer.Reply("领取成功", null);
        });

        // ---- QR ----

        api.route("goods/queryQrCodeGoodsById", r -> {
            JSONObject out = new JSONObject(true);
            JSONObject code = s.first("qrCodes", "code", r.p("id"));
            if (code == null) {
                out.put("key1", "1");
                out.put("key2", "无效的二维码");
                return out;
            }
            if (str(code, "goodsId").isEmpty()) {
                // A code with no goods bound yet: the app shows its "暂未绑定商品信息" popup.
                out.put("key1", "2");
                out.put("key2", "该二维码暂未绑定商品信息");
                return out;
            }
            JSONObject g = s.get("goods", code.getString("goodsId"), "商品不存在");
            JSONObject owner = s.find("users", code.getString("ownerId"));
            JSONObject k2 = new JSONObject(true);
            k2.put("goodsName", g.getString("goodsName"));
            k2.put("picture", s.pic(g.getString("picture")));
            k2.put("price", price(s, g));
            k2.put("goodsAscription", owner == null ? "" : owner.getString("nickname"));
            k2.put("mobile", owner == null ? "" : AccountApi.mask(owner.getString("mobile")));
            JSONObject addr = owner == null ? null : OrderApi.defaultAddress(s, owner.getString("id"));
            k2.put("address", addr == null ? "" : OrderApi.fullAddress(addr));
            out.put("key1", "3");
            out.put("key2", k2);
            return out;
        });
    }

    // ---- goods helpers ----

    static String str(JSONObject o, String k) {
        String v = o.getString(k);
        return v == null ? "" : v;
    }

    static boolean onShelf(JSONObject g) {
        return !g.containsKey("onShelf") || g.getBooleanValue("onShelf");
    }

    /** Shown in the ordinary lists: on the shelf, not a points item, not a seckill-only item, not a bare part. */
    static boolean listed(JSONObject g) {
        return onShelf(g) && !g.getBooleanValue("integral") && g.getIntValue("promotionType") != 1
                && !g.getBooleanValue("partOnly");
    }

    static boolean inCategory(Store s, JSONObject g, String categoryId) {
        String cid = str(g, "categoryId");
        if (cid.equals(categoryId)) {
            return true;
        }
        JSONObject c2 = s.find("categories2", cid);
        return c2 != null && categoryId.equals(c2.getString("parentId"));
    }

    static List<JSONObject> skus(Store s, JSONObject g) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray arr = g.getJSONArray("skus");
        if (arr != null) {
            for (int i = 0; i < arr.size(); i++) {
                out.add(arr.getJSONObject(i));
            }
        }
        return out;
    }

    static JSONObject sku(Store s, JSONObject g, String skuId) {
        for (JSONObject k : skus(s, g)) {
            if (k.getString("id").equals(skuId)) {
                return k;
            }
        }
        List<JSONObject> all = skus(s, g);
        if ((skuId == null || skuId.isEmpty() || "null".equals(skuId)) && !all.isEmpty()) {
            return all.get(0);
        }
        throw new ApiServer.ApiException(0, "商品规格不存在");
    }

    static int stock(Store s, JSONObject g) {
        JSONObject item = runningSeckill(s, g.getString("id"));
        if (item != null) {
            return item.getIntValue("stock") - item.getIntValue("sold");
        }
        int n = 0;
        for (JSONObject k : skus(s, g)) {
            n += k.getIntValue("stock");
        }
        return n;
    }

    /** The lowest SKU price (the seckill price while a seckill item of the goods exists). */
    static String price(Store s, JSONObject g) {
        JSONObject item = seckillItem(s, g.getString("id"));
        if (item != null) {
            return Store.money(Store.dec(item.getString("price")));
        }
        BigDecimal min = null;
        for (JSONObject k : skus(s, g)) {
            BigDecimal p = Store.dec(k.getString("price"));
            if (min == null || p.compareTo(min) < 0) {
                min = p;
            }
        }
        if (g.getBooleanValue("integral")) {
            return min == null ? "0" : min.setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
        }
        return Store.money(min == null ? BigDecimal.ZERO : min);
    }

    /** The unit price of one SKU for an order: seckill price, team price (team=true) or SKU price. */
    static BigDecimal unitPrice(Store s, JSONObject g, JSONObject sku, boolean team) {
        JSONObject item = seckillItem(s, g.getString("id"));
        if (item != null) {
            return Store.dec(item.getString("price"));
        }
        if (team && sku.getString("teamCurrentPrice") != null) {
            return Store.dec(sku.getString("teamCurrentPrice"));
        }
        return Store.dec(sku.getString("price"));
    }

    static int evaluateCnt(Store s, String goodsId) {
        return s.where("evaluations", "goodsId", goodsId).size();
    }

    /** The list row: the union of HomeGoodsBean, SearchResultBean, ItemVideoBean, FootBean keys. */
    static JSONObject goodsRow(Store s, JSONObject g) {
        JSONObject o = new JSONObject(true);
        o.put("goodsId", g.getString("id"));
        o.put("id", g.getString("id"));
        o.put("goodsName", g.getString("goodsName"));
        o.put("picture", s.pic(g.getString("picture")));
        o.put("price", price(s, g));
        o.put("linePrice", Store.money(Store.dec(g.getString("linePrice"))));
        o.put("sales", g.getIntValue("sales"));
        o.put("realSales", g.getIntValue("sales"));
        o.put("evaluateCnt", evaluateCnt(s, g.getString("id")));
        o.put("highPraiseRate", g.getIntValue("highPraiseRate"));
        o.put("giveTicket", g.getIntValue("giveTicket"));
        o.put("promotionType", g.getIntValue("promotionType"));
        o.put("needer", g.getIntValue("needer"));
        List<JSONObject> teams = openTeams(s, g.getString("id"));
        o.put("teamId", teams.isEmpty() ? "" : teams.get(0).getString("id"));
        o.put("videoShopping", s.pic(str(g, "video")));
        o.put("videoPic", s.pic(str(g, "videoPic")));
        return o;
    }

    private static void sort(List<JSONObject> rows, String sortType) {
        if ("1".equals(sortType)) {
            rows.sort(Comparator.comparing((JSONObject o) -> Store.dec(o.getString("price"))));
        } else if ("2".equals(sortType)) {
            rows.sort(Comparator.comparingInt((JSONObject o) -> o.getIntValue("sales")).reversed());
        } else if ("3".equals(sortType)) {
            rows.sort(Comparator.comparingInt((JSONObject o) -> o.getIntValue("highPraiseRate")).reversed());
        }
    }

    private static JSONObject promoPage(Store s, ApiServer.Req r, int type) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject g : s.t("goods")) {
            if (listed(g) && g.getIntValue("promotionType") == type) {
                rows.add(goodsRow(s, g));
            }
        }
        return Store.page(rows, r);
    }

    private static JSONObject videoPage(Store s, ApiServer.Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject g : s.t("goods")) {
            if (listed(g) && !str(g, "video").isEmpty()
                    && (!r.has("categoryId") || inCategory(s, g, r.p("categoryId")))) {
                rows.add(goodsRow(s, g));
            }
        }
        return Store.page(rows, r);
    }

    private static JSONArray categories(Store s, boolean integral) {
        JSONArray out = new JSONArray();
        for (JSONObject c : s.t("categories")) {
            boolean any = false;
            for (JSONObject g : s.t("goods")) {
                if (inCategory(s, g, c.getString("id")) && onShelf(g)
                        && (integral ? g.getBooleanValue("integral") : listed(g))) {
                    any = true;
                }
            }
            if (!any) {
                continue;
            }
            JSONObject o = new JSONObject(true);
            o.put("id", c.getString("id"));
            o.put("categoryName", c.getString("categoryName"));
            o.put("categoryPic", s.pic(c.getString("categoryPic")));
            JSONArray children = new JSONArray();
            for (JSONObject c2 : s.where("categories2", "parentId", c.getString("id"))) {
                JSONObject k = new JSONObject(true);
                k.put("id", c2.getString("id"));
                k.put("categoryName", c2.getString("categoryName"));
                k.put("categoryPic", s.pic(c2.getString("categoryPic")));
                children.add(k);
            }
            o.put("children", children);
            out.add(o);
        }
        return out;
    }

    private static JSONObject banner(Store s, JSONObject b) {
        JSONObject o = new JSONObject(true);
        o.put("id", b.getString("id"));
        o.put("imgUrl", s.pic(b.getString("imgUrl")));
        o.put("linkType", b.getString("linkType"));
        String target = str(b, "targetId");
        // A web target is a page of this server unless it is a full URL.
        o.put("targetId", "3".equals(b.getString("linkType")) ? s.pic(target) : target);
        o.put("goodsId", "1".equals(b.getString("linkType")) ? target : "");
        return o;
    }

    static JSONObject skuBean(Store s, JSONObject g, JSONObject sku, boolean detail) {
        JSONObject o = new JSONObject(true);
        o.put("id", sku.getString("id"));
        o.put("skuId", sku.getString("id"));
        o.put("goodsId", g.getString("id"));
        o.put("skuName", sku.getString("skuName"));
        JSONObject item = seckillItem(s, g.getString("id"));
        if (item != null) {
            o.put("price", Store.money(Store.dec(item.getString("price"))));
            o.put("stock", item.getIntValue("stock") - item.getIntValue("sold"));
        } else {
            o.put("price", g.getBooleanValue("integral") ? sku.getString("price")
                    : Store.money(Store.dec(sku.getString("price"))));
            o.put("stock", sku.getIntValue("stock"));
        }
        o.put("teamCurrentPrice", sku.getString("teamCurrentPrice") == null ? o.getString("price")
                : Store.money(Store.dec(sku.getString("teamCurrentPrice"))));
        o.put("realSales", sku.getIntValue("sales"));
        o.put("picture", s.pic(sku.getString("picture") == null ? g.getString("picture") : sku.getString("picture")));
        o.put("num", 0);
        return o;
    }

    static JSONObject detail(Store s, JSONObject g, JSONObject u) {
        String gid = g.getString("id");
        JSONObject o = new JSONObject(true);
        o.put("id", gid);
        o.put("goodsId", gid);
        o.put("goodsName", g.getString("goodsName"));
        o.put("introduction", str(g, "introduction"));
        o.put("picture", s.pic(g.getString("picture")));
        o.put("price", price(s, g));
        o.put("linePrice", Store.money(Store.dec(g.getString("linePrice"))));
        o.put("shippingDesc", Store.dec(g.getString("shippingMoney")).signum() == 0 ? "包邮"
                : "运费¥" + Store.money(Store.dec(g.getString("shippingMoney"))));
        o.put("shippingMoney", Store.money(Store.dec(g.getString("shippingMoney"))));
        o.put("giverFishTicket", g.getIntValue("giveTicket"));
        o.put("realSales", g.getIntValue("sales"));
        o.put("stock", stock(s, g));
        o.put("promotionType", g.getIntValue("promotionType"));
        o.put("needer", g.getIntValue("needer"));
        JSONArray skuList = new JSONArray();
        for (JSONObject k : skus(s, g)) {
            skuList.add(skuBean(s, g, k, true));
        }
        o.put("skuList", skuList);
        JSONArray teamList = new JSONArray();
        for (JSONObject t : openTeams(s, gid)) {
            teamList.add(teamBean(s, t));
        }
        o.put("teamFoundList", teamList);
        o.put("teamFoundNum", teamList.size());
        JSONObject addr = u == null ? null : OrderApi.defaultAddress(s, u.getString("id"));
        o.put("defaultAddress", addr == null ? "" : OrderApi.fullAddress(addr));
        o.put("addressId", addr == null ? "" : addr.getString("id"));
        List<JSONObject> evals = s.where("evaluations", "goodsId", gid);
        o.put("evaluateCount", evals.size());
        JSONArray evalList = new JSONArray();
        for (int i = 0; i < evals.size() && i < 2; i++) {
            evalList.add(evaluateBean(s, evals.get(i)));
        }
        o.put("evaluateList", evalList);
        o.put("isCollection", u != null && collection(s, u.getString("id"), "1", gid) != null ? 1 : 0);
        JSONArray bannerList = new JSONArray();
        for (JSONObject b : s.where("banners", "type", "3")) {
            JSONObject bo = new JSONObject(true);
            bo.put("imgUrl", s.pic(b.getString("imgUrl")));
            bo.put("goodsId", str(b, "targetId"));
            bannerList.add(bo);
        }
        o.put("bannerGoodsVOS", bannerList);
        o.put("descriptionUrl", s.pics(str(g, "descImgs")));
        o.put("imgIdArray", s.pics(str(g, "imgs")));
        o.put("videoPic", s.pic(str(g, "videoPic")));
        o.put("videoUrl", s.pic(str(g, "video")));
        o.put("preSaleSum", g.getIntValue("preSaleSum"));
        o.put("preSaleStartTime", g.containsKey("preSaleDays")
                ? Store.fmt(SEED_START + g.getLongValue("preSaleDays") * 86400000L) : "");
        JSONObject running = runningSeckill(s, gid);
        o.put("seckillEndTime", running == null ? ""
                : Store.fmt(end(s.first("seckillTimes", "seckillTimeId", running.getString("seckillTimeId")))));
        JSONArray parts = g.getJSONArray("parts");
        o.put("isHaveParts", parts != null && !parts.isEmpty() ? 1 : 0);
        o.put("skuListBeanList", new JSONArray());
        o.put("goodsSkuList", new JSONArray());
        return o;
    }

    static JSONObject evaluateBean(Store s, JSONObject e) {
        JSONObject u = s.find("users", e.getString("userId"));
        JSONObject o = new JSONObject(true);
        o.put("id", e.getString("id"));
        o.put("goodsId", e.getString("goodsId"));
        o.put("nickName", u == null ? str(e, "nickName") : u.getString("nickname"));
        o.put("avatar", s.pic(u == null ? str(e, "avatar") : u.getString("avatar")));
        o.put("headPic", o.getString("avatar"));
        o.put("star", e.getIntValue("star"));
        o.put("content", str(e, "content"));
        o.put("skuName", str(e, "skuName"));
        o.put("imgs", s.pics(str(e, "imgs")));
        o.put("createTime", str(e, "createTime"));
        return o;
    }

    static JSONObject collection(Store s, String uid, String type, String targetId) {
        for (JSONObject c : s.where("collections", "userId", uid)) {
            if (type.equals(c.getString("type")) && targetId.equals(c.getString("targetId"))) {
                return c;
            }
        }
        return null;
    }

    // ---- teams ----

    static List<JSONObject> openTeams(Store s, String goodsId) {
        List<JSONObject> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JSONObject t : s.where("teams", "goodsId", goodsId)) {
            if (t.getIntValue("status") == 0 && Store.parse(t.getString("foundEndTime")) > now) {
                out.add(t);
            }
        }
        return out;
    }

    static JSONObject teamBean(Store s, JSONObject t) {
        JSONObject leader = s.find("users", t.getString("leaderId"));
        JSONObject o = new JSONObject(true);
        o.put("id", t.getString("id"));
        o.put("foundEndTime", t.getString("foundEndTime"));
        o.put("nickName", leader == null ? "" : leader.getString("nickname"));
        o.put("headPic", leader == null ? "" : s.pic(leader.getString("avatar")));
        o.put("followCnt", Math.max(0, t.getIntValue("needer") - t.getJSONArray("members").size()));
        return o;
    }

    // ---- seckill: sessions are placed relative to the server start ----

    static long start(JSONObject t) {
        return SEED_START + t.getLongValue("startOffsetMin") * 60000L;
    }

    static long end(JSONObject t) {
        return start(t) + t.getLongValue("durationMin") * 60000L;
    }

    /** 0 running, 1 starts within a day, 2 starts later, 3 over. */
    static int state(JSONObject t) {
        long now = System.currentTimeMillis();
        if (now >= end(t)) {
            return 3;
        }
        if (now >= start(t)) {
            return 0;
        }
        return start(t) - now < 86400000L ? 1 : 2;
    }

    static String label(JSONObject t) {
        return new SimpleDateFormat(state(t) == 2 ? "MM-dd HH:mm" : "HH:mm").format(new Date(start(t)));
    }

    /** The start of the hour the server started in, so session times read as whole hours. */
    static final long SEED_START = System.currentTimeMillis() / 3600000L * 3600000L;

    /** The seckill item of a goods whose session is running or still to come, if any. */
    static JSONObject seckillItem(Store s, String goodsId) {
        JSONObject later = null;
        for (JSONObject item : s.where("seckillItems", "goodsId", goodsId)) {
            JSONObject t = s.first("seckillTimes", "seckillTimeId", item.getString("seckillTimeId"));
            if (t != null && state(t) == 0) {
                return item;
            }
            if (t != null && state(t) != 3 && later == null) {
                later = item;
            }
        }
        return later;
    }

    static JSONObject runningSeckill(Store s, String goodsId) {
        JSONObject item = seckillItem(s, goodsId);
        if (item == null) {
            return null;
        }
        JSONObject t = s.first("seckillTimes", "seckillTimeId", item.getString("seckillTimeId"));
        return state(t) == 0 ? item : null;
    }

    private static JSONArray timeSlots(Store s, int wanted) {
        JSONArray out = new JSONArray();
        for (JSONObject t : s.t("seckillTimes")) {
            if (state(t) == wanted) {
                JSONObject o = new JSONObject(true);
                o.put("seckillTimeId", t.getString("seckillTimeId"));
                o.put("time", label(t));
                out.add(o);
            }
        }
        return out;
    }

    private static JSONObject slotItems(Store s, ApiServer.Req r, JSONObject t) {
        List<JSONObject> rows = new ArrayList<>();
        if (t != null) {
            JSONObject u = r.optUser();
            for (JSONObject item : s.where("seckillItems", "seckillTimeId", t.getString("seckillTimeId"))) {
                rows.add(limitBean(s, item, t, u));
            }
        }
        return Store.page(rows, r);
    }

    private static JSONObject limitBean(Store s, JSONObject item, JSONObject t, JSONObject u) {
        JSONObject g = s.find("goods", item.getString("goodsId"));
        JSONObject o = new JSONObject(true);
        o.put("id", item.getString("id"));
        o.put("goodsId", item.getString("goodsId"));
        o.put("goodsPicture", g == null ? "" : s.pic(g.getString("picture")));
        o.put("goodsName", g == null ? "" : g.getString("goodsName"));
        o.put("stock", item.getIntValue("stock") - item.getIntValue("sold"));
        o.put("originalStock", item.getIntValue("stock"));
        o.put("seckillNum", item.getIntValue("sold"));
        o.put("price", Store.money(Store.dec(item.getString("price"))));
        o.put("linePrice", g == null ? "" : Store.money(Store.dec(g.getString("linePrice"))));
        o.put("startTime", label(t));
        o.put("start", new SimpleDateFormat("yyyy-MM-ddHH:mm:ss").format(new Date(start(t))));
        o.put("endTime", Store.fmt(end(t)));
        boolean reminded = false;
        if (u != null) {
            for (JSONObject m : s.where("reminds", "userId", u.getString("id"))) {
                reminded |= item.getString("id").equals(m.getString("seckillId"));
            }
        }
        o.put("isRemind", reminded ? "1" : "0");
        return o;
    }

    // ---- coupons ----

    static JSONObject ownedCoupon(Store s, String uid, String couponId) {
        for (JSONObject c : s.where("userCoupons", "userId", uid)) {
            if (couponId.equals(c.getString("couponId"))) {
                return c;
            }
        }
        return null;
    }

    static JSONObject giveCoupon(Store s, String uid, JSONObject c) {
        JSONObject uc = new JSONObject(true);
        uc.put("id", s.newId());
        uc.put("userId", uid);
        uc.put("couponId", c.getString("id"));
        uc.put("status", "0");
        uc.put("createTime", Store.now());
        uc.put("endTime", Store.fmt(System.currentTimeMillis() + c.getLongValue("validDays") * 86400000L));
        s.t("userCoupons").add(0, uc);
        return uc;
    }

    /** DiscountBean; uc (the user's copy) may be null for the platform list. */
    static JSONObject couponBean(Store s, JSONObject c, JSONObject uc) {
        JSONObject o = new JSONObject(true);
        o.put("id", uc == null ? c.getString("id") : uc.getString("id"));
        o.put("couponId", uc == null ? c.getString("id") : uc.getString("id"));
        if (uc != null) {
            o.put("name", c.getString("name"));
        }
        o.put("couponName", c.getString("name"));
        o.put("money", Store.money(Store.dec(c.getString("money"))));
        o.put("atLeast", Store.money(Store.dec(c.getString("atLeast"))));
        o.put("useTypeName", Store.dec(c.getString("atLeast")).signum() == 0 ? "无门槛"
                : "满" + Store.dec(c.getString("atLeast")).stripTrailingZeros().toPlainString() + "元可用");
        o.put("endTime", uc == null ? Store.fmt(System.currentTimeMillis() + c.getLongValue("validDays") * 86400000L)
                : uc.getString("endTime"));
        o.put("status", uc == null ? "0" : uc.getString("status"));
        o.put("receivedStatus", uc == null ? "0" : "1");
        return o;
    }
}
