/*
 * Shows the detail page of an item bought with points. initData sizes the banner and sets up two
 * lists that do not scroll, then getData fetches the item by the "id" passed in the launching
 * Intent and fills in the price, stock, address, reviews, description images and banner pager. The
 * fetched skuList, mAddressId and mSelectAddress are shared state that the click handlers and
 * popup callbacks read later. Tapping purchase or spec opens a bottom SKU popup. Its callback
 * builds a JSON array of goodsId, num and skuId entries and opens IntegralOrderActivity when
 * mClickType is 2. Picking an address in AddressManageActivity comes back through onActivityResult
 * with request code 101 and replaces the address used for the order.
 */
package com.ixvera.haidao.ui.shop.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.MainViewPagerAdapter;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.base.LazyBaseFragments;
import com.ixvera.haidao.config.Const;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.model.SkuBean;
import com.ixvera.haidao.pop.GoodsSpecPopup;
import com.ixvera.haidao.pop.PopupGoodBottomUtils;
import com.ixvera.haidao.pop.PopupWindowCommonBottomUtils;
import com.ixvera.haidao.pop.bean.GoodsPartsBean;
import com.ixvera.haidao.ui.home.activity.AllEvaluateActivity;
import com.ixvera.haidao.ui.home.adapter.AllEvaluateAdapter;
import com.ixvera.haidao.ui.home.adapter.GoodsPhotoAdapter;
import com.ixvera.haidao.ui.home.bean.EvaluateBean;
import com.ixvera.haidao.ui.home.bean.GoodsDetailBean;
import com.ixvera.haidao.ui.home.fragment.BannerFragment;
import com.ixvera.haidao.ui.mine.activity.AddressManageActivity;
import com.ixvera.haidao.ui.mine.bean.AddressBean;
import com.ixvera.haidao.utils.ArithUtils;
import com.ixvera.haidao.utils.LoginCheckUtils;
import com.ixvera.haidao.widget.CustomRecyclerView;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class IntegralDetailActivity extends BaseActivity {


    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlv_photo)
    CustomRecyclerView rlvPhoto;
    @BindView(R.id.rlyt_goods)
    RelativeLayout rlytGoods;
    @BindView(R.id.tv_purchase)
    TextView tvPurchase;
    @BindView(R.id.iv_advert)
    ImageView ivAdvert;
    @BindView(R.id.llyt_price)
    LinearLayout llytPrice;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_stock)
    TextView tvGoodsStock;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_goods_sale)
    TextView tvGoodsSale;
    @BindView(R.id.vp_banner)
    ViewPager vpBanner;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.rlyt_banner)
    RelativeLayout rlytBanner;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_all_evaluate)
    TextView tvAllEvaluate;
    @BindView(R.id.rlv_evaluate)
    CustomRecyclerView rlvEvaluate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_evaluate_num)
    TextView tvEvaluateNum;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_add_car)
    TextView tvAddCar;

    @BindView(R.id.llyt_bottom)
    LinearLayout llytBottom;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    /**
     * Filled from the "id" extra in initData and sent as both the request id and the goodsId in
     * order bundles. If the extra is missing, the string concatenations elsewhere turn it into
     * "null".
     */
    private String mId = "";
    private GoodsSpecPopup mSpecPopup;
    private MainViewPagerAdapter mPagerAdapter;
    /**
     * Runs parallel to mFragment: index i of each list describes the same banner page, so the page
     * counter uses this list's size.
     */
    private List<String> mBannerList = new ArrayList<>();
    private List<LazyBaseFragments> mFragment = new ArrayList<>();
    private GoodsPhotoAdapter mPhotoAdapter;
    private AllEvaluateAdapter mEvaluateAdapter;
    /**
     * Stays null until the first fetch parses successfully; the purchase and spec handlers check
     * it and fetch again instead of opening the popup.
     */
    private GoodsDetailBean mDetailBean;
    private int mClickType = 0;//点击类型 0：规格1;加入购物车 2:立 即购买
    /**
     * First set from the server's addressId in getData and replaced by onActivityResult when the
     * user picks an address; any later getData call resets it to the server value.
     */
    private String mAddressId = "";
    /**
     * Stays null unless an address is picked; only then is it passed to the order screen as
     * "addressBean".
     */
    private AddressBean mSelectAddress;//选择的地址 默认地址

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_detail;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void initData() {
        mId = getIntent().getStringExtra("id");
        // Gives the top spacer the status bar's height, so the content under the transparent
        // status bar starts below it.
        viewTop.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(mContext);
        ViewGroup.LayoutParams params = rlytBanner.getLayoutParams();
        //宽高比例750*600
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Float division keeps the fraction before the int cast truncates; for example, a
        // 1080-pixel-wide screen gives 1080 / 750 * 600 = 864 pixels.
        params.height = (int) (MyApplication.getWidth() / 750f * 600);
        rlytBanner.setLayoutParams(params);

        // Only page selection matters: the counter is 1-based, so selecting position 2 of five
        // pages shows "3/5".
        vpBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                tvPage.setText((position + 1) + "/" + mBannerList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //图片
        rlvPhoto.setLayoutManager(new LinearLayoutManager(mContext) {
            // Returning false stops this list from scrolling vertically on its own.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mPhotoAdapter = new GoodsPhotoAdapter(mContext);
        rlvPhoto.setAdapter(mPhotoAdapter);
        //评价
        rlvEvaluate.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Keeps the review list from taking focus away from other views.
        rlvEvaluate.setFocusable(false);
        mEvaluateAdapter = new AllEvaluateAdapter(mContext);
        rlvEvaluate.setAdapter(mEvaluateAdapter);
        // Both handlers are empty, so tapping or long-pressing a review does nothing.
        mEvaluateAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<EvaluateBean>() {
            @Override
            public void onItemClick(View view, int position, EvaluateBean itemBean) {

            }

            @Override
            public void onItemLongClick(View view, int position, EvaluateBean itemBean) {

            }
        });

        // getData is the only loader; the purchase and spec handlers also call it when no detail
        // has loaded yet.
        getData();
    }

    private void getData() {
        // The loading dialog shown here is dismissed in every one of the three callbacks.
        StyledDialogUtils.getInstance().loading(mContext);
        // A GET with integralOrCommon fixed to "2" and the item id; the result string is parsed
        // into a GoodsDetailBean.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.INTEGRAL_GOODS_DETAIL)
                .get()
                .addParam("integralOrCommon", "2")
                .addParam("id", mId + "")
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // If parsing yields null, nothing on screen changes and the activity stays open,
                // unlike the error paths, which close it.
                mDetailBean = JSONUtils.jsonString2Bean(result, GoodsDetailBean.class);

                if (mDetailBean != null) {
                    // Clearing first keeps repeated fetches from stacking duplicate SKUs in the
                    // list the popup receives.
                    skuList.clear();
                    if (mDetailBean.getSkuList() != null) {
                        skuList.addAll(mDetailBean.getSkuList());
                    }
                    mAddressId = mDetailBean.getAddressId();
                    tvGoodsPrice.setText(ArithUtils.saveSecond(mDetailBean.getPrice()) + "");
                    tvTitle.setText(mDetailBean.getGoodsName() + "");
                    tvContent.setText(mDetailBean.getIntroduction() + "");
                    tvGoodsSale.setText("销量" + mDetailBean.getRealSales() + "件");
                    tvGoodsStock.setText("库存" + mDetailBean.getStock() + "件");

                    // An empty default address shows a placeholder label instead.
                    if (!StringUtils.isEmpty(mDetailBean.getDefaultAddress())) {
                        tvAddress.setText(mDetailBean.getDefaultAddress() + "");
                    } else {
                        tvAddress.setText("未设置收货地址");
                    }
                    //评价数
                    if (mDetailBean.getEvaluateCount() == 0) {
                        // A zero count hides the label, but the text below is still set in both
                        // cases.
                        tvEvaluateNum.setVisibility(View.GONE);
                    }

                    tvEvaluateNum.setText("（" + mDetailBean.getEvaluateCount() + "）");
                    mEvaluateAdapter.refreshList(mDetailBean.getEvaluateList());

                    //详情图片
                    if (!StringUtils.isEmpty(mDetailBean.getDescriptionUrl())) {

                        try {
                            // The description is a comma-separated list of image URLs, one row
                            // each; for example, "a.jpg,b.jpg" becomes two rows. String.split
                            // drops trailing empty entries.
                            String[] split = mDetailBean.getDescriptionUrl().split(",");
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < split.length; i++) {
                                list.add(split[i]);
                            }
                            mPhotoAdapter.refreshList(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    //banner
                    mBannerList.clear();
                    mFragment.clear();

                    // When a video cover exists, it becomes the first banner page and carries both
                    // the video URL and its cover.
                    if (!StringUtils.isEmpty(mDetailBean.getVideoPic())) {
                        mBannerList.add(mDetailBean.getVideoPic());
                        BannerFragment bannerFragment = new BannerFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("videoUrl", mDetailBean.getVideoUrl() + "");
                        bundle.putString("photo", mDetailBean.getVideoPic() + "");
                        bannerFragment.setArguments(bundle);
                        mFragment.add(bannerFragment);
                    }
                    if (!StringUtils.isEmpty(mDetailBean.getImgIdArray())) {
                        try {
                            // Each image gets its own fragment with its URL, the full comma list
                            // and its index within that list. With a video page in front, image
                            // index 0 sits at pager position 1.
                            String[] split = mDetailBean.getImgIdArray().split(",");
                            for (int i = 0; i < split.length; i++) {
                                mBannerList.add(split[i]);
                                BannerFragment bannerFragment = new BannerFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("photo", split[i] + "");
                                bundle.putString("list", mDetailBean.getImgIdArray() + "");
                                bundle.putInt("index", i);
                                bannerFragment.setArguments(bundle);
                                mFragment.add(bannerFragment);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // For example, a video cover plus three images shows "1/4"; with no pages the
                    // counter shows "0".
                    if (mBannerList.size() > 0) {
                        tvPage.setText("1/" + mBannerList.size());
                    } else {
                        tvPage.setText(0 + "");
                    }

                    // A new adapter is built over the refilled fragment list on every successful
                    // fetch.
                    mPagerAdapter = new MainViewPagerAdapter(getSupportFragmentManager(), mFragment);
                    vpBanner.setAdapter(mPagerAdapter);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // A server error shows the server's message and closes the page.
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
                finish();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure shows a generic service error and also closes the page.
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, getString(R.string.toast_service_error));
                finish();
            }
        });
    }


    /**
     * One handler serves seven ids; tv_add_car has no case, so tapping it falls through the switch
     * with no effect.
     */
    @OnClick({R.id.iv_back, R.id.tv_spec, R.id.tv_all_evaluate, R.id.tv_purchase,
            R.id.tv_address, R.id.tv_customer, R.id.tv_add_car})
    public void onViewClicked(View view) {
        // Each click gets a fresh bundle that only the chosen case fills.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_address:
                // Every case except back requires login; when the check returns false, the handler
                // stops.
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) {
                    return;
                }
                bundle.putBoolean("select", true);
                // Request code 101 must match the check in onActivityResult; "select" set to true
                // asks the address screen to return a chosen address.
                MyApplication.openActivityForResult(mContext, AddressManageActivity.class, bundle, 101);
                break;
            case R.id.tv_all_evaluate:
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) {
                    return;
                }
                bundle.putString("id", mId + "");
                MyApplication.openActivity(mContext, AllEvaluateActivity.class, bundle);
                break;
            case R.id.tv_customer:
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) {
                    return;
                }
                // Popup row 0 opens the dialer with Const.Telephone filled in. Row 1 opens a
                // WeChat customer-service chat, but only when the installed client's supported API
                // level is at least the level that chat needs; otherwise nothing happens.
                PopupWindowCommonBottomUtils.getInstance().getCommonDialog(mContext, Const.Telephone, position -> {
                    if (position == 0) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + Const.Telephone);
                        intent.setData(data);
                        startActivity(intent);
                    } else if (position == 1) {
                        //微信客服
                        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
                        if (api.getWXAppSupportAPI() >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
                            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                            // corpId 指的是客服链接上的加密corpId
                            req.corpId = "YOUR_CORP_ID";
                            //客服链接
                            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
                            api.sendReq(req);
                        }
                    }

                });
                break;

            case R.id.tv_purchase:
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) {
                    return;
                }
                // Without loaded detail, skuList would be empty, so the handler retries the fetch
                // and shows a toast instead of opening the popup.
                if (mDetailBean == null) {
                    getData();
                    ToastUtils.show(mContext, "网络异常，请稍后再试...");
                    return;
                }
                // Type 2 makes goodCallBack open the order screen once the popup confirms.
                mClickType = 2;
                PopupGoodBottomUtils.getInstance().setTeamPrice(false);
                PopupGoodBottomUtils.getInstance().getAfterDialog(mContext, mId, skuList, goodCallBack);
                PopupGoodBottomUtils.getInstance().setPeiDismiss();
                PopupGoodBottomUtils.getInstance().setChangeUnit();
                break;
            case R.id.tv_spec:
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) {
                    return;
                }
                if (mDetailBean == null) {
                    getData();
                    ToastUtils.show(mContext, "网络异常，请稍后再试...");
                    return;
                }
                mClickType = 2;

                // Unlike the purchase case, this case does not call setTeamPrice(false) and sets
                // the popup's right button text.
                PopupGoodBottomUtils.getInstance().getAfterDialog(mContext, mId, skuList, goodCallBack);
                PopupGoodBottomUtils.getInstance().setBottomRightText("立即兑换");
                PopupGoodBottomUtils.getInstance().setPeiDismiss();
                PopupGoodBottomUtils.getInstance().setChangeUnit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 101 with RESULT_OK and non-null data is handled, so cancelling leaves the
        // address unchanged.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            mSelectAddress = (AddressBean) data.getSerializableExtra("bean");
            // The shown address joins the area parts and the detailed address with no separators
            // between them.
            tvAddress.setText(mSelectAddress.getAreap() + mSelectAddress.getAreac() + mSelectAddress.getAreax() + mSelectAddress.getDetailedAddress());
            // Storing the id means the next order bundle uses the picked address instead of the
            // server default.
            mAddressId = mSelectAddress.getId();
        }
    }


    /**
     * Field initializers run when the activity is constructed, so this list exists before initData
     * and getData use it, even though it is declared here.
     */
    private List<SkuBean> skuList = new ArrayList<>();

    /**
     * Receives the SKUs picked in the popup; its parameter shadows the skuList field, so the loop
     * reads the popup's selection, not the fetched list.
     */
    private PopupGoodBottomUtils.PopupYearWindowCallBack goodCallBack = new PopupGoodBottomUtils.PopupYearWindowCallBack() {


        @Override
        public void doWork(List<SkuBean> skuList) {
            // 购买多件商品 [{"goodsId":2,"num":1,"skuId":"3"}]
            JSONArray skuArr = new JSONArray();

            JSONArray bannerArr = new JSONArray();
            JSONObject skuObject = new JSONObject();
            try {
                // A null or empty selection leaves the array as "[]".
                if (skuList != null) {
                    if (skuList.size() > 0) {
                        for (int i = 0; i < skuList.size(); i++) {
                            JSONObject object = new JSONObject();
                            // Each value is stored as a string; for example, a num of 1 becomes
                            // "1".
                            object.put("goodsId", skuList.get(i).getGoodsId() + "");
                            object.put("num", skuList.get(i).getNum() + "");
                            object.put("skuId", skuList.get(i).getId() + "");
                            skuArr.put(object);
                            bannerArr.put(object);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only type 2 does anything; types 0 and 1 have empty branches.
            if (mClickType == 1) {

            } else if (mClickType == 0) {

            } else if (mClickType == 2) {
                //goodsId=8&addressId=97&array=[{"goodsId":"8","num":1,"skuId":"16"}]

                Bundle bundle = new Bundle();
                bundle.putString("goodsId", mId + "");
                // The address id may be the server default or the one picked through
                // onActivityResult.
                bundle.putString("addressId", mAddressId);
                if (mSelectAddress != null) {
                    bundle.putSerializable("addressBean", mSelectAddress);
                }
                // The serialized selection, such as [{"goodsId":"8","num":"1","skuId":"16"}], is
                // passed on as "array".
                bundle.putString("array", skuArr.toString());
                MyApplication.openActivity(mContext, IntegralOrderActivity.class, bundle);
            }
        }

        // String results from the popup are ignored.
        @Override
        public void doWork(String msg) {

        }
    };

    /**
     * Spec popup callback; the selected sku (specId, mCount) is always the first array entry,
     * followed by any extra parts from skuList.
     */
    private GoodsSpecPopup.OnSelectSpec mOnSelectSpec = new GoodsSpecPopup.OnSelectSpec() {
        @Override
        public void onCallback(int mCount, String specId, String skuName, List<GoodsPartsBean> skuList) {
            //goodsId=8&addressId=97&array=[{"goodsId":"8","num":1,"skuId":"16"}]
            JSONArray skuArr = new JSONArray();

            JSONArray bannerArr = new JSONArray();
            JSONObject skuObject = new JSONObject();
            try {
                // The main item always uses this page's id as goodsId, while the parts that follow
                // carry their own goodsId.
                skuObject.put("goodsId", mId + "");
                skuObject.put("num", mCount + "");
                skuObject.put("skuId", specId + "");
                skuArr.put(skuObject);
                if (skuList != null && skuList.size() > 0) {
                    for (int i = 0; i < skuList.size(); i++) {
                        JSONObject object = new JSONObject();
                        object.put("goodsId", skuList.get(i).getGoodsId() + "");
                        // Parts read getNumber and getSkuId, unlike SkuBean, which uses getNum and
                        // getId.
                        object.put("num", skuList.get(i).getNumber() + "");
                        object.put("skuId", skuList.get(i).getSkuId() + "");
                        skuArr.put(object);
                        bannerArr.put(object);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            if (mClickType == 0) {
                tvSpec.setText(skuName + "");
            } else if (mClickType == 1) {

            } else if (mClickType == 2) {

                Bundle bundle = new Bundle();
                bundle.putString("specId", specId + "");
                bundle.putString("goodsId", mId + "");
                bundle.putString("addressId", mAddressId);
                // The count is also sent as an int under "number", separately from the counts
                // inside the array.
                bundle.putInt("number", mCount);
                if (mSelectAddress != null) {
                    bundle.putSerializable("addressBean", mSelectAddress);
                }
                bundle.putString("array", skuArr.toString());
                MyApplication.openActivity(mContext, IntegralOrderActivity.class, bundle);
            }
        }

        @Override
        public void onAddCarCallback(int mCount, String specId, String skuName) {

        }
    };

}
