package com.ixvera.haidao.ui.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.haidao.R;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.LazyBaseFragments;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.ui.video.adapter.HomeTabViewPagerAdapter;
import com.ixvera.haidao.ui.video.bean.VideoClassifyBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Top-level video screen: a tab strip over a ViewPager, with one ItemVideoFragment per video
 * category. The categories are fetched in onResume while mTabNames is still empty. On a non-empty
 * response each category adds a tab title and a fragment carrying its id, and the pager is then
 * linked to the tab layout. A failed or empty fetch leaves the list empty, so the fetch is tried
 * again on the next resume.
 */
public class VideoFragment extends LazyBaseFragments {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    /**
     * Tab titles, also used in onResume as the flag that shows whether categories have already
     * been loaded.
     */
    private List<String> mTabNames = new ArrayList<>();

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_video, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // Sizes the top spacer to the status bar height so the title and tabs start below it.
        viewTop.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(mContext);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here instead of in initData retries on every resume until categories have been
        // loaded.
        if (mTabNames.size() == 0) {
            getClassify();
        }
    }

    /**
     * 获取视频顶部分类
     */
    private void getClassify() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.VIDEO_TOP_CLASSIFY)
                .get()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                List<VideoClassifyBean> classifyBeans = JSONUtils.jsonString2Beans(result, VideoClassifyBean.class);
                // With a null or empty result no adapter is set and the pager stays blank.
                if (classifyBeans != null && classifyBeans.size() > 0) {
                    ArrayList<LazyBaseFragments> mFragments = new ArrayList<>();
                    for (int i = 0; i < classifyBeans.size(); i++) {
                        // Title and fragment are added at the same index i, so tab i always shows
                        // the list for category i.
                        mTabNames.add("" + classifyBeans.get(i).getCategoryName());
                        Bundle bundle = new Bundle();
                        // The id is stored as a string under "id", which is the key
                        // ItemVideoFragment.initView reads.
                        bundle.putString("id", "" + classifyBeans.get(i).getId());
                        ItemVideoFragment itemVideoFragment = new ItemVideoFragment();
                        itemVideoFragment.setArguments(bundle);
                        mFragments.add(itemVideoFragment);
                    }
                    // The child fragment manager is used because the pages live inside this
                    // fragment.
                    vpContent.setAdapter(new HomeTabViewPagerAdapter(getChildFragmentManager(), mTabNames, mFragments));
                    xTablayout.setupWithViewPager(vpContent);
                }
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
            }
        });
    }
}
