/*
 * Shows one page of a banner pager, either as a playable video with a cover image or as a plain
 * image. initView reads the fragment arguments once and chooses the mode by whether videoUrl is
 * non-empty. It then makes one of the two views visible and loads the picture through ImageUtils.
 * For an image, a tap rebuilds the photo list and opens the enlarger at the given index. isVideo
 * carries the chosen mode to onPause, which releases playback only for video pages.
 */
package com.ixvera.haidao.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.haidao.R;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.LazyBaseFragments;
import com.ixvera.haidao.config.Constants;
import com.ixvera.haidao.ui.EnlargePhotoActivity;

import java.util.ArrayList;

/**
 * One page of the goods banner. Args: a video page has "videoUrl" and "photo" (its cover); an
 * image page has "photo", "list" (the whole comma-separated image list) and "index" (the image's
 * place in that list), and a tap opens EnlargePhotoActivity on that image.
 */
public class BannerFragment extends LazyBaseFragments {

    private ImageView ivPhoto;
    private JzvdStd videoView;
    /**
     * Set only in initView. It stays false when the arguments are missing, so onPause then does
     * nothing.
     */
    private boolean isVideo = false;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_banner, null);
        return mRootView;
    }

    @Override
    public void initView() {
        ivPhoto = mRootView.findViewById(R.id.iv_photo);
        videoView = mRootView.findViewById(R.id.video_view);
        Bundle arguments = getArguments();
        // Without arguments, both views keep their layout visibility and neither an image nor a
        // click handler is set.
        if (arguments == null) {
            return;
        }
        String photo = arguments.getString("photo");
        String videoUrl = arguments.getString("videoUrl");
        // A non-empty videoUrl wins even when a photo is also given; the photo then becomes the
        // video's poster.
        if (!StringUtils.isEmpty(videoUrl)) {
            isVideo = true;
            ivPhoto.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            videoView.setUp(videoUrl, "");
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(photo), videoView.posterImageView, mContext, R.mipmap.ic_default_wide);
        } else {
            videoView.setVisibility(View.GONE);
            ivPhoto.setVisibility(View.VISIBLE);
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(photo), ivPhoto, mContext, R.mipmap.ic_default_wide);
            // Read here as final locals so the click listener captures this page's values.
            final String list = arguments.getString("list");
            final int index = arguments.getInt("index", 0);
            ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> photos = new ArrayList<>();
                    // With list "a,b,c", the enlarger gets [a, b, c] and opens at index. With no
                    // list, it gets only this page's photo, and index still comes from the
                    // arguments, defaulting to 0.
                    if (!StringUtils.isEmpty(list)) {
                        String[] split = list.split(",");
                        for (int i = 0; i < split.length; i++) {
                            photos.add(split[i]);
                        }
                    } else {
                        photos.add(photo);
                    }
                    Intent intent = new Intent(mContext, EnlargePhotoActivity.class);
                    intent.putExtra(Constants.EXTRA_ENLARGE_INDEX, index);
                    intent.putExtra(Constants.EXTRA_ENLARGE_PHOTO, photos);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // The video stops when the detail screen leaves the foreground.
        if (isVideo) {
            Jzvd.releaseAllVideos();
        }
    }
}
