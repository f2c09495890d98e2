package com.ixvera.haidao.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.haidao.AppHost;
import com.ixvera.haidao.MainActivity;
import com.ixvera.haidao.R;
import com.ixvera.haidao.server.Store;
import com.ixvera.haidao.ui.mine.activity.OrderListActivity;
import com.ixvera.haidao.ui.mine.fragment.MineFragment;
import com.luck.picture.lib.utils.DoubleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/** The Mine tab of a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    /** Opens the Mine tab of the launcher and returns the Mine page's view. */
    static View mineTab(MainActivity activity) throws Exception {
        // Tab 4 is the Mine tab.
        activity.showTab(4);
        AppHost.waitFor(() -> true);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        // The tab did not create a MineFragment after the wait.
        throw new AssertionError("no Mine page");
    }

    /**
     * Lets a second of the main looper's clock pass, so a tap is not taken as a double tap
     * (DoubleUtils keeps the last tap's time across tests, while the clock starts anew in each).
     */
    static void later() throws Exception {
        // The field is static, hence setLong(null, ...). If the library renames it, this throws
        // NoSuchFieldException.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        // One second is past the 600 ms double-tap window that the cleared last tap time is
        // measured against.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void showsProfileBadgesTilesQrCodeAndFootprints() throws Exception {
        // a shop owner (user type 2) with 100 unpaid orders and nothing else to do, and 12 footprints
        String uid = OrdersTest.newUser();
        // userType "2" still gets 12 tiles on rlv_activity, like type 1.
        Store s = OrdersTest.store();
        s.find("users", uid).put("userType", "2");
        // 100 unpaid orders is over the badge's limit: 100 > 99 shows "+99".
        for (int i = 0; i < 100; i++) {
            OrdersTest.order(uid, 1);
        }
        // Goods ids 1001 to 1012, twelve footprints: one full page of 10 and a second page of 2.
        for (int g = 1001; g <= 1012; g++) {
            TilesTest.add("footprints", uid, "goodsId", "" + g);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = mineTab(activity);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(mine).contains("钓友" + uid)));
        assertTrue(AppHost.waitFor(() -> "+99".equals(((TextView) mine.findViewById(R.id.tv_pay_num)).getText().toString())));
        // No orders in status 2, so that badge hides instead of showing 0.
        assertEquals(View.GONE, mine.findViewById(R.id.tv_deliver_num).getVisibility());
        assertEquals(12, ((RecyclerView) mine.findViewById(R.id.rlv_activity)).getAdapter().getItemCount());

        // my QR code (taps closer than 600 ms apart count as one: let the clock run first)
        later();
        AppHost.click(mine.findViewById(R.id.iv_code));
        Dialog code = ShadowDialog.getLatestDialog();
        assertTrue(code.isShowing());
        AppHost.click(code.findViewById(R.id.tv_close));
        assertFalse(code.isShowing());

        // footprints: a page of 10, load more, delete one
        RecyclerView goods = mine.findViewById(R.id.rlv_goods);
        // The first page holds 10 of the 12.
        assertTrue(AppHost.waitFor(() -> goods.getAdapter().getItemCount() == 10));
        ((SmartRefreshLayout) mine.findViewById(R.id.refresh_layout)).autoLoadMore();
        assertTrue(AppHost.waitFor(() -> goods.getAdapter().getItemCount() == 12));
        // RecyclerView creates no children until measured and laid out, so without this
        // getChildAt(0) is null.
        goods.measure(0, 0);
        goods.layout(0, 0, 1000, 10000);
        AppHost.click(goods.getChildAt(0).findViewById(R.id.btnDelete));
        assertTrue(AppHost.waitFor(() -> goods.getAdapter().getItemCount() == 11));
        // The delete reaches the store, not only the adapter.
        assertEquals(11, s.where("footprints", "userId", uid).size());

        // the badge opens the order list at its status
        AppHost.click(mine.findViewById(R.id.rlyt_pay));
        // Badge index 1 is the unpaid tab.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("index", 0));
    }
}
