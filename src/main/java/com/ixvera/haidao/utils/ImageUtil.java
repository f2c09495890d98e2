package com.ixvera.haidao.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.luck.picture.lib.utils.DensityUtil;

public class ImageUtil {


    /**
     * 左上角
     *
     * @param context    上下文
     * @param src        原图
     * @param watermark  水印图
     * @param leftMargin 距离左边的距离
     * @param topMargin  距离上边的距离
     * @return 带水印的新图
     */
    public static Bitmap createWaterMaskLeftTop(Context context, Bitmap src, Bitmap watermark, int leftMargin, int topMargin) {
        return createWaterMaskBitmap(src, watermark, DensityUtil.dip2px(context, leftMargin), DensityUtil.dip2px(context, topMargin));
    }

    /**
     * 右上角
     *
     * @param context     上下文
     * @param src         原图
     * @param watermark   水印图
     * @param rightMargin 距离右边的位置
     * @param topMargin   距离上边的位置
     * @return 带水印的新图
     */
    public static Bitmap createWaterMaskRightTop(Context context, Bitmap src, Bitmap watermark, int rightMargin, int topMargin) {
        // The x position is measured from the right edge: a 100px source, a 20px watermark and a
        // 10px margin give x = 70, before the margin goes through dip2px.
        return createWaterMaskBitmap(src, watermark, src.getWidth() - watermark.getWidth() - DensityUtil.dip2px(context, rightMargin), DensityUtil.dip2px(context, topMargin));
    }

    /**
     * 创建新的bitmap，添加上水印
     *
     * @return 带水印的新图，原图为null时返回null
     */
    private static Bitmap createWaterMaskBitmap(Bitmap src, Bitmap watermark, int paddingLeft, int paddingTop) {
        if (src == null) {
            return null;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        // Drawing on a new ARGB_8888 copy leaves src untouched and keeps transparency in the
        // watermark.
        Bitmap newbitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);//创建一个新的位图
        Canvas canvas = new Canvas(newbitmap);
        //在指定位置画入原始资源图片
        canvas.drawBitmap(src, 0, 0, null);
        //在指定位置画入水印图片
        canvas.drawBitmap(watermark, paddingLeft, paddingTop, null);
        // With nothing drawn between them, this save and restore pair leaves the canvas unchanged.
        canvas.save();
        canvas.restore();
        return newbitmap;
    }

}
