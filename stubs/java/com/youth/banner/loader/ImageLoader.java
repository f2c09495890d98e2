// Replaces ImageLoader of the youth Banner 1.4 library (com.youth.banner), which Maven does not serve.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one banner item into the page's ImageView; the app decides how (e.g. with Glide).
 */
public abstract class ImageLoader {

    /**
     * The library's ImageLoader also supplies createImageView, which this stub lacks.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
