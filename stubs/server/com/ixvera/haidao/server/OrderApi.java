package com.ixvera.haidao.server;

/*
 * Stand-in for the app's outside HTTP API (not part of the app): buying.
 * Cart, order preview and shipping quote, order creation (single, cart, seckill queue, team,
 * points), payment, order list/detail and the status moves (cancel, delete, receive, evaluate,
 * buy again), after-sales, logistics, addresses, purchase records.
 * Order status: 0 cancelled, 1 unpaid, 2 unshipped, 3 shipped, 4 to review, 5 done. The seller and
 * the carrier are outside; they are played by sweep(): a paid order ships after autoShipSeconds,
 * an after-sale request is approved (and completed) after autoRefundSeconds.
 */

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderApi {

    public static void register(ApiServer api) {
        Store s = api.getStore();

        // ---- cart ----

        api.route("cart/list", r -> {
            String uid = r.uid();
            JSONArray out = new JSONArray();
            for (JSONObject c : s.where("carts", "userId", uid)) {
                out.add(carBean(s, c));
            }
            return out;
        });

        api.route("cart/add", r -> {
            String uid = r.uid();
            for (JSONObject it : goodsInfo(r)) {
                JSONObject g = s.get("goods", it.getString("goodsId"), "商品不存在");
                if (!GoodsApi.onShelf(g) || g.getBooleanValue("integral")) {
                    throw new ApiServer.ApiException(0, "商品已下架");
                }
                JSONObject sku = GoodsApi.sku(s, g, it.getString("skuId"));
                int num = Math.max(1, it.getIntValue("num"));
                JSONObject c = null;
                for (JSONObject x : s.where("carts", "userId", uid)) {
                    if (sku.getString("id").equals(x.getString("skuId")) && g.getString("id").equals(x.getString("goodsId"))) {
                        c = x;
                    }
                }
                int total = num + (c == null ? 0 : c.getIntValue("num"));
                if (total > sku.getIntValue("stock")) {
                    throw new ApiServer.ApiException(0, "库存不足");
                }
                if (c == null) {
                    c = new JSONObject(true);
                    c.put("id", s.newId());
                    c.put("userId", uid);
                    c.put("goodsId", g.getString("id"));
                    c.put("skuId", sku.getString("id"));
                    s.t("carts").add(0, c);
                }
                c.put("num", total);
            }
            return new ApiServer.Reply("加入购物车成功", null);
        });

        api.route("cart/addNum", r -> {
            String uid = r.uid();
            JSONObject c = s.get("carts", r.has("id") ? r.p("id") : r.need("cartId"), "购物车商品不存在");
            mine(c, uid);
            int num = c.getIntValue("num");
            if (r.has("num")) {
                num = r.i("num", num);
            } else if ("2".equals(r.p("type")) || "false".equals(r.p("isAdd"))) {
                num--;
            } else {
                num++;
            }
            if (num < 1) {
                throw new ApiServer.ApiException(0, "数量不能少于1件");
            }
            JSONObject g = s.get("goods", c.getString("goodsId"), "商品不存在");
            if (!GoodsApi.onShelf(g)) {
                throw new ApiServer.ApiException(0, "商品已下架");
            }
            if (num > GoodsApi.sku(s, g, c.getString("skuId")).getIntValue("stock")) {
                throw new ApiServer.ApiException(0, "库存不足");
            }
            c.put("num", num);
            return carBean(s, c);
        });

        api.route("cart/delete", r -> {
            String uid = r.uid();
            String ids = r.has("ids") ? r.p("ids") : r.has("cartIds") ? r.p("cartIds") : r.need("id");
            for (String id : ids.split(",")) {
                JSONObject c = s.find("carts", id.trim());
                if (c != null && uid.equals(c.getString("userId"))) {
                    s.t("carts").remove(c);
                }
            }
            return new ApiServer.Reply("删除成功", null);
        });

        // ---- preview, shipping ----

        api.route("order/confirmOrder", r -> {
            JSONObject u = r.user();
            boolean points = "2".equals(r.p("integralOrCommon"));
            boolean team = "2".equals(r.p("teamSingleFlg"));
            List<JSONObject> lines = lines(s, r, u.getString("id"), team, points);
            JSONObject addr = defaultAddress(s, u.getString("id"));
            BigDecimal goodsMoney = sum(lines);
            JSONObject o = new JSONObject(true);
            JSONArray list = new JSONArray();
            for (JSONObject l : lines) {
                JSONObject row = new JSONObject(true);
                row.put("goodsId", l.getString("goodsId"));
                row.put("skuId", l.getString("skuId"));
                row.put("num", l.getIntValue("num"));
                row.put("price", l.getString("price"));
                row.put("goodsName", l.getString("goodsName"));
                row.put("goodsPicture", s.pic(l.getString("goodsPicture")));
                row.put("skuName", l.getString("skuName"));
                list.add(row);
            }
            o.put("list", list);
            o.put("addressId", addr == null ? "" : addr.getString("id"));
            o.put("addressDetail", addr == null ? "" : fullAddress(addr));
            o.put("userName", addr == null ? "" : addr.getString("reciverName"));
            o.put("mobile", addr == null ? "" : addr.getString("reciverTelephone"));
            o.put("payMoney", points ? goodsMoney.setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString() : Store.money(goodsMoney));
            o.put("shippingMoney", Store.money(shipping(s, lines, addr)));
            o.put("hasCoupon", !points && !usableCoupons(s, u.getString("id"), goodsMoney).isEmpty() ? "1" : "0");
            return o;
        });

        api.route("order/confirmChangeAddress", r -> {
            JSONObject u = r.user();
            // The points screen asks without integralOrCommon: the goods tell.
            boolean points = "2".equals(r.p("integralOrCommon"));
            if (!points && r.has("goodsInfo")) {
                JSONObject g = s.find("goods", goodsInfo(r).get(0).getString("goodsId"));
                points = g != null && g.getBooleanValue("integral");
            }
            List<JSONObject> lines = lines(s, r, u.getString("id"), false, points);
            JSONObject addr = r.has("addressId") ? s.find("addresses", r.p("addressId")) : null;
            return Store.money(shipping(s, lines, addr));
        });

        // ---- create ----

        api.route("order/singleAdd", r -> {
            JSONObject u = r.user();
            JSONObject o = createOrder(s, r, u, lines(s, r, u.getString("id"), false, false), 0);
            return new ApiServer.Reply("下单成功", orderResult(o));
        });

        api.route("order/add", r -> {
            JSONObject u = r.user();
            List<JSONObject> lines = lines(s, r, u.getString("id"), false, false);
            JSONObject o = createOrder(s, r, u, lines, 0);
            for (String id : r.need("cartIds").split(",")) {
                JSONObject c = s.find("carts", id.trim());
                if (c != null) {
                    s.t("carts").remove(c);
                }
            }
            return new ApiServer.Reply("下单成功", orderResult(o));
        });

        api.route("order/addTeamOrder", r -> {
            JSONObject u = r.user();
            List<JSONObject> lines = lines(s, r, u.getString("id"), true, false);
            JSONObject g = s.get("goods", lines.get(0).getString("goodsId"), "商品不存在");
            if (g.getIntValue("promotionType") != 5) {
                throw new ApiServer.ApiException(0, "该商品不是拼团商品");
            }
            JSONObject team;
            if (r.has("teamFoundId")) {
                team = s.get("teams", r.p("teamFoundId"), "拼团不存在");
                if (team.getIntValue("status") != 0 || Store.parse(team.getString("foundEndTime")) < System.currentTimeMillis()) {
                    throw new ApiServer.ApiException(0, "该团已结束");
                }
                if (team.getJSONArray("members").contains(u.getString("id"))) {
                    throw new ApiServer.ApiException(0, "您已在该团中");
                }
            } else {
                team = new JSONObject(true);
                team.put("id", s.newId());
                team.put("goodsId", g.getString("id"));
                team.put("leaderId", u.getString("id"));
                team.put("needer", Math.max(2, g.getIntValue("needer")));
                team.put("members", new JSONArray());
                team.put("status", 0);
                team.put("foundEndTime", Store.fmt(System.currentTimeMillis() + 86400000L));
                s.t("teams").add(0, team);
            }
            team.getJSONArray("members").add(u.getString("id"));
            if (team.getJSONArray("members").size() >= team.getIntValue("needer")) {
                team.put("status", 1);
            }
            JSONObject o = createOrder(s, r, u, lines, 3);
            o.put("teamFoundId", team.getString("id"));
            return new ApiServer.Reply("下单成功", orderResult(o));
        });

        api.route("order/addSeckillOrder", r -> {
            JSONObject u = r.user();
            List<JSONObject> lines = lines(s, r, u.getString("id"), false, false);
            JSONObject item = GoodsApi.runningSeckill(s, lines.get(0).getString("goodsId"));
            if (item == null) {
                throw new ApiServer.ApiException(0, "秒杀未开始或已结束");
            }
            int limit = item.getIntValue("limit") > 0 ? item.getIntValue("limit") : 1;
            int bought = 0;
            for (JSONObject o : s.where("orders", "userId", u.getString("id"))) {
                for (JSONObject l : lines(o)) {
                    if (o.getIntValue("orderStatus") != 0 && item.getString("id").equals(l.getString("seckillId"))) {
                        bought += l.getIntValue("num");
                    }
                }
            }
            if (bought + lines.get(0).getIntValue("num") > limit) {
                throw new ApiServer.ApiException(0, "每人限购" + limit + "件");
            }
            // The request is queued; the queue is worked off at once and the client asks for the
            // result through order/checkSeckillOrder.
            JSONObject q = new JSONObject(true);
            q.put("id", s.newId());
            q.put("userId", u.getString("id"));
            q.put("goodsId", item.getString("goodsId"));
            try {
                JSONObject o = createOrder(s, r, u, lines, 1);
                q.put("status", "1");
                q.put("orderId", o.getString("id"));
            } catch (ApiServer.ApiException e) {
                q.put("status", "0");
                q.put("msg", e.getMessage());
            }
            s.t("seckillQueue").add(0, q);
            return new ApiServer.Reply("排队中，请稍候", null);
        });

        api.route("order/checkSeckillOrder", r -> {
            String uid = r.uid();
            JSONObject out = new JSONObject(true);
            for (JSONObject q : s.where("seckillQueue", "userId", uid)) {
                if (q.getString("goodsId").equals(r.p("goodsId"))) {
                    out.put("status", q.getString("status"));
                    out.put("orderId", q.getString("orderId") == null ? "" : q.getString("orderId"));
                    return new ApiServer.Reply(q.getString("msg") == null ? "抢购成功" : q.getString("msg"), out);
                }
            }
            out.put("status", "0");
            out.put("orderId", "");
            return new ApiServer.Reply("未找到抢购记录", out);
        });

        api.route("order/integralAdd", r -> {
            JSONObject u = r.user();
            List<JSONObject> lines = lines(s, r, u.getString("id"), false, true);
            int points = sum(lines).intValue();
            if (u.getIntValue("integral") < points) {
                throw new ApiServer.ApiException(0, "积分不足");
            }
            JSONObject o = createOrder(s, r, u, lines, 2);
            u.put("integral", u.getIntValue("integral") - points);
            MineApi.pointBill(s, u.getString("id"), "积分兑换", "-", points);
            return new ApiServer.Reply("兑换成功", o.getString("id"));
        });

        // ---- pay ----

        api.route("order/pay", r -> pay(s, r, false));
        api.route("order/payShippingMoney", r -> pay(s, r, true));

        // ---- list, detail, moves ----

        api.route("order/queryMyOrderNotRead", r -> {
            String uid = r.uid();
            sweep(s);
            int[] cnt = new int[6];
            for (JSONObject o : s.where("orders", "userId", uid)) {
                if (!o.getBooleanValue("deleted")) {
                    cnt[o.getIntValue("orderStatus")]++;
                }
            }
            JSONObject out = new JSONObject(true);
            out.put("unPayCnt", cnt[1]);
            out.put("unDeliver", cnt[2]);
            out.put("unReceiver", cnt[3]);
            out.put("unEvaluation", cnt[4]);
            return out;
        });

        api.route("order/list", r -> {
            String uid = r.uid();
            sweep(s);
            int status = r.i("orderStatus", 0);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject o : s.where("orders", "userId", uid)) {
                if (!o.getBooleanValue("deleted") && (status == 0 || o.getIntValue("orderStatus") == status)) {
                    rows.add(orderListBean(s, o));
                }
            }
            return Store.page(rows, r);
        });

        api.route("order/queryByOrderId", r -> {
            JSONObject o = order(s, r, r.need("id"));
            return orderDetail(s, o);
        });

        api.route("order/cancel", r -> {
            JSONObject o = order(s, r, r.need("id"));
            if (o.getIntValue("orderStatus") != 1) {
                throw new ApiServer.ApiException(0, "只有待付款订单可以取消");
            }
            cancel(s, o);
            return new ApiServer.Reply("订单已取消", null);
        });

        api.route("order/delete", r -> {
            JSONObject rf = s.find("refunds", r.need("id"));
            if (rf != null) {
                // The after-sales list deletes its finished rows through this path too.
                mine(rf, r.uid());
                if (!"8".equals(rf.getString("orderStatus"))) {
                    throw new ApiServer.ApiException(0, "售后处理中，不能删除");
                }
                rf.put("deleted", true);
                return new ApiServer.Reply("删除成功", null);
            }
            JSONObject o = order(s, r, r.need("id"));
            int st = o.getIntValue("orderStatus");
            if (st != 0 && st != 5) {
                throw new ApiServer.ApiException(0, "该订单不能删除");
            }
            o.put("deleted", true);
            return new ApiServer.Reply("删除成功", null);
        });

        api.route("order/chargeGoods", r -> {
            JSONObject o = order(s, r, r.need("id"));
            if (o.getIntValue("orderStatus") != 3) {
                throw new ApiServer.ApiException(0, "订单未发货");
            }
            o.put("orderStatus", 4);
            o.put("receiveTime", Store.now());
            return new ApiServer.Reply("已确认收货", null);
        });

        api.route("order/buyAgain", r -> {
            JSONObject o = order(s, r, r.need("id"));
            String uid = r.uid();
            int added = 0;
            for (JSONObject l : lines(o)) {
                JSONObject g = s.find("goods", l.getString("goodsId"));
                if (g == null || !GoodsApi.listed(g)) {
                    continue;
                }
                JSONObject c = null;
                for (JSONObject x : s.where("carts", "userId", uid)) {
                    if (l.getString("skuId").equals(x.getString("skuId"))) {
                        c = x;
                    }
                }
                if (c == null) {
                    c = new JSONObject(true);
                    c.put("id", s.newId());
                    c.put("userId", uid);
                    c.put("goodsId", l.getString("goodsId"));
                    c.put("skuId", l.getString("skuId"));
                    c.put("num", 0);
                    s.t("carts").add(0, c);
                }
                c.put("num", c.getIntValue("num") + l.getIntValue("num"));
                added++;
            }
            if (added == 0) {
                throw new ApiServer.ApiException(0, "商品已下架");
            }
            return new ApiServer.Reply("已加入购物车", null);
        });

        api.route("order/addEvaluate", r -> {
            JSONObject u = r.user();
            JSONObject o = order(s, r, r.need("id"));
            if (o.getIntValue("orderStatus") != 4) {
                throw new ApiServer.ApiException(0, "该订单不能评价");
            }
            JSONArray items = null;
            for (String v : r.params.values()) {
                if (v.trim().startsWith("[")) {
                    try {
                        items = JSON.parseArray(v);
                    } catch (Exception ignored) {
                    }
                }
            }
            for (JSONObject l : lines(o)) {
                JSONObject e = new JSONObject(true);
                e.put("id", s.newId());
                e.put("goodsId", l.getString("goodsId"));
                e.put("userId", u.getString("id"));
                e.put("orderId", o.getString("id"));
                e.put("skuName", l.getString("skuName"));
                e.put("star", r.has("star") ? r.i("star", 5) : 5);
                e.put("content", r.p("content"));
                e.put("imgs", r.p("imgs"));
                if (items != null) {
                    for (int i = 0; i < items.size(); i++) {
                        JSONObject it = items.getJSONObject(i);
                        JSONObject gb = it.getJSONObject("goodsBean");
                        String gid = gb != null ? gb.getString("goodsId") : it.getString("goodsId");
                        String lineId = gb != null ? gb.getString("id") : it.getString("orderGoodsId");
                        if (lineId != null ? l.getString("id").equals(lineId) : l.getString("goodsId").equals(gid)) {
                            e.put("star", it.getIntValue("star"));
                            e.put("content", it.getString("content") == null ? "" : it.getString("content"));
                        }
                    }
                }
                if (e.getString("content").length() > 200) {
                    throw new ApiServer.ApiException(0, "评价内容不能超过200字");
                }
                e.put("createTime", Store.now());
                s.t("evaluations").add(0, e);
            }
            o.put("orderStatus", 5);
            MineApi.message(s, u.getString("id"), "评价成功", "感谢您对订单" + o.getString("orderNo") + "的评价。");
            return new ApiServer.Reply("评价成功", null);
        });

        api.route("express/query", r -> {
            JSONObject o = s.find("orders", r.need("id"));
            if (o == null) {
                JSONObject rf = s.get("refunds", r.p("id"), "订单不存在");
                o = s.get("orders", rf.getString("orderId"), "订单不存在");
            }
            mine(o, r.uid());
            sweep(s);
            if (o.getString("shipTime") == null) {
                throw new ApiServer.ApiException(0, "订单暂未发货");
            }
            long ship = Store.parse(o.getString("shipTime"));
            long now = System.currentTimeMillis();
            // The tracking steps are fixed text, one step an hour after shipTime, not scans
            // reported by a carrier. For example, 2.5 hours after shipping, reached = min(4, 1 +
            // 2) = 3, so the first three steps show, newest first, timed at ship + 2h, + 1h and +
            // 0h. The last, signed step appears only once the order has reached status 4 or
            // higher.
            String[] steps = {"【深圳市】卖家已发货，包裹已揽收", "【深圳转运中心】快件已到达，正在分拣",
                    "【深圳转运中心】快件已发往目的地", "快件已到达目的地网点，正在派送", "快件已签收，感谢使用"};
            JSONArray data = new JSONArray();
            int reached = o.getIntValue("orderStatus") >= 4 ? steps.length
                    : (int) Math.min(steps.length - 1, 1 + (now - ship) / 3600000L);
            for (int i = reached - 1; i >= 0; i--) {
                JSONObject d = new JSONObject(true);
                d.put("ftime", Store.fmt(ship + i * 3600000L));
                d.put("time", Store.fmt(ship + i * 3600000L));
                d.put("context", steps[i]);
                data.add(d);
            }
            JSONObject out = new JSONObject(true);
            out.put("company", o.getString("company"));
            out.put("nu", o.getString("shippingNumber"));
            out.put("shippingNumber", o.getString("shippingNumber"));
            out.put("state", o.getIntValue("orderStatus") >= 4 ? "3" : "0");
            out.put("data", data);
            return out;
        });

        // ---- after-sales ----

        api.route("order/returnOrder", r -> {
            JSONObject u = r.user();
            String orderId = r.has("orderId") ? r.p("orderId") : r.need("id");
            JSONObject o = order(s, r, orderId);
            int st = o.getIntValue("orderStatus");
            if (st < 2 || st > 4) {
                throw new ApiServer.ApiException(0, "该订单不能申请售后");
            }
            List<JSONObject> targets = new ArrayList<>();
            for (JSONObject l : lines(o)) {
                if (!r.has("orderId") || l.getString("id").equals(r.p("id"))) {
                    targets.add(l);
                }
            }
            if (targets.isEmpty()) {
                throw new ApiServer.ApiException(0, "商品不存在");
            }
            String type = r.has("refundGoodsType") ? r.p("refundGoodsType") : r.has("type") ? r.p("type") : "1";
            String reason = r.has("refundReason") ? r.p("refundReason") : r.has("reason") ? r.p("reason") : r.p("content");
            for (JSONObject l : targets) {
                if (refundOf(s, l.getString("id")) != null) {
                    throw new ApiServer.ApiException(0, "该商品已申请售后");
                }
            }
            for (JSONObject l : targets) {
                JSONObject rf = new JSONObject(true);
                rf.put("id", s.newId());
                rf.put("userId", u.getString("id"));
                rf.put("orderId", o.getString("id"));
                rf.put("lineId", l.getString("id"));
                rf.put("refundGoodsType", type);
                rf.put("refundReason", reason);
                rf.put("refundVoucher", r.has("refundVoucher") ? r.p("refundVoucher") : r.p("imgs"));
                rf.put("refundApplyTime", Store.now());
                rf.put("refundApply", "0");
                rf.put("orderStatus", "7");
                s.t("refunds").add(0, rf);
            }
            return new ApiServer.Reply("申请已提交", null);
        });

        api.route("order/cancelReturnOrder", r -> {
            JSONObject rf = refund(s, r, r.need("id"));
            if (!"0".equals(rf.getString("refundApply")) || !"7".equals(rf.getString("orderStatus"))) {
                throw new ApiServer.ApiException(0, "申请已受理，不能撤销");
            }
            s.t("refunds").remove(rf);
            return new ApiServer.Reply("已撤销申请", null);
        });

        api.route("order/addRefundShippingInfo", r -> {
            JSONObject rf = refund(s, r, r.need("id"));
            if (!"1".equals(rf.getString("refundApply")) || !"7".equals(rf.getString("orderStatus"))) {
                throw new ApiServer.ApiException(0, "当前不能填写退货单号");
            }
            rf.put("code", r.need("code"));
            rf.put("company", r.need("company"));
            rf.put("shipTime", Store.now());
            return new ApiServer.Reply("提交成功", null);
        });

        api.route("order/queryRefundOrderList", r -> {
            String uid = r.uid();
            sweep(s);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject rf : s.where("refunds", "userId", uid)) {
                if (!rf.getBooleanValue("deleted")) {
                    rows.add(refundBean(s, rf));
                }
            }
            return Store.page(rows, r);
        });

        api.route("order/refundDetails", r -> {
            sweep(s);
            return refundBean(s, refund(s, r, r.need("id")));
        });

        // ---- purchase records ----

        api.route("order/myBuyRecord", r -> {
            String uid = r.uid();
            JSONObject u = r.user();
            JSONArray hidden = u.getJSONArray("hiddenBuyRecords");
            List<String> seen = new ArrayList<>();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject o : s.where("orders", "userId", uid)) {
                int st = o.getIntValue("orderStatus");
                if (st < 2 || st > 5) {
                    continue;
                }
                for (JSONObject l : lines(o)) {
                    String gid = l.getString("goodsId");
                    JSONObject g = s.find("goods", gid);
                    if (g == null || seen.contains(gid) || (hidden != null && hidden.contains(gid))) {
                        continue;
                    }
                    seen.add(gid);
                    JSONObject row = GoodsApi.goodsRow(s, g);
                    row.put("createTime", o.getString("payTime") == null ? o.getString("createTime") : o.getString("payTime"));
                    rows.add(row);
                }
            }
            return Store.page(rows, r);
        });

        api.route("order/deleteByGoodsId", r -> {
            JSONObject u = r.user();
            hide(u, r.need("goodsId").split(","));
            return new ApiServer.Reply("删除成功", null);
        });

        api.route("order/deleteBatchByGoodsId", r -> {
            JSONObject u = r.user();
            if (r.has("goodsId") || r.has("goodsIds")) {
                hide(u, (r.has("goodsId") ? r.p("goodsId") : r.p("goodsIds")).split(","));
            } else {
                List<String> all = new ArrayList<>();
                for (JSONObject o : s.where("orders", "userId", u.getString("id"))) {
                    for (JSONObject l : lines(o)) {
                        all.add(l.getString("goodsId"));
                    }
                }
                hide(u, all.toArray(new String[0]));
            }
            return new ApiServer.Reply("已清空", null);
        });

        // ---- addresses ----

        api.route("address/queryAddress", r -> {
            String uid = r.uid();
            JSONArray out = new JSONArray();
            for (JSONObject a : s.where("addresses", "userId", uid)) {
                out.add(addressBean(a));
            }
            return out;
        });

        api.route("address/addAddress", r -> {
            String uid = r.uid();
            JSONObject a = new JSONObject(true);
            a.put("id", s.newId());
            a.put("userId", uid);
            fillAddress(a, r, true);
            boolean first = s.where("addresses", "userId", uid).isEmpty();
            s.t("addresses").add(a);
            if (first || "1".equals(a.getString("isDefault"))) {
                setDefault(s, uid, a);
            }
            return new ApiServer.Reply("添加成功", addressBean(a));
        });

        api.route("address/editAddress", r -> {
            String uid = r.uid();
            JSONObject a = s.get("addresses", r.need("id"), "地址不存在");
            mine(a, uid);
            fillAddress(a, r, false);
            if ("1".equals(r.p("isDefault"))) {
                setDefault(s, uid, a);
            }
            return new ApiServer.Reply("保存成功", addressBean(a));
        });

        api.route("address/editDefaultAddress", r -> {
            String uid = r.uid();
            JSONObject a = s.get("addresses", r.need("id"), "地址不存在");
            mine(a, uid);
            setDefault(s, uid, a);
            return new ApiServer.Reply("设置成功", null);
        });

        api.route("address/deleteAddress", r -> {
            String uid = r.uid();
            JSONObject a = s.get("addresses", r.need("id"), "地址不存在");
            mine(a, uid);
            s.t("addresses").remove(a);
            if ("1".equals(a.getString("isDefault"))) {
                List<JSONObject> rest = s.where("addresses", "userId", uid);
                if (!rest.isEmpty()) {
                    setDefault(s, uid, rest.get(0));
                }
            }
            return new ApiServer.Reply("删除成功", null);
        });
    }

    // ---- goods lines ----

    /** The goodsInfo param: [{"goodsId":"8","num":"1","skuId":"16"}, ...]. */
    static List<JSONObject> goodsInfo(ApiServer.Req r) {
        List<JSONObject> out = new ArrayList<>();
        try {
            JSONArray arr = JSON.parseArray(r.need("goodsInfo"));
            for (int i = 0; i < arr.size(); i++) {
                out.add(arr.getJSONObject(i));
            }
        } catch (ApiServer.ApiException e) {
            throw e;
        } catch (Exception e) {
            throw new ApiServer.ApiException(0, "商品信息有误");
        }
        if (out.isEmpty()) {
            throw new ApiServer.ApiException(0, "请选择商品");
        }
        return out;
    }

    /** Priced order lines from goodsInfo or cartIds; checks shelf and stock. */
    static List<JSONObject> lines(Store s, ApiServer.Req r, String uid, boolean team, boolean points) {
        List<JSONObject> items = new ArrayList<>();
        if (r.has("goodsInfo")) {
            items = goodsInfo(r);
        } else if (r.has("cartIds")) {
            for (String id : r.p("cartIds").split(",")) {
                JSONObject c = s.get("carts", id.trim(), "购物车商品不存在");
                mine(c, uid);
                items.add(c);
            }
        } else {
            throw new ApiServer.ApiException(0, "请选择商品");
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject it : items) {
            JSONObject g = s.get("goods", it.getString("goodsId"), "商品不存在");
            if (!GoodsApi.onShelf(g) || points != g.getBooleanValue("integral")) {
                throw new ApiServer.ApiException(0, g.getString("goodsName") + "已下架");
            }
            JSONObject sku = GoodsApi.sku(s, g, it.getString("skuId"));
            int num = it.getIntValue("num");
            if (num < 1) {
                throw new ApiServer.ApiException(0, "购买数量有误");
            }
            JSONObject item = GoodsApi.seckillItem(s, g.getString("id"));
            int stock = item != null ? item.getIntValue("stock") - item.getIntValue("sold") : sku.getIntValue("stock");
            if (num > stock) {
                throw new ApiServer.ApiException(0, g.getString("goodsName") + "库存不足");
            }
            BigDecimal price = GoodsApi.unitPrice(s, g, sku, team);
            JSONObject l = new JSONObject(true);
            l.put("id", s.newId());
            l.put("goodsId", g.getString("id"));
            l.put("skuId", sku.getString("id"));
            l.put("goodsName", g.getString("goodsName"));
            l.put("skuName", sku.getString("skuName"));
            l.put("goodsPicture", g.getString("picture"));
            l.put("price", points ? price.setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString() : Store.money(price));
            l.put("num", num);
            l.put("shippingMoney", Store.money(Store.dec(g.getString("shippingMoney"))));
            out.add(l);
        }
        return out;
    }

    static BigDecimal sum(List<JSONObject> lines) {
        BigDecimal t = BigDecimal.ZERO;
        for (JSONObject l : lines) {
            t = t.add(Store.dec(l.getString("price")).multiply(new BigDecimal(l.getIntValue("num"))));
        }
        return t;
    }

    /** The highest shipping fee among the lines, plus the remote-area surcharge. */
    static BigDecimal shipping(Store s, List<JSONObject> lines, JSONObject addr) {
        BigDecimal fee = BigDecimal.ZERO;
        for (JSONObject l : lines) {
            fee = fee.max(Store.dec(l.getString("shippingMoney")));
        }
        JSONArray remote = s.seed.getJSONArray("remoteProvinces");
        if (addr != null && remote != null && remote.contains(addr.getString("areap"))) {
            fee = fee.add(Store.dec(s.seed.getString("remoteSurcharge")));
        }
        return fee;
    }

    static List<JSONObject> lines(JSONObject o) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray arr = o.getJSONArray("lines");
        for (int i = 0; arr != null && i < arr.size(); i++) {
            out.add(arr.getJSONObject(i));
        }
        return out;
    }

    // ---- orders ----

    /** orderType: 0 normal, 1 seckill, 2 points, 3 team. Takes stock and the coupon. */
    static JSONObject createOrder(Store s, ApiServer.Req r, JSONObject u, List<JSONObject> lines, int orderType) {
        String uid = u.getString("id");
        JSONObject addr = r.has("addressId") ? s.find("addresses", r.p("addressId")) : null;
        if (addr == null || !uid.equals(addr.getString("userId"))) {
            throw new ApiServer.ApiException(0, "请选择收货地址");
        }
        BigDecimal goodsMoney = sum(lines);
        BigDecimal shippingMoney = shipping(s, lines, addr);
        BigDecimal couponMoney = BigDecimal.ZERO;
        JSONObject uc = null;
        if (orderType != 2 && r.has("couponId")) {
            uc = s.get("userCoupons", r.p("couponId"), "优惠券不存在");
            if (!usableCoupons(s, uid, goodsMoney).contains(uc)) {
                throw new ApiServer.ApiException(0, "该优惠券不可用");
            }
            couponMoney = Store.dec(s.get("coupons", uc.getString("couponId"), "优惠券不存在").getString("money")).min(goodsMoney);
        }
        // take stock
        for (JSONObject l : lines) {
            JSONObject g = s.find("goods", l.getString("goodsId"));
            JSONObject item = orderType == 1 ? GoodsApi.runningSeckill(s, g.getString("id")) : null;
            if (item != null) {
                if (item.getIntValue("sold") + l.getIntValue("num") > item.getIntValue("stock")) {
                    throw new ApiServer.ApiException(0, "已抢光");
                }
                item.put("sold", item.getIntValue("sold") + l.getIntValue("num"));
                l.put("seckillId", item.getString("id"));
            } else {
                JSONObject sku = GoodsApi.sku(s, g, l.getString("skuId"));
                sku.put("stock", sku.getIntValue("stock") - l.getIntValue("num"));
            }
        }
        if (uc != null) {
            uc.put("status", "1");
        }
        long now = System.currentTimeMillis();
        JSONObject o = new JSONObject(true);
        o.put("id", s.newId());
        o.put("orderNo", s.newNo("HD"));
        o.put("userId", uid);
        o.put("orderType", orderType);
        o.put("createTime", Store.fmt(now));
        o.put("payDeadline", Store.fmt(now + s.seed.getLongValue("payMinutes") * 60000L));
        o.put("couponId", uc == null ? "" : uc.getString("id"));
        o.put("couponMoney", Store.money(couponMoney));
        o.put("goodsMoney", orderType == 2 ? goodsMoney.toPlainString() : Store.money(goodsMoney));
        o.put("shippingMoney", Store.money(shippingMoney));
        BigDecimal pay = orderType == 2 ? shippingMoney : goodsMoney.add(shippingMoney).subtract(couponMoney).max(BigDecimal.ZERO);
        o.put("payMoney", Store.money(pay));
        o.put("buyerMessage", r.p("buyerMessage"));
        o.put("receiverName", addr.getString("reciverName"));
        o.put("receiverMobile", addr.getString("reciverTelephone"));
        o.put("addressDetail", fullAddress(addr));
        o.put("lines", lines);
        o.put("orderStatus", 1);
        s.t("orders").add(0, o);
        if (pay.signum() == 0) {
            paid(s, o, orderType == 2 ? "1" : "0");
        }
        return o;
    }

    static JSONObject orderResult(JSONObject o) {
        JSONObject out = new JSONObject(true);
        out.put("orderId", o.getString("id"));
        out.put("orderNo", o.getString("orderNo"));
        out.put("payMoney", o.getIntValue("orderStatus") == 1 ? o.getString("payMoney") : "0");
        return out;
    }

    private static Object pay(Store s, ApiServer.Req r, boolean shippingOnly) {
        JSONObject o = order(s, r, r.need("orderId"));
        sweep(s);
        if (o.getIntValue("orderStatus") != 1) {
            throw new ApiServer.ApiException(0, o.getIntValue("orderStatus") == 0 ? "订单已取消" : "订单已支付");
        }
        if (shippingOnly != (o.getIntValue("orderType") == 2)) {
            throw new ApiServer.ApiException(0, "订单类型有误");
        }
        return payResult(s, o.getString("id"), o.getString("payMoney"), r.p("paymentType"), () -> paid(s, o, r.p("paymentType")));
    }

    /**
     * The pay services are outside. 4 (offline) is accepted as is; for 2 (Alipay) and 3 (WeChat)
     * the signed pay data is made up and the order stays unpaid: the service's "paid" notice never comes here.
     */
    static Object payResult(Store s, String orderId, String amount, String type, Runnable markPaid) {
        if (!"2".equals(type) && !"3".equals(type) && !"4".equals(type)) {
            return new ApiServer.Reply("请选择支付方式", "");
        }
        if ("4".equals(type) && !s.seed.getBooleanValue("offlinePay")) {
            return new ApiServer.Reply("暂不支持线下支付", "");
        }
        if ("4".equals(type)) {
            markPaid.run();
        }
        System.out.println("PAY " + orderId + " type " + type + " amount " + amount);
        JSONObject out = new JSONObject(true);
        out.put("orderId", orderId);
        out.put("aliMsg", "app_id=stand-in&biz_content=%7B%22out_trade_no%22%3A%22" + orderId
                + "%22%2C%22total_amount%22%3A%22" + amount + "%22%7D&sign=stand-in");
        JSONObject wx = new JSONObject(true);
        wx.put("appid", "wx-stand-in");
        wx.put("partnerid", "1900000000");
        wx.put("prepayid", "wx" + orderId);
        wx.put("noncestr", Long.toHexString(s.random.nextLong()));
        wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.put("sign", "stand-in");
        out.put("wechatMsg", wx);
        return new ApiServer.Reply("支付成功", out);
    }

    static void paid(Store s, JSONObject o, String paymentType) {
        o.put("orderStatus", 2);
        o.put("paymentType", paymentType);
        o.put("payTime", Store.now());
        JSONObject u = s.find("users", o.getString("userId"));
        JSONArray hidden = u == null ? null : u.getJSONArray("hiddenBuyRecords");
        for (JSONObject l : lines(o)) {
            if (hidden != null) {
                hidden.remove(l.getString("goodsId"));
            }
            JSONObject g = s.find("goods", l.getString("goodsId"));
            if (g != null) {
                g.put("sales", g.getIntValue("sales") + l.getIntValue("num"));
                if (g.getIntValue("promotionType") == 4) {
                    g.put("preSaleSum", g.getIntValue("preSaleSum") + l.getIntValue("num"));
                }
            }
        }
        MineApi.message(s, o.getString("userId"), "订单支付成功", "您的订单" + o.getString("orderNo") + "已支付，我们会尽快为您发货。");
    }

    static void cancel(Store s, JSONObject o) {
        o.put("orderStatus", 0);
        for (JSONObject l : lines(o)) {
            JSONObject g = s.find("goods", l.getString("goodsId"));
            if (g == null) {
                continue;
            }
            if (l.getString("seckillId") != null) {
                JSONObject item = s.find("seckillItems", l.getString("seckillId"));
                if (item != null) {
                    item.put("sold", Math.max(0, item.getIntValue("sold") - l.getIntValue("num")));
                }
            } else {
                try {
                    JSONObject sku = GoodsApi.sku(s, g, l.getString("skuId"));
                    sku.put("stock", sku.getIntValue("stock") + l.getIntValue("num"));
                } catch (ApiServer.ApiException ignored) {
                }
            }
        }
        if (o.getIntValue("orderType") == 2) {
            int points = Store.dec(o.getString("goodsMoney")).intValue();
            JSONObject u = s.find("users", o.getString("userId"));
            u.put("integral", u.getIntValue("integral") + points);
            MineApi.pointBill(s, u.getString("id"), "兑换订单取消退回", "+", points);
        }
        JSONObject uc = s.find("userCoupons", o.getString("couponId"));
        if (uc != null) {
            uc.put("status", "0");
        }
        JSONObject team = s.find("teams", o.getString("teamFoundId"));
        if (team != null) {
            team.getJSONArray("members").remove(o.getString("userId"));
            if (team.getJSONArray("members").isEmpty()) {
                team.put("status", 2);
            } else if (team.getJSONArray("members").size() < team.getIntValue("needer")) {
                team.put("status", 0);
            }
        }
    }

    /** Plays the outside seller and carrier: late unpaid orders close, paid ones ship, refunds are handled. */
    static void sweep(Store s) {
        long now = System.currentTimeMillis();
        long ship = s.seed.getLongValue("autoShipSeconds") * 1000L;
        long audit = s.seed.getLongValue("autoRefundSeconds") * 1000L;
        for (JSONObject o : s.t("orders")) {
            int st = o.getIntValue("orderStatus");
            if (st == 1 && o.getString("payDeadline") != null && Store.parse(o.getString("payDeadline")) < now) {
                cancel(s, o);
            } else if (st == 2 && o.getString("payTime") != null && !o.getBooleanValue("holdShipping")
                    && Store.parse(o.getString("payTime")) + ship < now) {
                o.put("orderStatus", 3);
                o.put("shipTime", Store.now());
                o.put("company", "顺丰速运");
                // The carrier name and tracking number are made up here rather than issued by a
                // carrier. The number is a fixed prefix plus a random value from 1000000000 to
                // 1899999999.
                o.put("shippingNumber", "SF" + (1000000000L + s.random.nextInt(900000000)));
                MineApi.message(s, o.getString("userId"), "订单已发货", "您的订单" + o.getString("orderNo") + "已发货，请注意查收。");
            }
        }
        for (JSONObject rf : s.t("refunds")) {
            if (!"7".equals(rf.getString("orderStatus"))) {
                continue;
            }
            boolean returnGoods = "3".equals(rf.getString("refundGoodsType")) || "4".equals(rf.getString("refundGoodsType"));
            if ("0".equals(rf.getString("refundApply")) && Store.parse(rf.getString("refundApplyTime")) + audit < now) {
                rf.put("refundApply", "1");
                rf.put("auditTime", Store.now());
                if (returnGoods) {
                    JSONObject ret = s.seed.getJSONObject("returnAddress");
                    rf.put("address", ret.getString("address"));
                    rf.put("mobile", ret.getString("mobile"));
                } else {
                    finishRefund(s, rf);
                }
            } else if ("1".equals(rf.getString("refundApply")) && rf.getString("shipTime") != null
                    && Store.parse(rf.getString("shipTime")) + audit < now) {
                finishRefund(s, rf);
            }
        }
    }

    private static void finishRefund(Store s, JSONObject rf) {
        rf.put("orderStatus", "8");
        rf.put("finishTime", Store.now());
        MineApi.message(s, rf.getString("userId"), "售后已完成", "您的售后申请已处理完成。");
    }

    static JSONObject order(Store s, ApiServer.Req r, String id) {
        JSONObject o = s.get("orders", id, "订单不存在");
        mine(o, r.uid());
        return o;
    }

    static void mine(JSONObject row, String uid) {
        if (!uid.equals(row.getString("userId"))) {
            throw new ApiServer.ApiException(0, "无权操作");
        }
    }

    private static JSONObject orderGoodsBean(Store s, JSONObject o, JSONObject l) {
        JSONObject b = new JSONObject(true);
        b.put("id", l.getString("id"));
        b.put("orderId", o.getString("id"));
        b.put("goodsId", l.getString("goodsId"));
        b.put("skuId", l.getString("skuId"));
        b.put("goodsPicture", s.pic(l.getString("goodsPicture")));
        b.put("goodsName", l.getString("goodsName"));
        b.put("price", l.getString("price"));
        b.put("skuName", l.getString("skuName"));
        b.put("num", l.getIntValue("num"));
        JSONObject rf = refundOf(s, l.getString("id"));
        b.put("orderStatus", rf != null ? rf.getString("orderStatus") : o.getString("orderStatus"));
        return b;
    }

    static JSONObject orderListBean(Store s, JSONObject o) {
        JSONObject b = new JSONObject(true);
        b.put("id", o.getString("id"));
        b.put("orderNo", o.getString("orderNo"));
        b.put("orderType", o.getIntValue("orderType"));
        JSONArray list = new JSONArray();
        for (JSONObject l : lines(o)) {
            list.add(orderGoodsBean(s, o, l));
        }
        b.put("list", list);
        b.put("couponMoney", o.getString("couponMoney"));
        b.put("totalMoney", o.getIntValue("orderType") == 2 ? o.getString("goodsMoney")
                : Store.money(Store.dec(o.getString("goodsMoney")).add(Store.dec(o.getString("shippingMoney")))));
        b.put("shippingMoney", o.getString("shippingMoney"));
        b.put("payMoney", o.getString("payMoney"));
        b.put("orderStatus", o.getIntValue("orderStatus"));
        b.put("createTime", o.getString("createTime"));
        return b;
    }

    static JSONObject orderDetail(Store s, JSONObject o) {
        sweep(s);
        JSONObject b = new JSONObject(true);
        b.put("id", o.getString("id"));
        b.put("orderNo", o.getString("orderNo"));
        b.put("orderType", o.getString("orderType"));
        JSONArray list = new JSONArray();
        for (JSONObject l : lines(o)) {
            if (refundOf(s, l.getString("id")) == null || !"8".equals(refundOf(s, l.getString("id")).getString("orderStatus"))) {
                list.add(orderGoodsBean(s, o, l));
            }
        }
        b.put("orderGoodsDetailsVOList", list);
        b.put("addressDetail", o.getString("addressDetail"));
        b.put("receiverName", o.getString("receiverName"));
        b.put("receiverMobile", o.getString("receiverMobile"));
        b.put("orderTime", o.getString("createTime"));
        // The client counts down to createTime: it is the payment deadline.
        b.put("createTime", o.getString("payDeadline") == null ? o.getString("createTime") : o.getString("payDeadline"));
        b.put("paymentType", o.getString("paymentType") == null ? "" : o.getString("paymentType"));
        b.put("couponMoney", o.getString("couponMoney"));
        b.put("goodsMoney", o.getString("goodsMoney"));
        b.put("payMoney", o.getString("payMoney"));
        b.put("sellerMemo", o.getString("buyerMessage") == null ? "" : o.getString("buyerMessage"));
        b.put("shippingMoney", o.getString("shippingMoney"));
        b.put("shippingNumber", o.getString("shippingNumber") == null ? "" : o.getString("shippingNumber"));
        b.put("company", o.getString("company") == null ? "" : o.getString("company"));
        JSONArray heads = new JSONArray();
        JSONObject team = s.find("teams", o.getString("teamFoundId"));
        if (team != null) {
            for (Object m : team.getJSONArray("members")) {
                JSONObject mu = s.find("users", String.valueOf(m));
                JSONObject h = new JSONObject(true);
                h.put("headPic", mu == null ? "" : s.pic(mu.getString("avatar")));
                heads.add(h);
            }
        }
        b.put("list", heads);
        b.put("orderStatus", o.getString("orderStatus"));
        return b;
    }

    // ---- refunds ----

    static JSONObject refundOf(Store s, String lineId) {
        return s.first("refunds", "lineId", lineId);
    }

    private static JSONObject refund(Store s, ApiServer.Req r, String id) {
        JSONObject rf = s.find("refunds", id);
        if (rf == null) {
            // An order id: its first after-sale.
            rf = s.first("refunds", "orderId", id);
        }
        if (rf == null) {
            throw new ApiServer.ApiException(0, "售后单不存在");
        }
        mine(rf, r.uid());
        return rf;
    }

    /** The union of OrderDetailBean2, RefundListBean and RefundListBean2. */
    static JSONObject refundBean(Store s, JSONObject rf) {
        JSONObject o = s.get("orders", rf.getString("orderId"), "订单不存在");
        JSONObject l = null;
        for (JSONObject x : lines(o)) {
            if (x.getString("id").equals(rf.getString("lineId"))) {
                l = x;
            }
        }
        JSONObject b = new JSONObject(true);
        b.put("id", rf.getString("id"));
        b.put("orderId", o.getString("id"));
        b.put("orderNo", o.getString("orderNo"));
        b.put("orderTime", o.getString("createTime"));
        b.put("orderType", o.getIntValue("orderType"));
        b.put("goodsId", l.getString("goodsId"));
        b.put("goodsPicture", s.pic(l.getString("goodsPicture")));
        b.put("goodsName", l.getString("goodsName"));
        b.put("price", l.getString("price"));
        b.put("skuName", l.getString("skuName"));
        b.put("num", l.getIntValue("num"));
        JSONArray list = new JSONArray();
        list.add(orderGoodsBean(s, o, l));
        b.put("list", list);
        b.put("shippingNumber", o.getString("shippingNumber") == null ? "" : o.getString("shippingNumber"));
        b.put("paymentType", o.getString("paymentType") == null ? "" : o.getString("paymentType"));
        b.put("couponMoney", o.getString("couponMoney"));
        b.put("goodsMoney", o.getString("goodsMoney"));
        b.put("payMoney", Store.money(Store.dec(l.getString("price")).multiply(new BigDecimal(l.getIntValue("num")))));
        b.put("sellerMemo", o.getString("buyerMessage") == null ? "" : o.getString("buyerMessage"));
        b.put("shippingMoney", o.getString("shippingMoney"));
        b.put("refundReason", rf.getString("refundReason"));
        b.put("refundApplyTime", rf.getString("refundApplyTime"));
        b.put("refundVoucher", s.pics(rf.getString("refundVoucher")));
        b.put("refundApply", rf.getString("refundApply"));
        b.put("refundGoodsType", rf.getString("refundGoodsType"));
        b.put("code", rf.getString("code") == null ? "" : rf.getString("code"));
        b.put("company", rf.getString("company") == null ? "" : rf.getString("company"));
        b.put("address", rf.getString("address") == null ? "" : rf.getString("address"));
        b.put("mobile", rf.getString("mobile") == null ? "" : rf.getString("mobile"));
        b.put("addressDetail", o.getString("addressDetail"));
        b.put("receiverName", o.getString("receiverName"));
        b.put("receiverMobile", o.getString("receiverMobile"));
        b.put("orderStatus", rf.getString("orderStatus"));
        return b;
    }

    // ---- coupons ----

    static List<JSONObject> usableCoupons(Store s, String uid, BigDecimal goodsMoney) {
        List<JSONObject> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JSONObject uc : s.where("userCoupons", "userId", uid)) {
            JSONObject c = s.find("coupons", uc.getString("couponId"));
            if (c != null && "0".equals(uc.getString("status")) && Store.parse(uc.getString("endTime")) > now
                    && goodsMoney.compareTo(Store.dec(c.getString("atLeast"))) >= 0) {
                out.add(uc);
            }
        }
        return out;
    }

    // ---- cart, addresses ----

    private static JSONObject carBean(Store s, JSONObject c) {
        JSONObject g = s.find("goods", c.getString("goodsId"));
        JSONObject b = new JSONObject(true);
        b.put("id", c.getString("id"));
        b.put("goodsId", c.getString("goodsId"));
        b.put("skuId", c.getString("skuId"));
        b.put("num", c.getIntValue("num"));
        if (g == null) {
            b.put("isShow", "2");
            return b;
        }
        JSONObject sku;
        try {
            sku = GoodsApi.sku(s, g, c.getString("skuId"));
        } catch (ApiServer.ApiException e) {
            sku = new JSONObject();
        }
        b.put("goodsName", g.getString("goodsName"));
        b.put("goodsPicture", s.pic(g.getString("picture")));
        b.put("skuName", sku.getString("skuName"));
        b.put("price", Store.money(Store.dec(sku.getString("price"))));
        b.put("stock", sku.getIntValue("stock"));
        b.put("isShow", GoodsApi.onShelf(g) && sku.getIntValue("stock") > 0 ? "1" : "2");
        b.put("isSelect", false);
        return b;
    }

    static JSONObject defaultAddress(Store s, String uid) {
        List<JSONObject> all = s.where("addresses", "userId", uid);
        for (JSONObject a : all) {
            if ("1".equals(a.getString("isDefault"))) {
                return a;
            }
        }
        return all.isEmpty() ? null : all.get(0);
    }

    static String fullAddress(JSONObject a) {
        return GoodsApi.str(a, "areap") + GoodsApi.str(a, "areac") + GoodsApi.str(a, "areax") + GoodsApi.str(a, "detailedAddress");
    }

    private static JSONObject addressBean(JSONObject a) {
        JSONObject b = new JSONObject(true);
        for (String k : new String[]{"id", "reciverName", "reciverTelephone", "areap", "areac", "areax", "detailedAddress", "isDefault"}) {
            b.put(k, GoodsApi.str(a, k));
        }
        return b;
    }

    private static void fillAddress(JSONObject a, ApiServer.Req r, boolean all) {
        String[][] keys = {{"reciverName", "receiverName", "name"}, {"reciverTelephone", "receiverMobile", "mobile"},
                {"areap"}, {"areac"}, {"areax"}, {"detailedAddress", "address"}, {"isDefault"}};
        for (String[] k : keys) {
            for (String alias : k) {
                if (r.has(alias)) {
                    a.put(k[0], r.p(alias));
                    break;
                }
            }
        }
        if (all) {
            for (String k : new String[]{"reciverName", "reciverTelephone", "detailedAddress"}) {
                if (GoodsApi.str(a, k).isEmpty()) {
                    throw new ApiServer.ApiException(0, "请填写完整的收货信息");
                }
            }
            if (a.getString("isDefault") == null) {
                a.put("isDefault", "0");
            }
        }
        if (!GoodsApi.str(a, "reciverTelephone").matches("1\\d{10}")) {
            throw new ApiServer.ApiException(0, "请输入正确的手机号");
        }
    }

    private static void setDefault(Store s, String uid, JSONObject a) {
        for (JSONObject x : s.where("addresses", "userId", uid)) {
            x.put("isDefault", x == a ? "1" : "0");
        }
    }

    private static void hide(JSONObject u, String[] goodsIds) {
        JSONArray hidden = u.getJSONArray("hiddenBuyRecords");
        if (hidden == null) {
            hidden = new JSONArray();
            u.put("hiddenBuyRecords", hidden);
        }
        for (String g : goodsIds) {
            if (!hidden.contains(g.trim())) {
                hidden.add(g.trim());
            }
        }
    }
}
