package com.ixvera.haidao.server;

/*
 * Stand-in for the app's outside HTTP API (not part of the app): fishing.
 * Halls (海钓堂) with pits per date and numbered seats, fish tickets (book, pay, cancel, open the
 * water-gift packet), and the hall owner's side: hall info, publishing/stopping/deleting pits,
 * per-date ticket sales, seat statistics, account, flow records.
 * Ticket status: 0 unpaid, 1 paid, 2 cancelled.
 */

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

public class FishApi {

    public static void register(ApiServer api) {
        Store s = api.getStore();

        // ---- halls ----

        api.route("shop/queryShopById", r -> {
            JSONObject shop = s.get("shops", r.has("shopId") ? r.p("shopId") : r.need("id"), "海钓堂不存在");
            shop.put("viewsCnt", shop.getIntValue("viewsCnt") + 1);
            JSONObject o = shopRow(s, shop, r);
            JSONObject u = r.optUser();
            o.put("isCollection", u != null && GoodsApi.collection(s, u.getString("id"), "0", shop.getString("id")) != null ? "1" : "0");
            o.put("viewsCnt", String.valueOf(shop.getIntValue("viewsCnt")));
            o.put("mobile", shop.getString("mobile"));
            o.put("openStart", GoodsApi.str(shop, "openStart"));
            o.put("playWay", GoodsApi.str(shop, "playWay"));
            o.put("fingerling", GoodsApi.str(shop, "fingerling"));
            o.put("fishCondition", GoodsApi.str(shop, "fishCondition"));
            o.put("amountFish", shop.getIntValue("amountFish"));
            TreeSet<String> dates = new TreeSet<>();
            for (JSONObject p : openPits(s, shop.getString("id"))) {
                dates.add(p.getString("fishTime").substring(0, 10));
            }
            o.put("dateList", new ArrayList<>(dates));
            JSONArray list = new JSONArray();
            if (!dates.isEmpty()) {
                for (JSONObject p : pitsOn(s, shop.getString("id"), dates.first())) {
                    list.add(pondBean(s, p));
                }
            }
            o.put("list", list);
            return o;
        });

        api.route("shop/queryShopPitByShopId", r -> {
            JSONObject shop = s.get("shops", r.need("shopId"), "海钓堂不存在");
            String day = r.need("fishTime");
            day = day.length() >= 10 ? day.substring(0, 10) : day;
            JSONArray out = new JSONArray();
            for (JSONObject p : pitsOn(s, shop.getString("id"), day)) {
                out.add(pondBean(s, p));
            }
            return out;
        });

        // ---- tickets ----

        api.route("orderFishTicket/submitOrder", r -> {
            JSONObject u = r.user();
            JSONObject p = s.get("pits", pitId(r), "钓位不存在");
            JSONObject shop = s.get("shops", p.getString("shopId"), "海钓堂不存在");
            JSONObject o = pondBean(s, p);
            o.put("pitId", p.getString("id"));
            o.put("shopName", shop.getString("shopName"));
            o.put("img", s.pic(shop.getString("img")));
            o.put("detailsAddress", address(shop));
            o.put("userName", u.getString("nickname"));
            o.put("mobile", u.getString("mobile"));
            JSONArray seats = new JSONArray();
            List<Integer> taken = takenSeats(s, p.getString("id"));
            for (int i = 1; i <= p.getIntValue("seatCnt"); i++) {
                JSONObject seat = new JSONObject(true);
                seat.put("seatNo", i);
                seat.put("isSold", taken.contains(i) ? 1 : 0);
                seats.add(seat);
            }
            o.put("seatList", seats);
            return o;
        });

        api.route("orderFishTicket/buyTicket", r -> {
            JSONObject u = r.user();
            sweep(s);
            JSONObject p = s.get("pits", pitId(r), "钓位不存在");
            if (p.getIntValue("isStopSell") == 1) {
                throw new ApiServer.ApiException(0, "该钓位已停售");
            }
            if (Store.parse(p.getString("fishTime")) < System.currentTimeMillis()) {
                throw new ApiServer.ApiException(0, "该场次已开钓，不能购买");
            }
            List<Integer> taken = takenSeats(s, p.getString("id"));
            int seatNo = r.i("seatNo", 0);
            if (seatNo > 0) {
                if (seatNo > p.getIntValue("seatCnt") || taken.contains(seatNo)) {
                    throw new ApiServer.ApiException(0, "该座位已被预订");
                }
            } else {
                for (int i = 1; i <= p.getIntValue("seatCnt") && seatNo == 0; i++) {
                    if (!taken.contains(i)) {
                        seatNo = i;
                    }
                }
                if (seatNo == 0) {
                    throw new ApiServer.ApiException(0, "座位已售罄");
                }
            }
            long now = System.currentTimeMillis();
            JSONObject t = new JSONObject(true);
            t.put("id", s.newId());
            t.put("orderNo", s.newNo("FT"));
            t.put("userId", u.getString("id"));
            t.put("shopId", p.getString("shopId"));
            t.put("pitId", p.getString("id"));
            t.put("seatNo", seatNo);
            t.put("price", Store.money(Store.dec(p.getString("price"))));
            t.put("userName", r.has("userName") ? r.p("userName") : u.getString("nickname"));
            t.put("mobile", r.has("mobile") ? r.p("mobile") : u.getString("mobile"));
            t.put("status", 0);
            t.put("createTime", Store.fmt(now));
            t.put("payDeadline", Store.fmt(now + s.seed.getLongValue("payMinutes") * 60000L));
            s.t("tickets").add(0, t);
            JSONObject out = new JSONObject(true);
            out.put("orderId", t.getString("id"));
            out.put("orderNo", t.getString("orderNo"));
            out.put("payMoney", t.getString("price"));
            out.put("seatNo", seatNo);
            return new ApiServer.Reply("下单成功", out);
        });

        api.route("orderFishTicket/pay", r -> {
            JSONObject t = ticket(s, r, r.need("orderId"));
            sweep(s);
            if (t.getIntValue("status") != 0) {
                throw new ApiServer.ApiException(0, t.getIntValue("status") == 1 ? "订单已支付" : "订单已取消");
            }
            return OrderApi.payResult(s, t.getString("id"), t.getString("price"), r.p("paymentType"), () -> {
                t.put("status", 1);
                t.put("paymentType", r.p("paymentType"));
                t.put("payTime", Store.now());
                JSONObject shop = s.find("shops", t.getString("shopId"));
                BigDecimal price = Store.dec(t.getString("price"));
                shop.put("money", Store.money(Store.dec(shop.getString("money")).add(price)));
                shop.put("withdrawAbleMoney", Store.money(Store.dec(shop.getString("withdrawAbleMoney")).add(price)));
                shopBill(s, shop.getString("id"), "鱼票收入", "+", price);
                MineApi.message(s, t.getString("userId"), "购票成功", "您已成功购买" + shop.getString("shopName") + "的鱼票，座位号" + t.getIntValue("seatNo") + "。");
            });
        });

        api.route("orderFishTicket/myTicket", r -> {
            String uid = r.uid();
            sweep(s);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject t : s.where("tickets", "userId", uid)) {
                if (t.getIntValue("status") != 1) {
                    continue;
                }
                JSONObject p = s.find("pits", t.getString("pitId"));
                JSONObject shop = s.find("shops", t.getString("shopId"));
                JSONObject o = new JSONObject(true);
                o.put("id", t.getString("id"));
                o.put("orderNo", t.getString("orderNo"));
                o.put("pitId", t.getString("pitId"));
                o.put("shopId", t.getString("shopId"));
                o.put("shopName", shop == null ? "" : shop.getString("shopName"));
                o.put("pitName", p == null ? "" : p.getString("pitName"));
                o.put("price", t.getString("price"));
                o.put("userName", t.getString("userName"));
                o.put("seatNo", t.getIntValue("seatNo"));
                o.put("time", p == null ? "" : p.getString("fishTime"));
                o.put("canCancel", canCancel(t, p) ? "0" : "1");
                rows.add(o);
            }
            return Store.page(rows, r);
        });

        api.route("orderFishTicket/cancelMyTicket", r -> {
            JSONObject t = ticket(s, r, r.need("orderId"));
            JSONObject p = s.find("pits", t.getString("pitId"));
            if (t.getIntValue("status") == 0) {
                t.put("status", 2);
                return new ApiServer.Reply("已取消", null);
            }
            if (t.getIntValue("status") != 1 || !canCancel(t, p)) {
                throw new ApiServer.ApiException(0, "该鱼票不能退");
            }
            t.put("status", 2);
            // The ticket money goes back to the user's balance.
            BigDecimal price = Store.dec(t.getString("price"));
            JSONObject u = s.find("users", t.getString("userId"));
            u.put("money", Store.money(Store.dec(u.getString("money")).add(price)));
            JSONObject shop = s.find("shops", t.getString("shopId"));
            shop.put("money", Store.money(Store.dec(shop.getString("money")).subtract(price)));
            shop.put("withdrawAbleMoney", Store.money(Store.dec(shop.getString("withdrawAbleMoney")).subtract(price)));
            shopBill(s, shop.getString("id"), "鱼票退款", "-", price);
            return new ApiServer.Reply("退票成功，票款已退回余额", null);
        });

        api.route("orderFishTicket/myTicketOpenRed", r -> {
            JSONObject t = ticket(s, r, r.need("orderId"));
            if (t.getIntValue("status") != 1) {
                return new ApiServer.Reply("鱼票未支付或已退", "");
            }
            JSONObject p = s.get("pits", t.getString("pitId"), "钓位不存在");
            JSONObject shop = s.find("shops", t.getString("shopId"));
            if (t.getString("isOpen") == null) {
                JSONArray lucky = luckySeats(s, p);
                t.put("isOpen", lucky.contains(t.getIntValue("seatNo")) ? 1 : 0);
                t.put("openTime", Store.now());
            }
            JSONObject o = new JSONObject(true);
            o.put("isOpen", t.getIntValue("isOpen"));
            o.put("seatNo", t.getIntValue("seatNo"));
            o.put("shopName", shop == null ? "" : shop.getString("shopName"));
            o.put("giverWaterSuccess", "恭喜您，" + p.getString("pitName") + t.getIntValue("seatNo") + "号座位获得送水福利");
            o.put("fail", "很遗憾，本次未获得送水福利");
            return o;
        });

        // ---- hall owner ----

        api.route("shop/queryShopByShopId", r -> {
            JSONObject shop = ownShop(s, r);
            JSONObject o = new JSONObject(true);
            o.put("shopId", shop.getString("id"));
            for (String k : new String[]{"shopName", "mobile", "areapName", "areacName", "areaxName", "detailsAddress",
                    "openStart", "idCard", "username", "certificationStatus", "fingerling", "fishCondition", "playWay"}) {
                o.put(k, GoodsApi.str(shop, k));
            }
            o.put("shopImg", s.pics(GoodsApi.str(shop, "shopImg")));
            o.put("img", s.pic(GoodsApi.str(shop, "img")));
            o.put("shopAddress", address(shop));
            o.put("businessLicense", s.pic(GoodsApi.str(shop, "businessLicense")));
            o.put("idCardFront", s.pic(GoodsApi.str(shop, "idCardFront")));
            o.put("idCardContrary", s.pic(GoodsApi.str(shop, "idCardContrary")));
            o.put("lat", shop.getDoubleValue("lat"));
            o.put("lng", shop.getDoubleValue("lng"));
            o.put("amountFish", shop.getIntValue("amountFish"));
            return o;
        });

        api.route("shop/shopInfoBasicsSet", r -> {
            JSONObject shop = ownShop(s, r);
            for (String k : new String[]{"shopName", "mobile", "areapName", "areacName", "areaxName", "detailsAddress",
                    "openStart", "shopImg", "img", "businessLicense", "idCardFront", "idCardContrary", "idCard", "username"}) {
                if (r.has(k)) {
                    shop.put(k, r.p(k));
                }
            }
            if (r.has("lat") && r.has("lng")) {
                shop.put("lat", Store.dec(r.p("lat")).doubleValue());
                shop.put("lng", Store.dec(r.p("lng")).doubleValue());
            }
            return new ApiServer.Reply("保存成功", null);
        });

        api.route("shop/shopInfoDetailsSet", r -> {
            JSONObject shop = ownShop(s, r);
            for (String k : new String[]{"playWay", "fingerling", "fishCondition"}) {
                if (r.has(k)) {
                    shop.put(k, r.p(k));
                }
            }
            if (r.has("amountFish")) {
                int n = r.i("amountFish", -1);
                if (n < 0) {
                    throw new ApiServer.ApiException(0, "放鱼量请输入数字");
                }
                shop.put("amountFish", n);
            }
            return new ApiServer.Reply("保存成功", null);
        });

        api.route("shopPit/publishFishing", r -> {
            JSONObject shop = ownShop(s, r);
            int seatCnt = r.i("seatCnt", 0);
            int water = r.i("giveWater", -1);
            if (seatCnt <= 0) {
                throw new ApiServer.ApiException(0, "座位数有误");
            }
            if (water < 0 || water > seatCnt) {
                throw new ApiServer.ApiException(0, "随机送水数不能大于座位数");
            }
            String time = r.need("fishTime");
            if (Store.parse(time) == 0) {
                throw new ApiServer.ApiException(0, "开钓时间有误");
            }
            JSONObject p = new JSONObject(true);
            p.put("id", s.newId());
            p.put("shopId", shop.getString("id"));
            p.put("pitName", r.need("pitName"));
            p.put("seatCnt", seatCnt);
            p.put("giveWater", water);
            p.put("price", Store.money(Store.dec(r.need("price"))));
            p.put("fishTime", time.length() == 16 ? time : Store.fmt(Store.parse(time)).substring(0, 16));
            p.put("fishType", r.p("fishType"));
            p.put("fishAmount", r.i("fishAmount", 0));
            p.put("fishPrice", r.p("fishPrice"));
            p.put("fishRule", r.p("fishRule"));
            p.put("fishImg", r.p("fishImg"));
            p.put("isStopSell", 0);
            s.t("pits").add(p);
            return new ApiServer.Reply("发布成功", null);
        });

        api.route("shopPit/fishTicket", r -> {
            JSONObject shop = ownShop(s, r);
            sweep(s);
            String day = r.has("fishTime") ? r.p("fishTime") : Store.today();
            day = day.length() >= 10 ? day.substring(0, 10) : day;
            int sum = 0;
            JSONArray list = new JSONArray();
            for (JSONObject p : s.where("pits", "shopId", shop.getString("id"))) {
                if (!p.getString("fishTime").startsWith(day)) {
                    continue;
                }
                int sold = takenSeats(s, p.getString("id")).size();
                sum += paidSeats(s, p.getString("id"));
                JSONObject o = new JSONObject(true);
                o.put("id", p.getString("id"));
                o.put("pitName", p.getString("pitName"));
                o.put("shopId", p.getString("shopId"));
                o.put("seatCnt", p.getIntValue("seatCnt"));
                o.put("surplusSeatCnt", p.getIntValue("seatCnt") - sold);
                o.put("alreadySeal", paidSeats(s, p.getString("id")));
                o.put("isStopSell", p.getIntValue("isStopSell"));
                o.put("fishTime", p.getString("fishTime"));
                list.add(o);
            }
            JSONObject out = new JSONObject(true);
            out.put("ticketSum", String.valueOf(sum));
            out.put("list", list);
            return out;
        });

        api.route("shopPit/fishDetailsStatistics", r -> {
            JSONObject p = ownPit(s, r);
            JSONArray unsold = new JSONArray();
            JSONArray sold = new JSONArray();
            for (int i = 1; i <= p.getIntValue("seatCnt"); i++) {
                JSONObject t = seatTicket(s, p.getString("id"), i);
                JSONObject o = new JSONObject(true);
                o.put("seatNo", i);
                o.put("userName", t == null ? "" : t.getString("userName"));
                (t == null ? unsold : sold).add(o);
            }
            JSONObject out = new JSONObject(true);
            out.put("isStopSell", p.getIntValue("isStopSell"));
            out.put("unsold", unsold);
            out.put("alreadySold", sold);
            return out;
        });

        api.route("shopPit/closeFishTicket", r -> {
            JSONObject p = ownPit(s, r);
            p.put("isStopSell", p.getIntValue("isStopSell") == 1 ? 0 : 1);
            return new ApiServer.Reply(p.getIntValue("isStopSell") == 1 ? "已停售" : "已恢复售卖", null);
        });

        api.route("shopPit/delFishingPit", r -> {
            JSONObject p = ownPit(s, r);
            if (paidSeats(s, p.getString("id")) > 0) {
                throw new ApiServer.ApiException(0, "该钓位已有售出的鱼票，不能删除");
            }
            s.t("pits").remove(p);
            return new ApiServer.Reply("删除成功", null);
        });

        api.route("shopAccount/queryAccountInfo", r -> {
            JSONObject shop = ownShop(s, r);
            JSONObject out = new JSONObject(true);
            out.put("money", Store.money(Store.dec(shop.getString("money"))));
            out.put("withdrawAbleMoney", Store.money(Store.dec(shop.getString("withdrawAbleMoney"))));
            return out;
        });

        api.route("shopAccount/queryShopBillDetailById", r -> {
            JSONObject shop = ownShop(s, r);
            String day = r.p("dateTime");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject b : s.where("shopBills", "shopId", shop.getString("id"))) {
                if (day.isEmpty() || b.getString("createTime").startsWith(day)) {
                    rows.add(b);
                }
            }
            return Store.page(rows, r);
        });

        api.route("shopAccount/list", r -> {
            JSONObject shop = ownShop(s, r);
            Calendar c = Calendar.getInstance();
            String month = Store.today().substring(0, 7);
            c.add(Calendar.DAY_OF_MONTH, -6);
            String weekStart = Store.day(c.getTimeInMillis());
            int monthSeats = 0;
            int weekSeats = 0;
            BigDecimal monthSales = BigDecimal.ZERO;
            BigDecimal daySales = BigDecimal.ZERO;
            for (JSONObject t : s.where("tickets", "shopId", shop.getString("id"))) {
                if (t.getIntValue("status") != 1) {
                    continue;
                }
                String paidDay = (t.getString("payTime") == null ? t.getString("createTime") : t.getString("payTime")).substring(0, 10);
                BigDecimal price = Store.dec(t.getString("price"));
                if (paidDay.startsWith(month)) {
                    monthSeats++;
                    monthSales = monthSales.add(price);
                }
                if (paidDay.compareTo(weekStart) >= 0) {
                    weekSeats++;
                }
                if (paidDay.equals(Store.today())) {
                    daySales = daySales.add(price);
                }
            }
            JSONObject out = new JSONObject(true);
            out.put("shopId", shop.getString("id"));
            out.put("shopImg", s.pic(GoodsApi.str(shop, "img")));
            out.put("shopName", shop.getString("shopName"));
            out.put("mobile", shop.getString("mobile"));
            out.put("monthlyPitSeat", monthSeats);
            out.put("weekPitSeat", weekSeats);
            out.put("monthlySales", Store.money(monthSales));
            out.put("salesDay", Store.money(daySales));
            return out;
        });
    }

    // ---- helpers ----

    /** The hall row for lists and the detail head: FishDetailBean keys. */
    static JSONObject shopRow(Store s, JSONObject shop, ApiServer.Req r) {
        JSONObject o = new JSONObject(true);
        o.put("id", shop.getString("id"));
        o.put("shopId", shop.getString("id"));
        o.put("shopName", shop.getString("shopName"));
        o.put("img", s.pic(GoodsApi.str(shop, "img")));
        o.put("detailsAddress", address(shop));
        o.put("lat", shop.getDoubleValue("lat"));
        o.put("lng", shop.getDoubleValue("lng"));
        double lat = Store.dec(r.p("lat")).doubleValue();
        double lng = Store.dec(r.p("lng")).doubleValue();
        o.put("distance", lat == 0 && lng == 0 ? "0.00"
                : Store.money(BigDecimal.valueOf(km(lat, lng, shop.getDoubleValue("lat"), shop.getDoubleValue("lng")))));
        BigDecimal min = null;
        for (JSONObject p : openPits(s, shop.getString("id"))) {
            BigDecimal price = Store.dec(p.getString("price"));
            min = min == null || price.compareTo(min) < 0 ? price : min;
        }
        o.put("price", min == null ? "" : Store.money(min));
        return o;
    }

    private static String address(JSONObject shop) {
        return GoodsApi.str(shop, "areapName") + GoodsApi.str(shop, "areacName") + GoodsApi.str(shop, "areaxName")
                + GoodsApi.str(shop, "detailsAddress");
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Pits still to come (not started), on sale. */
    private static List<JSONObject> openPits(Store s, String shopId) {
        List<JSONObject> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JSONObject p : s.where("pits", "shopId", shopId)) {
            if (p.getIntValue("isStopSell") == 0 && Store.parse(p.getString("fishTime")) > now) {
                out.add(p);
            }
        }
        out.sort(Comparator.comparing((JSONObject p) -> p.getString("fishTime")));
        return out;
    }

    private static List<JSONObject> pitsOn(Store s, String shopId, String day) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : openPits(s, shopId)) {
            if (p.getString("fishTime").startsWith(day)) {
                out.add(p);
            }
        }
        return out;
    }

    private static JSONObject pondBean(Store s, JSONObject p) {
        sweep(s);
        JSONObject o = new JSONObject(true);
        o.put("id", p.getString("id"));
        o.put("shopId", p.getString("shopId"));
        o.put("pitName", p.getString("pitName"));
        o.put("seatCnt", p.getIntValue("seatCnt"));
        o.put("surplusSeatCnt", p.getIntValue("seatCnt") - takenSeats(s, p.getString("id")).size());
        o.put("price", Store.money(Store.dec(p.getString("price"))));
        o.put("fishType", GoodsApi.str(p, "fishType"));
        o.put("fishAmount", p.getIntValue("fishAmount"));
        o.put("fishPrice", GoodsApi.str(p, "fishPrice"));
        o.put("fishRule", GoodsApi.str(p, "fishRule"));
        o.put("fishImg", s.pics(GoodsApi.str(p, "fishImg")));
        o.put("fishTime", p.getString("fishTime"));
        o.put("giveWater", p.getIntValue("giveWater"));
        return o;
    }

    private static String pitId(ApiServer.Req r) {
        return r.has("pitId") ? r.p("pitId") : r.has("fishId") ? r.p("fishId") : r.need("id");
    }

    /** Seats held by unpaid or paid tickets. */
    private static List<Integer> takenSeats(Store s, String pitId) {
        List<Integer> out = new ArrayList<>();
        for (JSONObject t : s.where("tickets", "pitId", pitId)) {
            if (t.getIntValue("status") == 0 || t.getIntValue("status") == 1) {
                out.add(t.getIntValue("seatNo"));
            }
        }
        return out;
    }

    private static int paidSeats(Store s, String pitId) {
        int n = 0;
        for (JSONObject t : s.where("tickets", "pitId", pitId)) {
            n += t.getIntValue("status") == 1 ? 1 : 0;
        }
        return n;
    }

    private static JSONObject seatTicket(Store s, String pitId, int seatNo) {
        for (JSONObject t : s.where("tickets", "pitId", pitId)) {
            if (t.getIntValue("status") == 1 && t.getIntValue("seatNo") == seatNo) {
                return t;
            }
        }
        return null;
    }

    /** The seats that get the water gift, drawn once per pit. */
    private static JSONArray luckySeats(Store s, JSONObject p) {
        JSONArray lucky = p.getJSONArray("luckySeats");
        if (lucky == null) {
            List<Integer> all = new ArrayList<>();
            for (int i = 1; i <= p.getIntValue("seatCnt"); i++) {
                all.add(i);
            }
            java.util.Collections.shuffle(all, s.random);
            lucky = new JSONArray();
            lucky.addAll(all.subList(0, Math.min(all.size(), p.getIntValue("giveWater"))));
            p.put("luckySeats", lucky);
        }
        return lucky;
    }

    /** A paid ticket can be returned until two hours before the start, if its packet is unopened. */
    private static boolean canCancel(JSONObject t, JSONObject p) {
        return p != null && t.getString("isOpen") == null
                && Store.parse(p.getString("fishTime")) - 2 * 3600000L > System.currentTimeMillis();
    }

    private static JSONObject ticket(Store s, ApiServer.Req r, String id) {
        JSONObject t = s.get("tickets", id, "鱼票不存在");
        OrderApi.mine(t, r.uid());
        return t;
    }

    /** Unpaid tickets past the deadline free their seats. */
    private static void sweep(Store s) {
        long now = System.currentTimeMillis();
        for (JSONObject t : s.t("tickets")) {
            if (t.getIntValue("status") == 0 && Store.parse(t.getString("payDeadline")) < now) {
                t.put("status", 2);
            }
        }
    }

    /** The token user's hall: the shopId param when it is theirs, else the hall they own. */
    static JSONObject ownShop(Store s, ApiServer.Req r) {
        String uid = r.uid();
        JSONObject shop = r.has("shopId") ? s.find("shops", r.p("shopId")) : null;
        if (shop == null || !uid.equals(shop.getString("ownerId"))) {
            shop = s.first("shops", "ownerId", uid);
        }
        if (shop == null) {
            throw new ApiServer.ApiException(0, "您还没有海钓堂");
        }
        return shop;
    }

    private static JSONObject ownPit(Store s, ApiServer.Req r) {
        JSONObject shop = ownShop(s, r);
        JSONObject p = s.get("pits", pitId(r), "钓位不存在");
        if (!shop.getString("id").equals(p.getString("shopId"))) {
            throw new ApiServer.ApiException(0, "无权操作");
        }
        return p;
    }

    static void shopBill(Store s, String shopId, String title, String sign, BigDecimal amount) {
        JSONObject b = new JSONObject(true);
        b.put("id", s.newId());
        b.put("shopId", shopId);
        b.put("title", title);
        b.put("sign", sign);
        b.put("money", Store.money(amount));
        b.put("changeMoney", Store.money(amount));
        b.put("createTime", Store.now());
        s.t("shopBills").add(0, b);
    }
}
