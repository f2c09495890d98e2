/*
 * Robolectric tests for after-sales on orders. Orders come from OrdersTest helpers and refund rows
 * are written straight into the shared Store, so each test starts from known data for a fresh
 * user. The screens are built directly or reached from the mine tab. Each test acts on a screen
 * and then checks both the UI and the refunds row that the server changed.
 */
package com.ixvera.haidao.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.haidao.AppHost;
import com.ixvera.haidao.MainActivity;
import com.ixvera.haidao.R;
import com.ixvera.haidao.server.Store;
import com.ixvera.haidao.ui.mine.activity.ApplyRefundActivity;
import com.ixvera.haidao.ui.mine.activity.InputBackInfoActivity;
import com.ixvera.haidao.ui.mine.activity.OrderDetailActivity;
import com.ixvera.haidao.ui.mine.activity.RefundDetailActivity;
import com.ixvera.haidao.ui.mine.activity.RefundListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Applying for after-sales, the after-sales list, its detail, withdrawing and the return shipping. */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesTest {
    @BeforeClass
    public static void server() throws Exception {
        // Started once for the class; refund rows are written into the same Store that
        // OrdersTest.store() returns.
        AppHost.startServer();
    }

    /** An after-sale of the order's first goods, in review (apply "0") or approved (apply "1"). */
    static JSONObject refund(JSONObject order, String apply, String type) throws Exception {
        // Inserts an after-sale row straight into the refunds table rather than going through the
        // apply screen, tied to the order's user, the order and its first line.
        Store s = OrdersTest.store();
        JSONObject rf = new JSONObject();
        rf.put("id", s.newId());
        rf.put("userId", order.getString("userId"));
        rf.put("orderId", order.getString("id"));
        rf.put("lineId", order.getJSONArray("lines").getJSONObject(0).getString("id"));
        rf.put("refundGoodsType", type);
        rf.put("refundReason", "尺寸不合适");
        // the seller (played by the stand-in) answers a minute after this
        rf.put("refundApplyTime", Store.fmt(System.currentTimeMillis() + 600000L));
        rf.put("refundApply", apply);
        rf.put("orderStatus", "7");
        // add(0, …) puts the new row at the front of the table.
        s.t("refunds").add(0, rf);
        return rf;
    }

    @Test
    public void appliesForAfterSalesFromTheOrderDetail() throws Exception {
        // A fresh user keeps this order apart from rows left by other tests.
        JSONObject paid = OrdersTest.order(OrdersTest.newUser(), 2);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("id", paid.getString("id"))).setup().get();
        RecyclerView goods = detail.findViewById(R.id.rlv_goods);
        AppHost.waitFor(() -> goods.getChildCount() > 0);
        // On the first goods row, the view tv_cancel is the after-sales button, visible while that
        // goods has no after-sale.
        TextView apply = goods.getChildAt(0).findViewById(R.id.tv_cancel);
        assertEquals(View.VISIBLE, apply.getVisibility());
        AppHost.click(apply);
        ApplyRefundActivity refund = AppHost.follow(detail);

        // no type picked: refused on the screen
        AppHost.click(refund.findViewById(R.id.tv_submit));
        // Submitting with no type picked is refused on the screen, with a toast and no request.
        assertEquals("请选择售后类型", ShadowToast.getTextOfLatestToast());

        AppHost.click(refund.findViewById(R.id.tv_type));
        // The type picker opens as a dialog whose content loads, so the test waits for the dialog
        // and its option text.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && AppHost.textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退货退款") != null);
        AppHost.click(AppHost.textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退货退款"));
        ((EditText) refund.findViewById(R.id.edt_reason)).setText("鱼线轮有异响");
        // A complete form is submitted; the screen closes once the server has stored the row.
        AppHost.click(refund.findViewById(R.id.tv_submit));
        assertTrue(AppHost.waitFor(refund::isFinishing));
        JSONObject rf = OrdersTest.store().first("refunds", "orderId", paid.getString("id"));
        // Picking 退货退款 stores refundGoodsType "3", together with the typed reason.
        assertEquals("3", rf.getString("refundGoodsType"));
        assertEquals("鱼线轮有异响", rf.getString("refundReason"));
        // the detail reloads: that goods is in after-sales now
        assertTrue(AppHost.waitFor(() -> goods.getChildCount() > 0
                && goods.getChildAt(0).findViewById(R.id.tv_cancel).getVisibility() == View.GONE));
    }

    @Test
    public void refundListWithdrawsAndTakesTheReturnShipping() throws Exception {
        String uid = OrdersTest.newUser();
        // a refund asked two minutes ago: the seller has refunded it by now
        JSONObject refunded = refund(OrdersTest.order(uid, 5), "0", "1");
        // Moves the apply time 120000 ms into the past, so by the time the list loads the server
        // has already moved this refund on.
        refunded.put("refundApplyTime", Store.fmt(System.currentTimeMillis() - 120000L));
        // Approved with type "3", and given the address and phone that the return form shows.
        JSONObject approved = refund(OrdersTest.order(uid, 4), "1", "3");
        approved.put("address", "蛇口渔港仓库3号");
        approved.put("mobile", "0755-86000000");
        JSONObject inReview = refund(OrdersTest.order(uid, 3), "0", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = MineTabTest.mineTab(main);
        AppHost.click(OrdersTest.row(mine, "退货查询"));
        RefundListActivity list = AppHost.follow(main);
        View screen = list.getWindow().getDecorView();
        AppHost.waitFor(() -> AppHost.textView(screen, "撤销售后") != null);

        MineTabTest.later();
        AppHost.click(AppHost.textView(screen, "撤销售后"));
        // answer presses the given button of the confirmation dialog.
        OrdersTest.answer(list, "确定");
        assertTrue(AppHost.waitFor(() -> AppHost.textView(screen, "撤销售后") == null));
        // Withdrawing deletes the in-review refund row. The refund moved into the past now has
        // orderStatus "8" and can be deleted from the list.
        assertNull(OrdersTest.store().find("refunds", inReview.getString("id")));
        assertEquals("8", refunded.getString("orderStatus"));
        MineTabTest.later();
        AppHost.click(AppHost.textView(screen, "删除订单"));
        OrdersTest.answer(list, "确定");
        // Deleting sets a deleted flag on the row rather than removing it, and the finished entry
        // leaves the list.
        assertTrue(AppHost.waitFor(() -> refunded.getBooleanValue("deleted")));
        assertTrue(AppHost.waitFor(() -> AppHost.textView(screen, "退货-已完成") == null));

        // 填写寄回信息 opens the return form filled with the return address
        MineTabTest.later();
        // The approved refund's button opens the return form with its address filled in.
        AppHost.click(AppHost.textView(screen, "填写寄回信息"));
        InputBackInfoActivity back = AppHost.follow(list);
        assertEquals("蛇口渔港仓库3号", ((EditText) back.findViewById(R.id.edt_address)).getText().toString());
        ((EditText) back.findViewById(R.id.edt_code)).setText("SF5550001");
        // With only the tracking code entered, the missing courier is refused.
        AppHost.click(back.findViewById(R.id.tv_submit));
        assertEquals("请输入快递公司", ShadowToast.getTextOfLatestToast());
        ((EditText) back.findViewById(R.id.edt_company)).setText("顺丰速运");
        AppHost.click(back.findViewById(R.id.tv_submit));
        assertTrue(AppHost.waitFor(back::isFinishing));
        // Once the form is complete, the server writes the tracking code onto the approved row.
        assertEquals("SF5550001", approved.getString("code"));
    }

    @Test
    public void refundListShowsAnAfterSaleNotYetReviewed() throws Exception {
        // A null apply value is the state before any review: the list shows it as in progress and
        // offers no withdraw button.
        refund(OrdersTest.order(OrdersTest.newUser(), 3), null, "1");
        View screen = TilesTest.screen(TilesTest.open(RefundListActivity.class));
        assertTrue(AppHost.waitFor(() -> AppHost.textView(screen, "退货-处理中") != null));
        assertNull(AppHost.textView(screen, "撤销售后"));
    }

    @Test
    public void refundDetailShowsTheAfterSaleAndWithdrawsIt() throws Exception {
        JSONObject rf = refund(OrdersTest.order(OrdersTest.newUser(), 3), "0", "1");
        RefundDetailActivity detail = Robolectric.buildActivity(RefundDetailActivity.class,
                new Intent().putExtra("id", rf.getString("id"))).setup().get();
        // The status is set after the detail loads, so the test waits for its text.
        assertTrue(AppHost.waitFor(() -> "退货处理中".equals(((TextView) detail.findViewById(R.id.tv_status)).getText().toString())));
        assertEquals("尺寸不合适", ((TextView) detail.findViewById(R.id.tv_refund_reason)).getText().toString());
        MineTabTest.later();
        AppHost.click(detail.findViewById(R.id.tv_repeal));
        OrdersTest.answer(detail, "确定");
        assertTrue(AppHost.waitFor(detail::isFinishing));
        // Withdrawing from the detail closes the screen and deletes the refund row.
        assertNull(OrdersTest.store().find("refunds", rf.getString("id")));
    }
}
