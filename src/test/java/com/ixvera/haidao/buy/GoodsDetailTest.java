/*
 * Checks the goods detail page against rows in the server's store: what it shows, and what its
 * taps start or write. One test walks the main page: banner pager, evaluation count, collecting
 * and un-collecting, the enlarged picture, all evaluations and the dial intent. Others cover the
 * login prompt for a guest, the remind-only button of a seckill that has not started, and the
 * countdowns of seckill and pre-sale goods. The last replaces the goods-by-id route to check a
 * reply without SKUs and an empty reply, then restores the goods routes.
 */
package com.ixvera.haidao.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.ixvera.haidao.AppHost;
import com.ixvera.haidao.R;
import com.ixvera.haidao.config.Constants;
import com.ixvera.haidao.server.ApiServer;
import com.ixvera.haidao.server.GoodsApi;
import com.ixvera.haidao.server.Store;
import com.ixvera.haidao.ui.EnlargePhotoActivity;
import com.ixvera.haidao.ui.home.activity.AllEvaluateActivity;
import com.ixvera.haidao.ui.home.activity.GoodsDetailActivity;
import com.ixvera.haidao.ui.shop.activity.IntegralDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The goods detail with its pager, evaluations, pictures, collection, service choice and countdowns. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    @Test
    public void detailShowsTheGoodsAndEveryPartOpens() throws Exception {
        String uid = Buy.buyer("13700000011", "广东省");
        Store s = Buy.store();
        GoodsDetailActivity detail = Buy.start(GoodsDetailActivity.class, Buy.detail("1001", 0));
        // The evaluation count is derived from the store, not fixed, so extra evaluation rows for
        // 1001 still match. "1/3" is the banner position that the pager count of 3 below agrees
        // with.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(Buy.screen(detail)).containsAll(java.util.Arrays.asList("碳素远投海竿 3.6米",
                "168.00", "（" + s.where("evaluations", "goodsId", "1001").size() + "）", "1/3", "做工很好，抛投很远"))));
        assertEquals(3, ((ViewPager) detail.findViewById(R.id.vp_banner)).getAdapter().getCount());

        // collect, then un-collect
        AppHost.click(detail.findViewById(R.id.tv_collection));
        // Collecting is confirmed only through the store, and the second tap must remove the same
        // buyer's row.
        assertTrue(AppHost.waitFor(() -> s.first("collections", "userId", uid) != null));
        AppHost.click(detail.findViewById(R.id.tv_collection));
        assertTrue(AppHost.waitFor(() -> s.first("collections", "userId", uid) == null));

        // a description picture opens enlarged
        RecyclerView photos = detail.findViewById(R.id.rlv_photo);
        AppHost.click(photos.getChildAt(1));
        // The tap starts the enlarged-picture screen with the index of the picture tapped: child 1
        // must give extra 1, with -1 signalling that the extra is missing.
        Intent enlarge = shadowOf(detail).getNextStartedActivity();
        assertEquals(EnlargePhotoActivity.class.getName(), enlarge.getComponent().getClassName());
        assertEquals(1, enlarge.getIntExtra(Constants.EXTRA_ENLARGE_INDEX, -1));

        // all evaluations
        AppHost.click(detail.findViewById(R.id.tv_all_evaluate));
        Activity all = AppHost.follow(detail);
        assertTrue(all instanceof AllEvaluateActivity);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(Buy.screen(all)).containsAll(java.util.Arrays.asList(
                "做工很好，抛投很远", "性价比高，就是有点重"))));

        // customer service: dial
        AppHost.click(detail.findViewById(R.id.tv_customer));
        // The customer-service choice opens as a dialog, so its button is found in the dialog's
        // decor view.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppHost.click(sheet.findViewById(R.id.tv_phone));
        assertEquals(Intent.ACTION_DIAL, shadowOf(detail).getNextStartedActivity().getAction());
    }

    @Test
    public void guardedActionsAskForLoginFirst() throws Exception {
        // No buyer is created here, and the test expects the collect tap to show the login prompt
        // instead of writing a row.
        GoodsDetailActivity detail = Buy.start(GoodsDetailActivity.class, Buy.detail("1001", 0));
        int collections = Buy.store().t("collections").size();
        AppHost.click(detail.findViewById(R.id.tv_collection));
        assertNotNull(AppHost.textView(Buy.screen(detail), "您还没有登录，请先登录！"));
        // Gives any request the tap might send time to land before the collections table is
        // counted.
        AppHost.settle(300);
        assertEquals(collections, Buy.store().t("collections").size());
    }

    @Test
    public void seckillNotStartedOnlyReminds() throws Exception {
        String uid = Buy.buyer("13700000012", "广东省");
        // isStart false with remind "0" makes the purchase button read "提醒我". skillId is the
        // seckill the reminder row must point to.
        Intent intent = Buy.detail("1010", 1).putExtra("isStart", false).putExtra("remind", "0").putExtra("skillId", "502");
        GoodsDetailActivity detail = Buy.start(GoodsDetailActivity.class, intent);
        assertEquals("提醒我", Buy.text(detail, R.id.tv_purchase));
        AppHost.click(detail.findViewById(R.id.tv_purchase));
        // Setting a reminder closes the detail screen, and the store then holds a reminder row for
        // seckill 502.
        assertTrue(AppHost.waitFor(detail::isFinishing));
        assertEquals("502", Buy.store().first("reminds", "userId", uid).getString("seckillId"));
    }

    @Test
    public void seckillAndPreSaleCountDown() throws Exception {
        Buy.buyer("13700000013", "广东省");
        GoodsDetailActivity seckill = Buy.start(GoodsDetailActivity.class, Buy.detail("1009", 1).putExtra("isStart", true));
        // A running seckill shows the time left until it ends, along with its price of 79.00.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(Buy.screen(seckill)).containsAll(java.util.Arrays.asList("距结束仅剩", "79.00"))));
        assertEquals(View.VISIBLE, seckill.findViewById(R.id.llyt_time).getVisibility());
        GoodsDetailActivity preSale = Buy.start(GoodsDetailActivity.class, Buy.detail("1006", 4));
        // Type 4 opens a pre-sale, whose countdown shows when shipping starts together with the
        // reserve button.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(Buy.screen(preSale)).containsAll(java.util.Arrays.asList("开始发货", "立即预定"))));
        assertEquals(View.VISIBLE, preSale.findViewById(R.id.llyt_time).getVisibility());
    }

    @Test
    public void aDetailWithoutSkusStillShowsAndAnEmptyReplyClosesTheScreen() throws Exception {
        ApiServer server = AppHost.startServer();
        // The reply has no skus field, so the detail and the points-goods screen must both render
        // from the name and price alone.
        server.route("goods/queryGoodsById", r -> JSON.parseObject("{\"id\":\"9401\",\"goodsName\":\"无规格竿\",\"price\":\"12\"}"));
        try {
            GoodsDetailActivity detail = Buy.start(GoodsDetailActivity.class, Buy.detail("9401", 0));
            assertTrue(AppHost.waitFor(() -> AppHost.texts(Buy.screen(detail)).contains("无规格竿")));
            IntegralDetailActivity points = Buy.start(IntegralDetailActivity.class, new Intent().putExtra("id", "9401"));
            assertTrue(AppHost.waitFor(() -> AppHost.texts(Buy.screen(points)).contains("无规格竿")));

            // A null reply stands for goods that cannot be found, and the screen must close
            // itself.
            server.route("goods/queryGoodsById", r -> null);
            GoodsDetailActivity empty = Buy.start(GoodsDetailActivity.class, Buy.detail("9401", 0));
            assertTrue(AppHost.waitFor(empty::isFinishing));
        } finally {
            // Calls GoodsApi.register in finally, even when an assertion fails, so the goods
            // routes are set again after the override.
            GoodsApi.register(server);
        }
    }
}
