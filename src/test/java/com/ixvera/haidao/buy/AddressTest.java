/*
 * Runs the address flow end to end through the confirm page and the address manager, checking both
 * the screens and the rows the server keeps in its store. A buyer with no address is blocked at
 * submit. Two addresses are added, and the second is edited, made default and picked back into the
 * confirm page, where its province brings a shipping charge. That address is then deleted from a
 * second manager screen, the confirm page falls back to having no address, and no order is ever
 * created.
 */
package com.ixvera.haidao.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.haidao.AppHost;
import com.ixvera.haidao.R;
import com.ixvera.haidao.server.Store;
import com.ixvera.haidao.ui.home.activity.ConfirmOrderActivity;
import com.ixvera.haidao.ui.mine.activity.AddressManageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A buyer without an address is stopped, adds two, edits and defaults one, picks it (remote shipping), deletes it. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    /**
     * Opens the add form from the manager's title button, fills every field on that same activity
     * and saves. Only the province and the detail vary, so each saved address reads province + "市"
     * + "区" + detail.
     */
    private static void add(AddressManageActivity manage, String province, String detail) throws Exception {
        AppHost.click(manage.findViewById(R.id.right_title));
        Buy.type(manage, R.id.edt_name, "赵六");
        Buy.type(manage, R.id.edt_phone, "13911112222");
        Buy.type(manage, R.id.edt_areap, province);
        Buy.type(manage, R.id.edt_areac, "市");
        Buy.type(manage, R.id.edt_areax, "区");
        Buy.type(manage, R.id.edt_detail, detail);
        AppHost.click(manage.findViewById(R.id.tv_save));
        AppHost.settle(800);
    }

    @Test
    public void addEditDefaultPickAndDeleteAddresses() throws Exception {
        // No provinces are passed, so the buyer starts with no address. The confirm page, opened
        // with an empty addressId, therefore has nothing to show and submit must refuse.
        String uid = Buy.buyer("13700000041");
        Store s = Buy.store();
        ConfirmOrderActivity confirm = Buy.loaded(Buy.start(ConfirmOrderActivity.class, Buy.confirm("1003", "2004")));
        assertEquals("请选择地址", Buy.text(confirm, R.id.tv_name_phone));
        AppHost.click(confirm.findViewById(R.id.tv_submit));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        AppHost.click(confirm.findViewById(R.id.llyt_address));
        AddressManageActivity manage = AppHost.follow(confirm);
        add(manage, "广东省", "海滨路1号");
        add(manage, "西藏自治区", "北京中路1号");
        RecyclerView rows = manage.findViewById(R.id.rlv_list);
        // Waits for both new rows before touching them, because each save goes through the server
        // and the list refreshes afterwards.
        assertTrue(AppHost.waitFor(() -> rows.getChildCount() == 2));
        // Position 1 in the list, and index 1 in the store queries below, is taken to be the
        // second address added: the Tibet one.
        AppHost.click(rows.getChildAt(1).findViewById(R.id.tv_edit));
        Buy.type(manage, R.id.edt_detail, "北京中路2号");
        AppHost.click(manage.findViewById(R.id.tv_save));
        AppHost.settle(800);
        AppHost.click(rows.getChildAt(1).findViewById(R.id.tv_default));
        // Making the second address default must also clear the flag on the first, which the check
        // on index 0 two lines down confirms.
        assertTrue(AppHost.waitFor(() -> "1".equals(s.where("addresses", "userId", uid).get(1).getString("isDefault"))));
        assertEquals("北京中路2号", s.where("addresses", "userId", uid).get(1).getString("detailedAddress"));
        assertEquals("0", s.where("addresses", "userId", uid).get(0).getString("isDefault"));

        // picking the remote address prices its shipping
        AppHost.click(rows.getChildAt(1));
        Buy.result(confirm, manage);
        // The shown text joins the parts with no separators: "西藏自治区" + "市" + "区" + "北京中路2号".
        assertEquals("西藏自治区市区北京中路2号", Buy.text(confirm, R.id.tv_address));
        assertTrue(AppHost.waitFor(() -> "10.00".equals(Buy.text(confirm, R.id.tv_free))));
        // The shipping is added to the total, so the ¥139.00 shown here includes the 10.00 above.
        assertEquals("¥139.00", Buy.text(confirm, R.id.tv_real_price));

        // deleting it elsewhere clears it here
        AppHost.click(confirm.findViewById(R.id.llyt_address));
        // Opens a fresh manager screen, because the earlier one already handed its result back.
        AddressManageActivity again = AppHost.follow(confirm);
        RecyclerView rows2 = again.findViewById(R.id.rlv_list);
        assertTrue(AppHost.waitFor(() -> rows2.getChildCount() == 2));
        AppHost.click(rows2.getChildAt(1).findViewById(R.id.tv_delete));
        AppHost.click(AppHost.textView(Buy.screen(again), "确定"));
        assertTrue(AppHost.waitFor(() -> s.where("addresses", "userId", uid).size() == 1));
        // The confirm page is still open from earlier, and the deletion on another screen must
        // reset it to the no-address prompt.
        assertEquals("请选择地址", Buy.text(confirm, R.id.tv_name_phone));
        AppHost.click(confirm.findViewById(R.id.tv_submit));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // The second refused submit must leave the buyer with no order at all.
        assertNull(Buy.lastOrder(uid));
    }
}
