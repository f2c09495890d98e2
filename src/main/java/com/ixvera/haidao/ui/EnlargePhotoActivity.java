/*
 * Shows a full-screen, swipeable viewer of image paths passed in the intent, opening at a
 * requested page and tapping any image to close. initData copies the paths into mPhotoList, clamps
 * the start index, attaches PhotoPagerAdapter and keeps the "n/total" counter in step through a
 * page listener. The adapter reads mPhotoList directly, so the list is filled before the adapter
 * is set and never changes afterwards.
 */
package com.ixvera.haidao.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.haidao.R;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.config.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片放大: pages through Constants.EXTRA_ENLARGE_PHOTO (ArrayList of image paths) starting at
 * Constants.EXTRA_ENLARGE_INDEX; a tap on the picture closes the screen.
 */
public class EnlargePhotoActivity extends BaseActivity {

    private ViewPager vpPhoto;
    private TextView tvIndex;
    private List<String> mPhotoList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enlarge_photo;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.black;
    }

    @Override
    protected boolean needStatusBarDarkText() {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        vpPhoto = findViewById(R.id.vp_photo);
        tvIndex = findViewById(R.id.tv_index);
        // The cast is unchecked: only the List type is checked here, and each element is cast when
        // the adapter reads it.
        List<String> list = (List<String>) getIntent().getSerializableExtra(Constants.EXTRA_ENLARGE_PHOTO);
        // The paths are copied into the activity's own list, so a missing extra leaves an empty,
        // non-null list.
        if (list != null) {
            mPhotoList.addAll(list);
        }
        int index = getIntent().getIntExtra(Constants.EXTRA_ENLARGE_INDEX, 0);
        // An out-of-range start falls back to the first page; for example index 7 with 5 photos
        // becomes 0, and with no photos any index becomes 0.
        if (index < 0 || index >= mPhotoList.size()) {
            index = 0;
        }
        vpPhoto.setAdapter(new PhotoPagerAdapter());
        // false jumps straight to the page without the scroll animation.
        vpPhoto.setCurrentItem(index, false);
        // Called by hand because the page listener is added afterwards and would not report the
        // starting page.
        showIndex(index);
        vpPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    private void showIndex(int position) {
        // Pages are shown one-based: position 0 of 3 photos reads "1/3"; an empty list shows blank
        // text.
        tvIndex.setText(mPhotoList.size() == 0 ? "" : (position + 1) + "/" + mPhotoList.size());
    }

    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPhotoList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key, so a page matches only
            // its own view.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new ImageView is created for each page that the pager builds; destroyItem removes
            // it and nothing is reused.
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Stored paths are turned into full URLs by createPhotoUrl; the default picture shows
            // until the image loads or if it fails.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mPhotoList.get(position)), imageView, mContext, R.mipmap.ic_default_pic);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The key passed in is the ImageView returned by instantiateItem, so casting it back
            // to View and removing it undoes that call.
            container.removeView((View) object);
        }
    }
}
