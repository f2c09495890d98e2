/*
 * Builds its view once per fragment instance and reuses it whenever it is asked for again, then
 * runs one deferred load. onCreateView fills mRootView and sets mInited. setUserVisibleHint and
 * onResume both lead to tryLoadData, which calls loadData only after the view exists and only
 * once. Subclasses supply the layout, the view setup and the data setup.
 */
package com.ixvera.haidao.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ToastUtils;

/**
 * 懒加载 Fragment 基类。布局只创建一次：bindLayout 返回的布局被绑定控件，再执行 initView、initData
 * (每个实例一次)；loadData 在第一次对用户可见时执行一次。
 */
public abstract class LazyBaseFragments extends Fragment {
    /**
     * Set again from getActivity on every onCreateView, so toast uses the host activity as it was
     * when the view was last requested.
     */
    protected Activity mContext;
    protected View mRootView;
    private boolean mInited = false;
    private boolean mLoaded = false;

    public abstract View bindLayout(LayoutInflater inflater);

    public abstract void initView();

    public abstract void initData();

    /**
     * 第一次可见时调用 (ViewPager 里切到该页，或不在 ViewPager 里时的第一次 onResume)
     */
    protected void loadData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        // mRootView is non-null whenever mInited is true, because both are set in the same pass
        // below.
        if (mInited) {
            // The view was made before (a pager dropped it and asks again): hand back the same one.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                // A view can have only one parent, so it must leave the old container before it is
                // returned for a new one.
                parent.removeView(mRootView);
            }
            return mRootView;
        }
        View view = bindLayout(inflater);
        mRootView = view;
        ButterKnife.bind(this, view);
        initView();
        initData();
        mInited = true;
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visible hint that comes before onCreateView does nothing here, because mInited is
        // still false; the later onResume sees the hint still true and does the load.
        if (isVisibleToUser) {
            tryLoadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            tryLoadData();
        }
    }

    private void tryLoadData() {
        if (mInited && !mLoaded) {
            // The flag is set before loadData runs, so a visibility change raised from inside
            // loadData cannot start a second load.
            mLoaded = true;
            loadData();
        }
    }

    public void toast(String msg) {
        ToastUtils.show(mContext, msg);
    }
}
