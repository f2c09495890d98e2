package com.ixvera.haidao;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): starts the API stand-in, has Robolectric start the app as Android would
 * (MyApplication, then the launcher MainActivity), lets the first screen load, prints the texts it shows and
 * writes target/screen.png. -Dhaidao.tab=N opens tab N (0..4) first. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        System.out.println("API stand-in: " + AppHost.startServer().getBaseUrl());
        // setup() runs the activity through create, start, resume and becoming visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // -Dhaidao.tab picks the tab; 0 is the default.
        activity.showTab(Integer.getInteger("haidao.tab", 0));
        // -Dhaidao.wait sets how long replies may arrive, 3000 ms by default.
        AppHost.settle(Long.getLong("haidao.wait", 3000));
        View screen = activity.getWindow().getDecorView();
        System.out.println("---- screen texts ----");
        for (String text : AppHost.texts(screen)) {
            System.out.println(text);
        }
        // Relative path: the target folder must already exist in the working directory.
        AppHost.screenshot(screen, "target/screen.png");
        System.out.println("---- screenshot: target/screen.png ----");
    }
}
