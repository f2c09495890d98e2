package com.ixvera.haidao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: the launcher shows the home tab with the stand-in's banner and goods, and every tab opens with its data. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        AppHost.startServer();
    }

    @Test
    public void startsIntoTheFiveTabs() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        // home: the seed's goods and its three banners
        assertTrue(AppHost.waitFor(() -> AppHost.texts(screen).contains("碳素远投海竿 3.6米")));
        // The banner's ViewPager is its first child; three pages match the seed's three banners.
        ViewPager banner = (ViewPager) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        // shop categories and video categories; the cart and Mine tabs open logged out
        for (int tab = 1; tab < 5; tab++) {
            // All tabs are opened before waiting, so their loads run together and one wait covers
            // them.
            activity.showTab(tab);
        }
        // Shop and video category names only appear once those tabs' replies have arrived.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(screen).containsAll(java.util.Arrays.asList("钓竿", "渔线轮", "海竿", "矶竿"))));
        // The last tab shown stays current.
        assertEquals(4, ((ViewPager) activity.findViewById(R.id.vp_main)).getCurrentItem());
    }
}
