/*
 * Home screen fragment: it shows an image banner and a two-column goods grid loaded page by page
 * over HTTP, with pull-to-refresh and load-more. Taps on shortcut views, the banner and grid items
 * open other activities with ids passed in a Bundle. Location and camera are each gated by a
 * permission request; location fixes from the location SDK are written to
 * MyApplication.mPreferenceProvider and shown in the city label. An RxBus subscription made in
 * initData listens for string events to reload for a new city or to look up a scanned code. The
 * shared state is mPage, which the refresh, load-more and request callbacks all move, and
 * mBannerBean, which getBanner fills and the banner click handler indexes by position.
 */
package com.ixvera.haidao.ui.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.RxBus;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.LazyBaseFragments;
import com.ixvera.haidao.config.Constants;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.pop.ScanResultPopup;
import com.ixvera.haidao.ui.home.activity.CitySelectActivity;
import com.ixvera.haidao.ui.home.activity.CodeResultActivity;
import com.ixvera.haidao.ui.home.activity.ExchangeActivity;
import com.ixvera.haidao.ui.home.activity.GoodsDetailActivity;
import com.ixvera.haidao.ui.home.activity.LimitTimeActivity;
import com.ixvera.haidao.ui.home.activity.NewGoodsActivity;
import com.ixvera.haidao.ui.home.activity.PlatformDiscountActivity;
import com.ixvera.haidao.ui.home.activity.SearchActivity;
import com.ixvera.haidao.ui.home.adapter.HomeActivityAdapter;
import com.ixvera.haidao.ui.home.adapter.HomeClassifyAdapter;
import com.ixvera.haidao.ui.home.adapter.HomeFishAdapter;
import com.ixvera.haidao.ui.home.adapter.HomeGoodsAdapter;
import com.ixvera.haidao.ui.home.bean.HomeBannerBean;
import com.ixvera.haidao.ui.home.bean.HomeGoodsBean;
import com.ixvera.haidao.ui.login.QRCodeActivity;
import com.ixvera.haidao.ui.web.AboutWebActivity;
import com.ixvera.haidao.utils.LoginCheckUtils;
import com.ixvera.haidao.widget.CustomImageView2;
import com.ixvera.haidao.widget.CustomRecyclerView;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.util.TextInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 首页
 */
public class HomeFragment extends LazyBaseFragments {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rlv_home)
    CustomRecyclerView rlvHome;
    @BindView(R.id.tv_limit_time)
    TextView tvLimitTime;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_integral_shop)
    TextView tvIntegralShop;
    @BindView(R.id.rlyt_banner)
    RelativeLayout rlytBanner;
    @BindView(R.id.iv_advert)
    CustomImageView2 ivAdvert;
    @BindView(R.id.rlv_goods)
    CustomRecyclerView rlvGoods;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.llyt_search)
    LinearLayout llytSearch;
    @BindView(R.id.iv_weather)
    ImageView ivWeather;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.iv_customer)
    ImageView ivCustomer;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Spacer whose height initView sets to the status bar height, so content starts below the
     * status bar.
     */
    @BindView(R.id.view_top)
    View viewTop;

    /**
     * Holds the RxBus subscription made in initData; onDestroy disposes it so no events reach this
     * fragment after it is gone.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Created in initMao only after both location permissions are fully granted; it stays null
     * until then.
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * Created with the fragment, so it already exists when initMao registers it on a new client.
     */
    public AMapLocationListener mLocationListener = new MyAMapLocationListener();
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Last banner list from getBanner; the banner click handler reads it by position, so it must
     * match what the banner is showing.
     */
    private List<HomeBannerBean> mBannerBean;
    /**
     * One-based page of the goods list: refresh sets it to 1, load-more raises it before
     * requesting, and a failed later page lowers it again.
     */
    private int mPage = 1;

    /**
     * Sent as the goods id when the advert image is tapped.
     */
    private String mAdverId = "";
    private HomeClassifyAdapter mClassifyAdapter;
    private HomeActivityAdapter mActivityAdapter;
    private HomeGoodsAdapter mHomeGoodsAdapter;
    private HomeFishAdapter mFishAdapter;
    /**
     * Built afresh each time a scan lookup answers with key1 "2".
     */
    private ScanResultPopup mFishPopup;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with no parent; the base class keeps the view in mRootView.
        mRootView = inflater.inflate(R.layout.frag_home, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // Assumes the spacer's layout params already exist, which holds once the view is inflated
        // and bound.
        viewTop.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(mContext);

        // Each shortcut icon is shrunk by 20 px in both directions before being set as the top
        // drawable; for example, an icon with minimum size 90×90 gets bounds 0,0,70,70.
        // setCompoundDrawables uses these bounds as given, unlike the variant that sizes drawables
        // itself.
        Drawable LimitTime = ContextCompat.getDrawable(mContext, R.mipmap.ic_home_limit);
        LimitTime.setBounds(0, 0, LimitTime.getMinimumWidth() - 20, LimitTime.getMinimumHeight() - 20);
        tvLimitTime.setCompoundDrawables(null, LimitTime, null, null);
        Drawable group = ContextCompat.getDrawable(mContext, R.mipmap.ic_home_group);
        group.setBounds(0, 0, group.getMinimumWidth() - 20, group.getMinimumHeight() - 20);
        tvGroup.setCompoundDrawables(null, group, null, null);
        Drawable newGoods = ContextCompat.getDrawable(mContext, R.mipmap.ic_home_new);
        newGoods.setBounds(0, 0, newGoods.getMinimumWidth() - 20, newGoods.getMinimumHeight() - 20);
        tvNew.setCompoundDrawables(null, newGoods, null, null);
        Drawable discount = ContextCompat.getDrawable(mContext, R.mipmap.ic_home_discount);
        discount.setBounds(0, 0, discount.getMinimumWidth() - 20, discount.getMinimumHeight() - 20);
        tvDiscount.setCompoundDrawables(null, discount, null, null);
        Drawable integral = ContextCompat.getDrawable(mContext, R.mipmap.ic_home_integral);
        integral.setBounds(0, 0, integral.getMinimumWidth() - 20, integral.getMinimumHeight() - 20);
        tvIntegralShop.setCompoundDrawables(null, integral, null, null);

        // The grid adapter and the banner image loader are set up before getBanner and getData
        // start, so the callbacks always have something to fill.
        initHomeGoods();
        initBanner();
        getBanner();
        getData();
        initRefreshLayout();
        // Shows the city saved by an earlier location fix or city choice; if none is saved, the
        // label keeps its layout text.
        if (!StringUtils.isEmpty(MyApplication.mPreferenceProvider.getCity())) {
            tvLocation.setText(MyApplication.mPreferenceProvider.getCity() + "");
        }
    }

    private void initHomeGoods() {
        // Two columns; the grid reports that it cannot scroll vertically, so it does not take
        // vertical scrolling for itself.
        rlvGoods.setLayoutManager(new GridLayoutManager(mContext, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mHomeGoodsAdapter = new HomeGoodsAdapter(mContext);
        rlvGoods.setAdapter(mHomeGoodsAdapter);
        mHomeGoodsAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<HomeGoodsBean>() {
            @Override
            public void onItemClick(View view, int position, HomeGoodsBean itemData) {
                Bundle bundle = new Bundle();
                // The goods id is turned into a string because GoodsDetailActivity is given it
                // with putString under "id".
                bundle.putString("id", itemData.getGoodsId() + "");
                MyApplication.openActivity(mContext, GoodsDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position, HomeGoodsBean itemData) {

            }
        });
    }

    //判断位置权限是否授权
    private void getLocation() {
        // The flag is set to true when the user cancels this prompt or grants only some location
        // permissions, and set to false after a full grant; while it is true, the prompt is not
        // shown again.
        boolean isCloseLocation = SPUtils.getInstance().getBoolean("isCloseLocation");
        if(isCloseLocation)return;
        boolean granted = XXPermissions.isGranted(getContext(), Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION);
        if (granted) {
            // With permission already held, showLocation still goes through XXPermissions, whose
            // onGranted callback starts the location client.
            showLocation(false);
        } else {
            MessageDialog.show("温馨提示", "我们需要获取位置权限，如不授权将会导致一些功能无法正常使用", "授权", "取消")
                    .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                    .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                    .setOkButtonClickListener((dialog, v) -> {
                        showLocation(false);
                        return false;
                    }).setCancelButtonClickListener((dialog, v) -> {
                SPUtils.getInstance().put("isCloseLocation",true);
                return false;
            });
        }
    }


    //定位
    private void showLocation(boolean isAddress) {
        // The location SDK's privacy flags are set before initMao constructs a client, because the
        // client checks them when it is created.
        AMapLocationClient.updatePrivacyShow(getContext(), true, true);
        AMapLocationClient.updatePrivacyAgree(getContext(), true);
        XXPermissions.with(this)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // With only some permissions granted, the opt-out flag is saved and
                        // location is not started.
                        if (!all) {
                            SPUtils.getInstance().put("isCloseLocation", true);
                            toast("获取部分权限成功，但部分权限未正常授予");
                            return;
                        }
                        SPUtils.getInstance().put("isCloseLocation",false);
                        // Only the tap on the location label passes true; it opens the city picker
                        // and still starts locating.
                        if (isAddress) {
                            MyApplication.openActivity(mContext, CitySelectActivity.class);
                        }
                        initMao();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // After a permanent denial, the user is sent to the system settings page
                        // for these permissions, since no request dialog can be shown again.
                        if (never) {
                            toast("被永久拒绝授权，请手动授予录音和日历权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(getContext(), permissions);
                        } else {
                            toast("获取录音和日历权限失败");
                        }
                    }
                });
    }

    //首页商品列表
    private void getData() {
        // Requests page mPage with Constants.page_size items; the goods are read from the
        // "records" array in the response data.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_GOODS)
                .addParam("pageNo", mPage + "")
                .addParam("pageSize", Constants.page_size + "")
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();

                        List<HomeGoodsBean> homeGoodsBeans = JSONUtils.parserArray(data, "records", HomeGoodsBean.class);
                        // On the first page the list is replaced, not appended; an empty first
                        // page clears the grid and also turns off further load-more.
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            if (homeGoodsBeans != null && homeGoodsBeans.size() > 0) {
                                mHomeGoodsAdapter.refreshList(homeGoodsBeans);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                mHomeGoodsAdapter.clear();
                            }
                        } else {
                            // On a later page, a non-empty result is appended; an empty result
                            // ends load-more but leaves mPage at the empty page's number.
                            if (homeGoodsBeans != null && homeGoodsBeans.size() > 0) {
                                refreshLayout.finishLoadMore();
                                mHomeGoodsAdapter.appendToList(homeGoodsBeans);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // On a failed first page the list is emptied and only the refresh
                        // indicator is stopped. On a failed later page the items already shown are
                        // kept and the page is asked for again next time.
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            mHomeGoodsAdapter.clear();
                        } else {
                            mPage--;
                            refreshLayout.finishLoadMore();
                        }
                    }

                    // A transport failure is handled the same way as a server error reported to
                    // onError.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();

                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            mHomeGoodsAdapter.clear();
                        } else {
                            mPage--;
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Banner images come as a plain JSON array; a null or empty result leaves whatever the banner
     * already shows.
     */
    private void getBanner() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_BANNER_LIST)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        mBannerBean = JSONUtils.jsonString2Beans(data, HomeBannerBean.class);
                        if (null != mBannerBean && mBannerBean.size() > 0) {
                            // The banner is given the bean objects themselves, not URLs, which is
                            // why the image loader in initBanner casts each path back to
                            // HomeBannerBean.
                            banner.setImages(mBannerBean);
                            banner.start();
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

    @Override
    public void initData() {
        RxBus.getInstance()
                .toObservable(String.class)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        // A city change from another screen updates the label and reloads the
                        // goods list from page 1.
                        if ("refreshAddress".equals(s)) {
                            tvLocation.setText(MyApplication.mPreferenceProvider.getCity() + "");
                            mPage = 1;
                            getData();
                        } else if ("refreshLocation".equals(s)) {

                        } else if ("code_success".equals(s)) {
                            // The id to look up is read from the static Constants.code_result at
                            // the moment the event arrives.
                            bandProduct(Constants.code_result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Looks up a scanned code by id. The response field key1 picks the outcome: "1" shows key2 as
     * a toast, "2" shows the scan popup, and "3" treats key2 as a nested JSON object whose fields
     * go to CodeResultActivity. Any other value does nothing.
     */
    private void bandProduct(String id) {
        BaseOkHttpClient
                .newBuilder()
                .url(NetUrlUtils.HOME_SCAN_CODE_BAND_PRODUCT)
                .addParam("id", id)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        String key1 = JSONUtils.getNoteJson(data, "key1");
                        switch (key1) {
                            case "1":
                                toast(JSONUtils.getNoteJson(data, "key2"));
                                break;
                            case "2":
                                mFishPopup = new ScanResultPopup(mContext);
                                // ivCustomer only supplies the window to attach to; CENTER with
                                // zero offsets puts the popup in the middle of that window.
                                mFishPopup.showAtLocation(ivCustomer, Gravity.CENTER, 0, 0);
                                break;
                            case "3":
                                String key2 = JSONUtils.getNoteJson(data, "key2");
                                // Each field is pulled from the key2 object as a string and passed
                                // on unchanged as an intent extra with the same name.
                                String address = JSONUtils.getNoteJson(key2, "address");
                                String goodsAscription = JSONUtils.getNoteJson(key2, "goodsAscription");
                                String goodsName = JSONUtils.getNoteJson(key2, "goodsName");
                                String mobile = JSONUtils.getNoteJson(key2, "mobile");
                                String picture = JSONUtils.getNoteJson(key2, "picture");
                                String price = JSONUtils.getNoteJson(key2, "price");
                                Intent intent = new Intent(getActivity(), CodeResultActivity.class);
                                intent.putExtra("address", address);
                                intent.putExtra("goodsAscription", goodsAscription);
                                intent.putExtra("goodsName", goodsName);
                                intent.putExtra("mobile", mobile);
                                intent.putExtra("picture", picture);
                                intent.putExtra("price", price);
                                startActivity(intent);
                                break;
                            default:
                                break;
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


    @OnClick({R.id.tv_limit_time, R.id.tv_group, R.id.tv_new, R.id.tv_discount, R.id.tv_integral_shop, R.id.iv_advert,
            R.id.llyt_search, R.id.tv_location, R.id.iv_customer, R.id.tv_weather})
    public void onViewClicked(View view) {
        // A fresh, empty Bundle is made on every click; only the branches that need arguments fill
        // it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_limit_time:
                MyApplication.openActivity(mContext, LimitTimeActivity.class);
                break;
            case R.id.tv_group:
                // NewGoodsActivity serves two shortcuts: type 1 for the group shortcut and type 0
                // for the new-goods shortcut.
                bundle.putInt("type", 1);
                MyApplication.openActivity(mContext, NewGoodsActivity.class, bundle);
                break;
            case R.id.tv_new:
                bundle.putInt("type", 0);
                MyApplication.openActivity(mContext, NewGoodsActivity.class, bundle);
                break;
            case R.id.tv_discount:
                // When not logged in, the check shows its own dialog and the click stops here.
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) {
                    return;
                }
                MyApplication.openActivity(mContext, PlatformDiscountActivity.class);
                break;
            case R.id.tv_integral_shop:
                MyApplication.openActivity(mContext, ExchangeActivity.class);
                break;
            case R.id.iv_advert:
                bundle.putString("id", mAdverId + "");
                MyApplication.openActivity(mContext, GoodsDetailActivity.class, bundle);
                break;
            case R.id.llyt_search:
                MyApplication.openActivity(mContext, SearchActivity.class);
                break;
            case R.id.tv_location:
                // Passing true makes a full location grant also open the city picker.
                showLocation(true);
                break;
            case R.id.iv_customer:
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) {
                    return;
                }
                // When the camera permission is already held, the scanner opens with no
                // explanation dialog; otherwise, only the dialog's OK button goes on to the
                // permission request.
                boolean granted = XXPermissions.isGranted(getContext(), Permission.CAMERA);
                if (granted) {
                    openCamera(bundle);
                } else {
                    MessageDialog.show("相机权限使用说明", "用于二维码扫码，拍摄图片更换头像，拍摄图片上传意见反馈等功能？", "授权", "取消")
                            .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                            .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                            .setOkButtonClickListener((dialog, v) -> {
                                openCamera(bundle);
                                return false;
                            }).show();

                }
                break;
        }
    }

    /**
     * Requests the camera permission and opens QRCodeActivity with the given bundle only on a full
     * grant, saving the flag "WRITE_EXTERNAL_CAMERA" as true first.
     */
    private void openCamera(Bundle bundle) {
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            toast("获取部分权限成功，但部分权限未正常授予");
                            return;
                        }
                        SPUtils.getInstance().put("WRITE_EXTERNAL_CAMERA", true);
                        MyApplication.openActivity(mContext, QRCodeActivity.class, bundle);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            toast("被永久拒绝授权，请手动授予录音和日历权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(getContext(), permissions);
                        } else {
                            toast("获取录音和日历权限失败");
                        }
                    }
                });
    }


    /**
     * 初始化轮播图方法
     *
     */
    private void initBanner() {
        // Each banner image path is a HomeBannerBean; its relative image URL is made into a full
        // one by createPhotoUrl, with a wide placeholder shown until it loads.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                HomeBannerBean listBean = (HomeBannerBean) path;
                ImageUtils.getPic(NetUrlUtils.createPhotoUrl(listBean.getImgUrl()), imageView, mContext, R.mipmap.ic_default_wide);
            }
        })
                .setBannerStyle(1)
                .setDelayTime(3000)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // linkType is compared as a string: "1" opens goods detail with targetId
                        // as the goods id, "3" opens a web page using targetId as the URL, and any
                        // other type ignores the tap.
                        switch (mBannerBean.get(position).getLinkType()) {
                            case "1":
                                Bundle bundle = new Bundle();
                                bundle.putString("id", mBannerBean.get(position).getTargetId() + "");
                                MyApplication.openActivity(mContext, GoodsDetailActivity.class, bundle);
                                break;
                            case "3":
                                Intent intent = new Intent(mContext, AboutWebActivity.class);
                                intent.putExtra("url", mBannerBean.get(position).getTargetId());
                                startActivity(intent);
                                break;
                        }
                    }
                });

    }

    private void initRefreshLayout() {
        // A pull-down reloads both the first goods page and the banner.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getData();
            getBanner();
        });
        // Load-more fetches only the next goods page; the banner is not reloaded.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page number goes up before the request is sent, so getData reads the new value;
            // a failed request lowers it again.
            mPage++;
            getData();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null and isDisposed checks make a second call harmless.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }

    private void initMao() {
        // Builds and starts a new location client each time it is called. The client constructor
        // can throw, for example when the privacy flags set in showLocation are missing, so the
        // whole setup is wrapped.
        try {

            //初始化AMapLocationClient，并设置定位回调监听
            mLocationClient = new AMapLocationClient(mContext);
            // The listener is attached before the client is started, so the first fix is delivered
            // to it.
            mLocationClient.setLocationListener(mLocationListener);
            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //定位间隔，单位毫秒
            mLocationOption.setInterval(5000L);
            //获取最近3s内精度最高的一次定位结果
            mLocationOption.setOnceLocationLatest(true);
            //设置是否返回逆地理地址信息
            mLocationOption.setNeedAddress(true);
            //设置是否允许模拟位置
            mLocationOption.setMockEnable(false);
            //关闭缓存机制
            mLocationOption.setLocationCacheEnable(false);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {
            // On failure the trace is only printed; no location is started and the city label
            // keeps its current text.
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Receives fixes from the location client. A successful fix updates the city label and saves
     * city, latitude, longitude, province and district in the preference provider, which initView
     * and the refreshAddress event read back.
     */
    private class MyAMapLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // The whole fix is logged as JSON before the null check, so null fixes are logged too.
            LogUtils.e("TAG", "aMapLocation=" + JSONUtils.toJsonString(aMapLocation));

            if (null != aMapLocation) {
                // An error code of 0 marks a successful fix; any other code is only logged.
                if (aMapLocation.getErrorCode() == 0) {
                    if (!TextUtils.isEmpty(aMapLocation.getCity())) {
                        // An empty city leaves the label unchanged, but the line after it still
                        // saves that empty city.
                        tvLocation.setText(aMapLocation.getCity() + "");
                    }
                    MyApplication.mPreferenceProvider.setCity(aMapLocation.getCity());
                    // Latitude and longitude are stored as strings made by concatenation, so their
                    // full double text is kept.
                    MyApplication.mPreferenceProvider.setLatitude(aMapLocation.getLatitude() + "");
                    MyApplication.mPreferenceProvider.setLongitude(aMapLocation.getLongitude() + "");
                    MyApplication.mPreferenceProvider.setProvince(aMapLocation.getProvince());
                    MyApplication.mPreferenceProvider.setDistrict(aMapLocation.getDistrict());
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    }
}
