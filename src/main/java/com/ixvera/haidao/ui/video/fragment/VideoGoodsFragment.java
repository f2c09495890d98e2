/*
 * Shows one looping product video with a goods card laid over it, filled from an ItemVideoBean
 * passed in the arguments under "videoUrl". initView and initData prepare the player and the
 * status bar spacer, and register for EventBus. loadData then sets up the video source, fills the
 * card and subscribes to Integer events on RxBus. Playback starts when the fragment becomes
 * visible, when a REFRESHVIDEO message arrives, or when RxBus emits 2. mVideoPlay is the flag
 * shared between startPlay and the RxBus observer that decides whether another RxBus value resets
 * the player.
 */
package com.ixvera.haidao.ui.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.RxBus;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.LazyBaseFragments;
import com.ixvera.haidao.model.MessageEvent;
import com.ixvera.haidao.ui.home.activity.GoodsDetailActivity;
import com.ixvera.haidao.ui.video.bean.ItemVideoBean;
import com.ixvera.haidao.utils.ArithUtils;
import com.ixvera.haidao.widget.JzvdStdTikTok;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoGoodsFragment extends LazyBaseFragments implements ITXVodPlayListener {
    /**
     * These fields are filled by VideoGoodsFragment_ViewBinding and set back to null by its
     * unbind, so code that can run outside that window checks videoView for null.
     */
    @BindView(R.id.video_view)
    JzvdStdTikTok videoView;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_sale_number)
    TextView tvSaleNumber;
    @BindView(R.id.rlyt_goods)
    RelativeLayout rlytGoods;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.cv_img)
    CardView cvImg;
    @BindView(R.id.llyt_price)
    LinearLayout llytPrice;

    /**
     * 播放中
     */
    boolean mVideoPlay = false;
    /**
     * 暂停
     */
    boolean mVideoPause = false;
    boolean mAutoPause = false;
    private String mGoodsId = "";
    private int mStatusBarHeight;


    @Override
    public View bindLayout(LayoutInflater inflater) {
        // The layout is inflated with no parent, so the root's XML layout params are not applied;
        // the view is also kept in mRootView.
        mRootView = inflater.inflate(R.layout.activity_video_sell, null);
        return mRootView;
    }

    @Override
    public void initView() {
        videoView.setHideProgress(true);

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can be called before the views are bound, and then only the super call runs; the
        // play icon is hidden while visible and shown while hidden, but the video is not stopped
        // here.
        super.setUserVisibleHint(isVisibleToUser);
        //   在Fragment可见/不可见时会调用setUserVisibleHint
        if (videoView != null) {
            if (isVisibleToUser) {
                ivPlay.setVisibility(View.GONE);
                if (videoView != null) {
                    videoView.startVideo();
                }
            } else {
                ivPlay.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Restarts whatever source startPlay last set on the player; this does nothing before binding
     * or after unbind.
     */
    public void refresh() {
        if (videoView != null) {
            videoView.startVideo();
        }
    }

    //收到刷新视频事件时重新播放
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void message(MessageEvent event) {
        // Every other event type is ignored.
        if (event.getType() == MessageEvent.REFRESHVIDEO) {
            refresh();
        }
    }


    @Override
    public void initData() {
        // This is paired with unregister in onDestroy; EventBus rejects a second register of the
        // same subscriber, so this must run once per fragment instance.
        EventBus.getDefault().register(this);
        mStatusBarHeight = StatusBarUtils.getStatusBarHeight(mContext);
        // The spacer's existing LayoutParams are resized in place to the status bar height, which
        // pushes the content below the status bar on the next layout pass.
        statusBarView.getLayoutParams().height = mStatusBarHeight;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        getPersonData();

        // Without a bean under this key, the whole block is skipped, including the video setup and
        // the RxBus subscription.
        ItemVideoBean videoBean = (ItemVideoBean) getArguments().getSerializable("videoUrl");
        if (videoBean != null) {
            startPlay(videoBean.getVideoShopping());
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(videoBean.getPicture()), ivGoodsImg, mContext, R.mipmap.ic_default_wide);
            tvGoodsName.setText("" + videoBean.getGoodsName());
            tvPrice.setText("" + ArithUtils.saveSecond(videoBean.getPrice()));
            tvSaleNumber.setText("销量 " + videoBean.getSales());
            // Kept for the goods card click in onViewClicked.
            mGoodsId = videoBean.getGoodsId();
            rlytGoods.setVisibility(View.VISIBLE);
            // The Disposable from onSubscribe goes into mCompositeDisposable, which onDestroy
            // disposes; each loadData call adds one more subscription.
            RxBus.getInstance().toObservable(Integer.class).subscribe(new Observer<Integer>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                }

                @Override
                public void onNext(Integer integer) {
                    // The Integer is unboxed to compare with 2. Example: the values 2, 5, 7 start
                    // playback and set the flag, then 5 resets the player and clears the flag,
                    // then 7 finds the flag clear and does nothing.
                    if (integer == 2) {
                        if (videoView != null) {
                            videoView.startVideoAfterPreloading();
                            mVideoPlay = true;
                        }
                    } else {
                        if (mVideoPlay) {
                            // If reset throws, the flag is left true, so the next value other than
                            // 2 tries the reset again.
                            try {
                                videoView.reset();
                                mVideoPlay = false;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                    }
                }

                // Errors and completion are not handled; under the Rx contract either one ends
                // this subscription.
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }


    @OnClick({R.id.iv_back, R.id.rlyt_goods})
    public void onViewClicked(View view) {
        // A bundle is built on every click, but only the goods card uses it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                // mContext is used as the host activity here, so the back icon closes the whole
                // screen, not just this fragment.
                mContext.finish();
                break;
            case R.id.rlyt_goods:
                // mGoodsId starts as an empty string and is set only in loadData, so a tap before
                // that sends an empty id.
                bundle.putString("id", "" + mGoodsId);
                MyApplication.openActivity(mContext, GoodsDetailActivity.class, bundle);
                break;
        }

    }

    /**
     * This only configures a looping source in normal screen mode; playback begins later through
     * startVideo or startVideoAfterPreloading. It sets mVideoPlay so that a later RxBus value
     * other than 2 resets the player. It always returns true.
     */
    private boolean startPlay(String videoUrl) {
        JZDataSource videoDataSource = new JZDataSource(videoUrl);
        videoDataSource.looping = true;
        videoView.setUp(videoDataSource, Jzvd.SCREEN_NORMAL);
        mVideoPlay = true;

        return true;
    }

    /**
     * Both player listener callbacks are empty; the playing state is tracked only through
     * mVideoPlay.
     */
    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {

    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {

    }

    /**
     * This is created when the field is initialised, so it already exists by the time the RxBus
     * onSubscribe callback adds to it.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private long lastPosition = 0;

    private void getPersonData() {
    }


}
