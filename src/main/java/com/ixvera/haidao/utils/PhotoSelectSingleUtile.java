/*
 * Opens the PictureSelector gallery for images only, with a limit on how many can be picked, the
 * earlier picks shown as selected, and an optional camera cell. While the library asks for storage
 * permission, the permission description listener puts a tagged explanation TextView on top of the
 * picker fragment, and onDismiss removes it by that tag. Gallery thumbnails and previews load
 * through the nested GlideEngine. The picked list comes back through the activity's
 * onActivityResult, not through a return value.
 */
package com.ixvera.haidao.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener;

import java.util.List;

/**
 * 从相册选图片 (PictureSelector)。结果回到 activity 的 onActivityResult，requestCode 为 188
 * (PictureConfig.CHOOSE_REQUEST)，用 PictureSelector.obtainSelectorList(data) 读取。
 */
public class PhotoSelectSingleUtile {
    /**
     * Tag that links the explanation view added in onPermissionDescription to the one removed in
     * onDismiss.
     */
    private static final String TAG_DESCRIPTION = "permission_description";

    /**
     * @param selectList      已选的图片，在相册里显示为选中
     * @param maxNum          最多选几张
     * @param permissionTitle 申请存储权限前显示的说明标题
     */
    public static void selectPhoto(Activity activity, List<LocalMedia> selectList, int maxNum, String permissionTitle) {
        // This short form always shows the camera cell.
        selectPhoto(activity, selectList, maxNum, permissionTitle, true);
    }

    /**
     * @param showCamera 相册第一格是否显示拍照
     */
    public static void selectPhoto(Activity activity, List<LocalMedia> selectList, int maxNum, final String permissionTitle,
                                   boolean showCamera) {
        // setSelectedData preloads the earlier choices so they appear ticked and count toward
        // maxNum, and forResult starts the picker with PictureConfig.CHOOSE_REQUEST as the request
        // code the caller must match.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(new GlideEngine())
                .setMaxSelectNum(maxNum)
                .isDisplayCamera(showCamera)
                .setSelectedData(selectList)
                .setPermissionDescriptionListener(new OnPermissionDescriptionListener() {
                    @Override
                    public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
                        View root = fragment.getView();
                        // With no view, or a root that cannot hold children, no explanation is
                        // shown and the permission request goes on without it.
                        if (!(root instanceof ViewGroup)) {
                            return;
                        }
                        TextView tvDescription = new TextView(fragment.getContext());
                        tvDescription.setTag(TAG_DESCRIPTION);
                        // The caller's title is shown above a fixed second line about choosing
                        // pictures from the album.
                        tvDescription.setText(permissionTitle + "\n用于从相册中选择图片");
                        tvDescription.setTextColor(Color.WHITE);
                        // #CC000000 is black with alpha 0xCC, so the picker stays faintly visible
                        // behind the text.
                        tvDescription.setBackgroundColor(Color.parseColor("#CC000000"));
                        // 15dp converted to pixels, e.g. 45px at density 3.
                        int padding = (int) (15 * fragment.getResources().getDisplayMetrics().density);
                        tvDescription.setPadding(padding, padding, padding, padding);
                        ((ViewGroup) root).addView(tvDescription, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }

                    @Override
                    public void onDismiss(Fragment fragment) {
                        // The view is looked up again by its tag, so nothing happens if it was
                        // never added or the root has changed.
                        View root = fragment.getView();
                        if (root instanceof ViewGroup) {
                            View tvDescription = root.findViewWithTag(TAG_DESCRIPTION);
                            if (tvDescription != null) {
                                ((ViewGroup) root).removeView(tvDescription);
                            }
                        }
                    }
                })
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 相册里的图片用 Glide 加载
     */
    private static class GlideEngine implements ImageEngine {

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            // Each load first checks the context with ImageLoaderUtils.assertValidRequest and
            // skips the Glide call when the check returns false.
            if (ImageLoaderUtils.assertValidRequest(context)) {
                Glide.with(context).load(url).into(imageView);
            }
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            if (ImageLoaderUtils.assertValidRequest(context)) {
                // override caps the decoded size at the bounds the picker asks for, instead of the
                // full image size.
                Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
            }
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            if (ImageLoaderUtils.assertValidRequest(context)) {
                // centerCrop fills the whole cover cell and cuts off the overflow, so images with
                // different aspect ratios line up evenly.
                Glide.with(context).load(url).centerCrop().into(imageView);
            }
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            if (ImageLoaderUtils.assertValidRequest(context)) {
                Glide.with(context).load(url).centerCrop().into(imageView);
            }
        }

        @Override
        public void pauseRequests(Context context) {
            if (ImageLoaderUtils.assertValidRequest(context)) {
                // Pausing and resuming act on every Glide request tied to this context, not on a
                // single image.
                Glide.with(context).pauseRequests();
            }
        }

        @Override
        public void resumeRequests(Context context) {
            if (ImageLoaderUtils.assertValidRequest(context)) {
                Glide.with(context).resumeRequests();
            }
        }
    }
}
