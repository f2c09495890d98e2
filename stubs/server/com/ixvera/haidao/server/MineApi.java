package com.ixvera.haidao.server;

/*
 * Stand-in for the app's outside HTTP API (not part of the app): the Mine tab.
 * Footprints, messages, sign-in, points, favourites lists, coupons, rules and texts, feedback,
 * withdrawals (user and hall) and image upload.
 */

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MineApi {

    public static void register(ApiServer api) {
        Store s = api.getStore();

        // ---- footprints ----

        api.route("goodsBrowse/list", r -> {
            String uid = r.uid();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject f : s.where("footprints", "userId", uid)) {
                JSONObject g = s.find("goods", f.getString("goodsId"));
                if (g != null) {
                    JSONObject row = GoodsApi.goodsRow(s, g);
                    row.put("id", f.getString("id"));
                    row.put("createTime", f.getString("createTime"));
                    rows.add(row);
                }
            }
            return Store.page(rows, r);
        });

        api.route("goodsBrowse/deleteByGoodsId", r -> {
            String uid = r.uid();
            for (String gid : r.need("goodsId").split(",")) {
                s.t("footprints").removeIf(f -> uid.equals(f.getString("userId")) && gid.trim().equals(f.getString("goodsId")));
            }
            return new ApiServer.Reply("删除成功", null);
        });

        api.route("goodsBrowse/deleteBatchByGoodsId", r -> {
            String uid = r.uid();
            s.t("footprints").removeIf(f -> uid.equals(f.getString("userId")));
            return new ApiServer.Reply("已清空", null);
        });

        // ---- messages ----

        api.route("message/queryIsNotReadCnt", r -> {
            String uid = r.uid();
            OrderApi.sweep(s);
            int n = 0;
            for (JSONObject m : s.where("messages", "userId", uid)) {
                if (!m.getBooleanValue("isRead")) {
                    n++;
                }
            }
            return n;
        });

        api.route("message/queryUserConfigMessage", r -> {
            String uid = r.uid();
            OrderApi.sweep(s);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject m : s.where("messages", "userId", uid)) {
                JSONObject o = new JSONObject(true);
                o.put("id", m.getString("id"));
                o.put("title", m.getString("title"));
                o.put("content", m.getString("content"));
                o.put("createTime", m.getString("createTime"));
                o.put("isRead", m.getBooleanValue("isRead") ? "1" : "0");
                rows.add(o);
            }
            JSONObject page = Store.page(rows, r);
            // The rows handed out count as read.
            for (Object o : page.getJSONArray("records")) {
                JSONObject m = s.find("messages", ((JSONObject) o).getString("id"));
                m.put("isRead", true);
            }
            return page;
        });

        api.route("message/delete", r -> {
            String uid = r.uid();
            for (String id : r.need("id").split(",")) {
                s.t("messages").removeIf(m -> uid.equals(m.getString("userId")) && id.trim().equals(m.getString("id")));
            }
            return new ApiServer.Reply("删除成功", null);
        });

        api.route("message/batchDelete", r -> {
            String uid = r.uid();
            s.t("messages").removeIf(m -> uid.equals(m.getString("userId")));
            return new ApiServer.Reply("已清空", null);
        });

        // ---- sign-in ----

        api.route("signin/add", r -> {
            JSONObject u = r.user();
            String uid = u.getString("id");
            String today = Store.today();
            for (JSONObject x : s.where("signins", "userId", uid)) {
                if (today.equals(signDay(x))) {
                    throw new ApiServer.ApiException(0, "今日已签到");
                }
            }
            JSONObject x = new JSONObject(true);
            x.put("id", s.newId());
            x.put("userId", uid);
            x.put("day", today);
            s.t("signins").add(x);
            int points = s.seed.getIntValue("signPoints");
            u.put("integral", u.getIntValue("integral") + points);
            pointBill(s, uid, "每日签到", "+", points);
            return new ApiServer.Reply("签到成功，获得" + points + "积分", points);
        });

        api.route("signin/signInList", r -> {
            JSONObject u = r.user();
            Calendar cal = Calendar.getInstance();
            String month = r.p("month");
            if (month.matches("\\d{4}-\\d{1,2}.*")) {
                String[] ym = month.split("-");
                cal.set(Calendar.YEAR, Integer.parseInt(ym[0]));
                cal.set(Calendar.MONTH, Integer.parseInt(ym[1]) - 1);
            }
            cal.set(Calendar.DAY_OF_MONTH, 1);
            List<String> signed = new ArrayList<>();
            for (JSONObject x : s.where("signins", "userId", u.getString("id"))) {
                signed.add(signDay(x));
            }
            JSONArray list = new JSONArray();
            int lead = cal.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            Calendar prev = (Calendar) cal.clone();
            prev.add(Calendar.DAY_OF_MONTH, -lead);
            for (int i = 0; i < lead; i++) {
                JSONObject d = new JSONObject(true);
                d.put("day", prev.get(Calendar.DAY_OF_MONTH));
                d.put("status", -2);
                list.add(d);
                prev.add(Calendar.DAY_OF_MONTH, 1);
            }
            int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            int signDays = 0;
            for (int day = 1; day <= days; day++) {
                cal.set(Calendar.DAY_OF_MONTH, day);
                boolean on = signed.contains(Store.day(cal.getTimeInMillis()));
                signDays += on ? 1 : 0;
                JSONObject d = new JSONObject(true);
                d.put("day", day);
                d.put("status", on ? 1 : 0);
                list.add(d);
            }
            // continuous days up to today
            int streak = 0;
            Calendar c = Calendar.getInstance();
            if (!signed.contains(Store.day(c.getTimeInMillis()))) {
                c.add(Calendar.DAY_OF_MONTH, -1);
            }
            while (signed.contains(Store.day(c.getTimeInMillis()))) {
                streak++;
                c.add(Calendar.DAY_OF_MONTH, -1);
            }
            JSONObject out = new JSONObject(true);
            out.put("list", list);
            out.put("signDays", signDays);
            out.put("continuousDays", streak);
            out.put("isSign", signed.contains(Store.today()) ? 1 : 0);
            out.put("integral", u.getIntValue("integral"));
            out.put("signPoints", s.seed.getIntValue("signPoints"));
            return out;
        });

        // ---- points ----

        api.route("integral/queryIntegral", r -> {
            JSONObject u = r.user();
            JSONObject out = new JSONObject(true);
            out.put("integral", u.getIntValue("integral"));
            out.put("surplus", u.getIntValue("integral"));
            return out;
        });

        api.route("intrgralBill/queryAccountBill", r -> pointPage(s, r));

        // ---- favourites ----

        api.route("collection/list", r -> {
            String uid = r.uid();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : s.where("collections", "userId", uid)) {
                JSONObject g = "1".equals(c.getString("type")) ? s.find("goods", c.getString("targetId")) : null;
                if (g != null) {
                    JSONObject row = GoodsApi.goodsRow(s, g);
                    row.put("id", c.getString("id"));
                    row.put("createTime", c.getString("createTime"));
                    rows.add(row);
                }
            }
            return Store.page(rows, r);
        });

        // ---- coupons ----

        api.route("coupon/list", r -> {
            String uid = r.uid();
            // status: 0 usable, 1 used, 2 expired
            long now = System.currentTimeMillis();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject uc : s.where("userCoupons", "userId", uid)) {
                JSONObject c = s.find("coupons", uc.getString("couponId"));
                if (c == null) {
                    continue;
                }
                String st = "1".equals(uc.getString("status")) ? "1" : Store.parse(uc.getString("endTime")) < now ? "2" : "0";
                JSONObject o = GoodsApi.couponBean(s, c, uc);
                o.put("status", st);
                rows.add(o);
            }
            return Store.page(rows, r);
        });

        api.route("coupon/queryCouponByGoodsId", r -> {
            String uid = r.uid();
            BigDecimal total;
            if (r.has("goodsPrice")) {
                total = Store.dec(r.p("goodsPrice"));
            } else {
                total = OrderApi.sum(OrderApi.lines(s, r, uid, false, false));
            }
            JSONArray out = new JSONArray();
            for (JSONObject uc : OrderApi.usableCoupons(s, uid, total)) {
                out.add(GoodsApi.couponBean(s, s.find("coupons", uc.getString("couponId")), uc));
            }
            return out;
        });

        // ---- texts ----

        api.route("instruction/queryRule", r -> {
            String name = r.p("configName");
            JSONObject out = new JSONObject(true);
            String text = s.text("rules", name);
            out.put(name, text.isEmpty() ? s.text("rules", "default") : text);
            return out;
        });

        api.route("feedback/addFeedback", r -> {
            String uid = r.uid();
            String content = r.need("content");
            if (content.length() > 500) {
                throw new ApiServer.ApiException(0, "内容不能超过500字");
            }
            JSONObject f = new JSONObject(true);
            f.put("id", s.newId());
            f.put("userId", uid);
            f.put("content", content);
            f.put("createTime", Store.now());
            s.t("feedbacks").add(f);
            return new ApiServer.Reply("感谢您的反馈", null);
        });

        // ---- withdrawals ----

        api.route("withdraw/withdrawApply", r -> {
            JSONObject u = r.user();
            BigDecimal amount = withdrawAmount(s, r, Store.dec(u.getString("money")));
            u.put("money", Store.money(Store.dec(u.getString("money")).subtract(amount)));
            withdrawal(s, u.getString("id"), "0", amount);
            return new ApiServer.Reply("提现申请已提交", null);
        });

        api.route("withdraw/applyWithdraw", r -> {
            JSONObject u = r.user();
            JSONObject shop = FishApi.ownShop(s, r);
            BigDecimal amount = withdrawAmount(s, r, Store.dec(shop.getString("withdrawAbleMoney")));
            shop.put("withdrawAbleMoney", Store.money(Store.dec(shop.getString("withdrawAbleMoney")).subtract(amount)));
            shop.put("money", Store.money(Store.dec(shop.getString("money")).subtract(amount)));
            FishApi.shopBill(s, shop.getString("id"), "余额提现", "-", amount);
            withdrawal(s, u.getString("id"), "1", amount);
            return new ApiServer.Reply("提现申请已提交", null);
        });

        api.route("withdraw/queryWithdrawDetail", r -> {
            String uid = r.uid();
            long done = System.currentTimeMillis() - s.seed.getLongValue("autoRefundSeconds") * 1000L;
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject w : s.where("withdrawals", "userId", uid)) {
                // The payout service is outside: a request under review is paid out after a while.
                if ("0".equals(w.getString("status")) && Store.parse(w.getString("createTime")) < done) {
                    w.put("status", "2");
                }
                if (!r.has("type") || r.p("type").equals(w.getString("type"))) {
                    JSONObject o = new JSONObject(true);
                    o.put("id", w.getString("id"));
                    o.put("money", w.getString("money"));
                    o.put("serviceCharge", w.getString("serviceCharge"));
                    o.put("createTime", w.getString("createTime"));
                    o.put("status", w.getString("status"));
                    rows.add(o);
                }
            }
            return Store.page(rows, r);
        });

        // ---- upload ----

        api.route("common/uploadImageAli", r -> {
            if (r.files.isEmpty()) {
                throw new ApiServer.ApiException(0, "请选择图片");
            }
            StringBuilder urls = new StringBuilder();
            for (ApiServer.Upload f : r.files) {
                String ext = f.fileName.contains(".") ? f.fileName.substring(f.fileName.lastIndexOf('.')) : ".jpg";
                String name = s.newId() + ext.replaceAll("[^A-Za-z0-9.]", "");
                Files.write(new File(s.uploadDir, name).toPath(), f.bytes);
                if (urls.length() > 0) {
                    urls.append(',');
                }
                urls.append(s.host).append("files/").append(name);
            }
            return new ApiServer.Reply("上传成功", urls.toString());
        });
    }

    // ---- helpers ----

    static void footprint(Store s, String uid, String goodsId) {
        s.t("footprints").removeIf(f -> uid.equals(f.getString("userId")) && goodsId.equals(f.getString("goodsId")));
        JSONObject f = new JSONObject(true);
        f.put("id", s.newId());
        f.put("userId", uid);
        f.put("goodsId", goodsId);
        f.put("createTime", Store.now());
        s.t("footprints").add(0, f);
    }

    private static String signDay(JSONObject x) {
        return x.getString("day") != null ? x.getString("day") : x.getString("createTime").substring(0, 10);
    }

    static void message(Store s, String uid, String title, String content) {
        JSONObject m = new JSONObject(true);
        m.put("id", s.newId());
        m.put("userId", uid);
        m.put("title", title);
        m.put("content", content);
        m.put("isRead", false);
        m.put("createTime", Store.now());
        s.t("messages").add(0, m);
    }

    static void pointBill(Store s, String uid, String title, String sign, int points) {
        JSONObject b = new JSONObject(true);
        b.put("id", s.newId());
        b.put("userId", uid);
        b.put("title", title);
        b.put("sign", sign);
        b.put("changeMoney", String.valueOf(points));
        b.put("createTime", Store.now());
        s.t("pointBills").add(0, b);
    }

    private static JSONObject pointPage(Store s, ApiServer.Req r) {
        String uid = r.uid();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject b : s.where("pointBills", "userId", uid)) {
            JSONObject o = new JSONObject(true);
            o.put("id", b.getString("id"));
            o.put("title", b.getString("title"));
            o.put("sign", b.getString("sign"));
            o.put("changeMoney", b.getString("changeMoney"));
            o.put("createTime", b.getString("createTime"));
            rows.add(o);
        }
        return Store.page(rows, r);
    }

    private static BigDecimal withdrawAmount(Store s, ApiServer.Req r, BigDecimal balance) {
        BigDecimal amount = Store.dec(r.need("money"));
        JSONObject rule = s.seed.getJSONObject("withdrawRule");
        if (amount.signum() <= 0) {
            throw new ApiServer.ApiException(0, "请输入提现金额");
        }
        if (amount.compareTo(Store.dec(rule.getString("fixed_withdraw"))) < 0) {
            throw new ApiServer.ApiException(0, "最低提现" + rule.getString("fixed_withdraw") + "元");
        }
        if (amount.compareTo(balance) > 0) {
            throw new ApiServer.ApiException(0, "可提现余额不足");
        }
        return amount;
    }

    private static void withdrawal(Store s, String uid, String type, BigDecimal amount) {
        BigDecimal ratio = Store.dec(s.seed.getJSONObject("withdrawRule").getString("userServiceChargeRatio"));
        JSONObject w = new JSONObject(true);
        w.put("id", s.newId());
        w.put("userId", uid);
        w.put("type", type);
        w.put("money", Store.money(amount));
        w.put("serviceCharge", Store.money(amount.multiply(ratio).divide(new BigDecimal(100))));
        w.put("status", "0");
        w.put("createTime", Store.now());
        s.t("withdrawals").add(0, w);
    }
}
