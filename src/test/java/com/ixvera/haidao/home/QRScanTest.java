/*
 * Robolectric test, run with native graphics, that decodes real QR codes through the scanner's
 * pick-a-photo path. A shadow replaces MediaStore.Images.Media.getBitmap so that the picked PNG
 * file is decoded instead of a blank bitmap. scan opens the scanner from the home tab, answers its
 * picker request with a temporary PNG of a freshly encoded code, and checks that the scanner
 * finishes. The home tab then reacts with a result screen, a popup or a toast, which open and the
 * test read back.
 */
package com.ixvera.haidao.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.PopupWindow;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixvera.haidao.AppHost;
import com.ixvera.haidao.MainActivity;
import com.ixvera.haidao.R;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** Scanning a product's QR code from a picked photo: the code's goods and owner, a code without goods, an unknown code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = QRScanTest.PhotoFromFile.class)
public class QRScanTest {
    /** Robolectric's MediaStore hands back a blank 100x100 bitmap; this reads the picked file as Android does. */
    @Implements(MediaStore.Images.Media.class)
    public static class PhotoFromFile {
        /**
         * Opens the URI through the given resolver and decodes the stream with BitmapFactory;
         * try-with-resources closes the stream even if decoding throws.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    @BeforeClass
    public static void server() throws Exception {
        // The server runs once for the class, and the seeded codes and goods come from it.
        AppHost.startServer();
    }

    /** Waits for a started screen of the type and builds it (home tabs of earlier tests also answer the scan bus). */
    private static <T extends Activity> T open(Activity from, Class<T> type) throws InterruptedException {
        // A one-element array lets the lambda keep the found intent between polls, since it cannot
        // assign a local variable.
        Intent[] found = new Intent[1];
        assertTrue(AppHost.waitFor(() -> {
            Intent next;
            // Pops started intents one at a time and discards those of other types; it stops at
            // the first match or when the queue is empty, and returning false makes waitFor poll
            // again.
            while (found[0] == null && (next = shadowOf(from).getNextStartedActivity()) != null) {
                found[0] = type.getName().equals(next.getComponent().getClassName()) ? next : null;
            }
            return found[0] != null;
        }));
        // Builds and resumes the activity from the matching intent, with its extras, and fails the
        // test if no match turned up in time.
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /** Opens the scanner from the home tab, picks a photo of a QR code holding the text and lets the home tab answer. */
    private static void scan(MainActivity main, String text) throws Exception {
        AppHost.click(main.findViewById(R.id.iv_customer));
        QRCodeActivity scanner = open(main, QRCodeActivity.class);
        // the picker refuses taps closer than 600 ms on the (still) clock
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The photo button starts more than one screen for a result, so the loop below skips them
        // until the one with the picker's request code.
        AppHost.click(scanner.findViewById(R.id.btn_photo));
        ShadowActivity.IntentForResult picker = shadowOf(scanner).getNextStartedActivityForResult();
        while (picker.requestCode != PictureConfig.CHOOSE_REQUEST) {
            picker = shadowOf(scanner).getNextStartedActivityForResult();
        }

        // Encodes the text as a 240 by 240 QR matrix.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        // Copies the matrix into an RGB image: set modules become black (0) and the rest white
        // (0xFFFFFF).
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        // A real file is needed because the shadowed getBitmap opens the picked path through the
        // content resolver.
        File photo = File.createTempFile("scan", ".png");
        ImageIO.write(image, "png", photo);
        LocalMedia media = new LocalMedia();
        media.setPath("file://" + photo.getAbsolutePath());
        Intent data = new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Arrays.asList(media)));
        // Hands the scanner the picker's result as if a photo had been chosen, carrying the
        // selection list under the picker library's key.
        shadowOf(scanner).receiveResult(picker.intent, Activity.RESULT_OK, data);
        // The scanner closes itself after passing on the decoded text.
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void scannedCodesShowTheirGoodsBindOrAreRefused() throws Exception {
        // Camera and storage permissions are granted so the scanner and the picker do not stop at
        // a permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost.login("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.waitFor(() -> AppHost.texts(main.getWindow().getDecorView()).contains("碳素远投海竿 3.6米"));

        // HD0001 belongs to 钓友老王: its goods and owner
        scan(main, "https://shop.example/haidaojieApp?id=HD0001;");
        // A code the server links to goods opens CodeResultActivity with the goods name, its price
        // and the owner's masked contact details.
        CodeResultActivity result = open(main, CodeResultActivity.class);
        assertTrue(AppHost.texts(result.getWindow().getDecorView()).containsAll(Arrays.asList("商品归属", "碳素远投海竿 3.6米",
                "168.00", "商品归属：钓友老王", "联系方式：138****0002", "联系地址：浙江省舟山市普陀区沈家门渔港路1号")));

        // HD0002 carries no goods yet: the popup says so
        scan(main, "https://shop.example/haidaojieApp?id=HD0002;");
        // A known code without goods shows a popup instead of a screen, so the test waits for the
        // latest popup window to be showing.
        assertTrue(AppHost.waitFor(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        }));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(AppHost.texts(popup.getContentView()).contains("该二维码暂未绑定商品信息"));
        // The confirm button dismisses the popup.
        AppHost.click(popup.getContentView().findViewById(R.id.tv_confirm));
        assertFalse(popup.isShowing());

        // an unknown code, and a QR code that is not the shop's
        scan(main, "https://shop.example/haidaojieApp?id=XX9999;");
        // An id the server does not know gives one toast after the request. Text that is not the
        // shop's URL gives another toast straight away, without a request, so the check needs no
        // wait.
        assertTrue(AppHost.waitFor(() -> "无效的二维码".equals(ShadowToast.getTextOfLatestToast())));
        scan(main, "hello");
        assertEquals("请出示正确的二维码", ShadowToast.getTextOfLatestToast());
    }
}
