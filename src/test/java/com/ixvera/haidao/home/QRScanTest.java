package com.ixvera.haidao.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixvera.haidao.AppHost;
import com.ixvera.haidao.MainActivity;
import com.ixvera.haidao.R;
import com.ixvera.haidao.server.Store;
import com.ixvera.haidao.ui.home.activity.CodeResultActivity;
import com.ixvera.haidao.ui.login.QRCodeActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** Scanning a product's QR code from a picked photo: the code's goods and owner, binding a new code, an unknown code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRScanTest {
    private static Store store;

    @BeforeClass
    public static void server() throws Exception {
        store = AppHost.startServer().getStore();
    }

    /** Opens the scanner from the home tab, picks a photo of a QR code holding the text and lets the home tab answer. */
    private static void scan(MainActivity main, String text) throws Exception {
        AppHost.click(main.findViewById(R.id.iv_customer));
        QRCodeActivity scanner = AppHost.follow(main);
        shadowOf(scanner).getNextStartedActivityForResult();
        // the picker refuses taps closer than 600 ms on the (still) clock
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        AppHost.click(scanner.findViewById(R.id.btn_photo));
        ShadowActivity.IntentForResult picker = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(188, picker.requestCode);

        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        File photo = File.createTempFile("scan", ".png");
        ImageIO.write(image, "png", photo);
        LocalMedia media = new LocalMedia();
        media.setPath("file://" + photo.getAbsolutePath());
        Intent data = new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Arrays.asList(media)));
        shadowOf(scanner).receiveResult(picker.intent, Activity.RESULT_OK, data);
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void scannedCodesShowTheirGoodsBindOrAreRefused() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost.login("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.waitFor(() -> AppHost.texts(main.getWindow().getDecorView()).contains("碳素远投海竿 3.6米"));

        // HD0001 belongs to 钓友老王: its goods and owner
        scan(main, "https://shop.example/haidaojieApp?id=HD0001;");
        assertTrue(AppHost.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        CodeResultActivity result = AppHost.follow(main);
        assertTrue(AppHost.texts(result.getWindow().getDecorView()).containsAll(Arrays.asList("商品归属", "碳素远投海竿 3.6米",
                "168.00", "商品归属：钓友老王", "联系方式：138****0002", "联系地址：浙江省舟山市普陀区沈家门渔港路1号")));

        // HD0002 has no owner yet: it is bound to the scanning user
        JSONObject code = store.first("qrCodes", "code", "HD0002");
        try {
            scan(main, "https://shop.example/haidaojieApp?id=HD0002;");
            assertTrue(AppHost.waitFor(() -> "1".equals(code.getString("ownerId"))));
            assertTrue(AppHost.waitFor(() -> {
                PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return popup != null && popup.isShowing();
            }));
        } finally {
            code.put("ownerId", "");
        }

        // an unknown code, and a QR code that is not the shop's
        scan(main, "https://shop.example/haidaojieApp?id=XX9999;");
        assertTrue(AppHost.waitFor(() -> "无效的二维码".equals(ShadowToast.getTextOfLatestToast())));
        scan(main, "hello");
        assertEquals("请出示正确的二维码", ShadowToast.getTextOfLatestToast());
    }
}
