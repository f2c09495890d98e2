package com.ixvera.haidao.ui.video.fragment;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.haidao.R;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.LazyBaseFragments;
import com.ixvera.haidao.config.Constants;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.ui.video.adapter.VerticalViewPagerAdapter;
import com.ixvera.haidao.ui.video.bean.ItemVideoBean;
import com.ixvera.haidao.widget.VerticalViewPager;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * Full-screen vertical pager of videos fetched from the same list endpoint, without a category
 * filter. initView installs the adapter and a page listener, and initData requests the first page.
 * Later pages are requested when scrolling comes to rest on the last page. isLoading stops
 * overlapping requests, and each non-empty response hands its records to the adapter and moves
 * mPage. The FragmentManager given to the constructor is the one the adapter uses.
 */
public class VideoFragmentV2 extends LazyBaseFragments {
    @BindView(R.id.vp_video_v2)
    VerticalViewPager vp_video_v2;
    private VerticalViewPagerAdapter mPagerAdapter;
    /**
     * Next page to request; it starts at 1 and changes only after a non-empty response.
     */
    private int mPage = 1;
    /** True while a page request is in flight; settling on the last item then asks for nothing. */
    private boolean isLoading = false;
    public int pagePosition = 0;
    /**
     * Supplied by whoever constructs the fragment and passed on to the pager adapter.
     */
    private FragmentManager fm;

    public VideoFragmentV2(FragmentManager fm){
        this.fm = fm;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_video_v2, null);
        return mRootView;
    }
    @Override
    public void initView() {

        mPagerAdapter = new VerticalViewPagerAdapter(fm);
        vp_video_v2.setAdapter(mPagerAdapter);

        vp_video_v2.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Last page reported by onPageSelected, read when scrolling stops.
            int currentPosition = 0;
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                Log.i("ABC", "currentPosition： " + currentPosition);

            }

            @Override
            public void onPageScrollStateChanged(int scrollState) {

                // load the next page once scrolling settles on the last item
                if (scrollState == ViewPager.SCROLL_STATE_IDLE && currentPosition == mPagerAdapter.getCount() - 1){
                    // For example, with 10 pages in the adapter, coming to rest on index 9 sends a
                    // request, and false means mPage advances on success.
                    getDataList(false);
                }
            }
        });
    }
    @Override
    public void initData() {
        getDataList(false);
    }


    private void getDataList(boolean isUpDown) {
        // Calls made while a request is running are dropped, not queued.
        if (isLoading) return;
        isLoading = true;
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.VIDEO_LIST)
                .addParam("pageNo", "" + mPage)
                .addParam("pageSize", "" + Constants.page_size)
                .get()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // Cleared first on every callback path so the next settle on the last page can
                // request again.
                isLoading = false;
                StyledDialogUtils.getInstance().dismissLoading();
                List<ItemVideoBean> mVideoBeans = JSONUtils.parserArray(result, "records", ItemVideoBean.class);

                if (mVideoBeans != null && mVideoBeans.size() > 0) {
                    // Passes only this response's records, then notifies the pager so its page
                    // count is re-read.
                    mPagerAdapter.setUrlList(mVideoBeans);
                    mPagerAdapter.notifyDataSetChanged();

                    // true steps back one page and false steps forward; every call shown passes
                    // false.
                    if (isUpDown == true){
                        mPage--;
                    } else {
                        mPage++;
                    }

                } else {
                    // An empty response leaves mPage unchanged, so the same page is asked for
                    // again on the next settle.
                    toast("暂无更多数据");
                }
            }

            @Override
            public void onError(int code, String msg) {
                // A server error clears the loading state without any message, while a network
                // failure below also shows a toast.
                isLoading = false;
                StyledDialogUtils.getInstance().dismissLoading();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                isLoading = false;
                StyledDialogUtils.getInstance().dismissLoading();
                toast(getString(R.string.toast_service_error));
            }
        });
    }
}
