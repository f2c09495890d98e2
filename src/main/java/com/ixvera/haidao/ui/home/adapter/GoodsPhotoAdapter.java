/*
 * Shows goods photo paths, each in a SubsamplingScaleImageView with pan and zoom turned off, and
 * opens the full-screen viewer when one is tapped. Glide downloads each image to a file instead of
 * decoding it, and the view loads that file itself. A tap on the image or on the row copies every
 * path in the adapter. It then starts EnlargePhotoActivity with that list and the tapped index.
 */
package com.ixvera.haidao.ui.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.config.Constants;
import com.ixvera.haidao.ui.EnlargePhotoActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Items are plain photo paths, which become full URLs through NetUrlUtils.createPhotoUrl.
 */
public class GoodsPhotoAdapter extends AFinalRecyclerViewAdapter<String> {

    public GoodsPhotoAdapter(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(mInflater.inflate(R.layout.item_goods_photo, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder viewHolder, int position) {
        ((GoodsViewHolder) viewHolder).setContent(getItem(position), position);
    }

    protected class GoodsViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_img)
        SubsamplingScaleImageView ivImg;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(final String url, final int position) {
            //显示图片
            Glide.with(mActivity)
                    .load(NetUrlUtils.createPhotoUrl(url))
                    .placeholder(R.mipmap.ic_default_wide)
                    .error(R.mipmap.ic_default_wide)
                    .downloadOnly(new ViewTarget<SubsamplingScaleImageView, File>(ivImg) {
                        @Override
                        public void onResourceReady(File resource, Transition<? super File> transition) {
                            // The file URI is handed over so the view decodes the image from disk
                            // itself.
                            ivImg.setImage(ImageSource.uri(Uri.fromFile(resource)));
                        }
                    });
            // Gestures are disabled so the view acts as a fixed thumbnail and a tap reaches the
            // click listener.
            ivImg.setPanEnabled(false);
            ivImg.setQuickScaleEnabled(false);
            ivImg.setZoomEnabled(false);
            ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> img = new ArrayList<>();
                    //跳转到图片放大页面
                    // The list is copied into a fresh ArrayList so the extra is a Serializable
                    // snapshot, not the adapter's live list.
                    for (int i = 0; i < getList().size(); i++) {
                        img.add(getList().get(i));
                    }
                    Intent intent = new Intent(mActivity, EnlargePhotoActivity.class);
                    // The index lets the viewer open at the tapped photo. The list holds the raw
                    // paths, not the full URLs.
                    intent.putExtra(Constants.EXTRA_ENLARGE_INDEX, position);
                    intent.putExtra(Constants.EXTRA_ENLARGE_PHOTO, (Serializable) img);
                    mActivity.startActivity(intent);
                }
            });
            // The row itself opens the same viewer with the same list and index, so a tap around
            // the image behaves like a tap on it.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> img = new ArrayList<>();
                    //跳转到图片放大页面
                    for (int i = 0; i < getList().size(); i++) {
                        img.add(getList().get(i));
                    }
                    Intent intent = new Intent(mActivity, EnlargePhotoActivity.class);
                    intent.putExtra(Constants.EXTRA_ENLARGE_INDEX, position);
                    intent.putExtra(Constants.EXTRA_ENLARGE_PHOTO, (Serializable) img);
                    mActivity.startActivity(intent);
                }
            });
        }
    }
}
