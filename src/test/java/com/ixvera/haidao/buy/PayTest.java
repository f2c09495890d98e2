/*
 * Drives the buying flow under Robolectric, from the confirm-order page to the pay screen, against
 * the app's local server, which is started once for the class. The offline test pays and then
 * checks the order's fields, the paid-order event seen by an EventBus subscriber, and the path
 * from the success screen to that order's detail page. The second test taps WeChat and then
 * Alipay, and checks that the order stays unpaid and that no screen opens until the pay listener
 * itself reports success. Each test uses its own buyer phone number, so each last-order lookup
 * returns that test's order.
 */
package com.ixvera.haidao.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.haidao.AppHost;
import com.ixvera.haidao.R;
import com.ixvera.haidao.config.Const;
import com.ixvera.haidao.model.MessageEvent;
import com.ixvera.haidao.ui.home.activity.ConfirmOrderActivity;
import com.ixvera.haidao.ui.mine.activity.OrderDetailActivity;
import com.ixvera.haidao.ui.shop.activity.PaySuccessActivity;
import com.ixvera.haidao.ui.shop.activity.PlayMoneyActivity;
import com.ixvera.haidao.utils.PayListenerUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Paying an order: offline succeeds and says so; the WeChat and Alipay stand-ins answer unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    @BeforeClass
    public static void server() throws Exception {
        // Runs once before both tests, so the server is already answering when the first screen
        // sends a request.
        AppHost.startServer();
    }

    /** The paid-order events the order screens listen for. */
    public static class Events {
        /**
         * Types are kept in arrival order and duplicates are kept, so the test checks only whether
         * a type is present.
         */
        final List<Integer> types = new ArrayList<>();

        /**
         * Without this annotation, EventBus.register throws, because the class would have no
         * subscriber method.
         */
        @Subscribe
        public void on(MessageEvent event) {
            types.add(event.type);
        }
    }

    /** A new order for the buyer, submitted on the confirm page; returns the pay screen it opens. */
    private static PlayMoneyActivity order() throws Exception {
        // The two ids passed to Buy.confirm decide which order is created, and the offline test
        // expects that order to cost 45.90.
        ConfirmOrderActivity confirm = Buy.loaded(Buy.start(ConfirmOrderActivity.class, Buy.confirm("1005", "2008")));
        AppHost.click(confirm.findViewById(R.id.tv_submit));
        // The screen started by the submit tap is handed back and used as the pay screen.
        return Buy.next(confirm);
    }

    @Test
    public void offlinePaySucceedsAndOpensTheOrder() throws Exception {
        String uid = Buy.buyer("13700000061", "广东省");
        PlayMoneyActivity pay = order();
        JSONObject order = Buy.lastOrder(uid);
        // The same object is asserted on again after payment without being fetched again, so its
        // status and payment type must change on it in place.
        assertEquals("45.90", order.getString("payMoney"));
        Events events = new Events();
        // The subscriber is registered only after the order exists and is removed once the pay
        // screen finishes, so only events from paying are recorded.
        EventBus.getDefault().register(events);
        assertTrue(AppHost.waitFor(() -> pay.findViewById(R.id.tv_offline).getVisibility() == View.VISIBLE));
        AppHost.click(pay.findViewById(R.id.tv_offline));
        AppHost.click(pay.findViewById(R.id.tv_submit));
        // The subscriber is unregistered only after the screen finishes, so the paid-order event
        // sent while paying is not missed.
        assertTrue(AppHost.waitFor(pay::isFinishing));
        EventBus.getDefault().unregister(events);
        // Offline payment leaves status 2 and payment type 4; in the other test the unpaid order
        // stays at status 1.
        assertEquals(2, order.getIntValue("orderStatus"));
        assertEquals("4", order.getString("paymentType"));
        assertTrue(events.types.contains(Const.isPayOrder));
        Activity success = Buy.next(pay);
        assertTrue(success instanceof PaySuccessActivity);
        AppHost.click(success.findViewById(R.id.tv_watch_order));
        Activity detail = AppHost.follow(success);
        assertTrue(detail instanceof OrderDetailActivity);
        // The detail screen must show the order that was just paid, matched by the id extra.
        assertEquals(order.getString("id"), detail.getIntent().getStringExtra("id"));
    }

    @Test
    public void weChatAndAlipayAnswerUnpaid() throws Exception {
        String uid = Buy.buyer("13700000062", "广东省");
        PlayMoneyActivity pay = order();
        AppHost.click(pay.findViewById(R.id.tv_submit)); // WeChat, the default
        // Gives the payment request time to answer before the next tap.
        AppHost.settle(1000);
        AppHost.click(pay.findViewById(R.id.tv_alipay));
        AppHost.click(pay.findViewById(R.id.tv_submit));
        AppHost.settle(1000);
        // Status 1 after both attempts shows that neither WeChat nor Alipay changed the order.
        assertEquals(1, Buy.lastOrder(uid).getIntValue("orderStatus"));
        assertNull(shadowOf(pay).getNextStartedActivity());
        // only a paid answer from WeChat itself, made here, shows success
        PayListenerUtils.getInstance(pay).notifySuccess();
        // Success is reported only from the listener, and that alone opens the success screen.
        assertTrue(AppHost.follow(pay) instanceof PaySuccessActivity);
    }
}
