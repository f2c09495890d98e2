/*
 * Shows one product's detail page. It reads a product id and a type code from the launching
 * intent, then sets which price, countdown, team and bottom-button views are visible for that
 * type. It then loads the detail from the server and fills in prices, stock, the team list,
 * reviews, a pager of video and image pages, an ad banner and the description images.
 * Purchase-type taps open the shared PopupGoodBottomUtils sheet with goodCallBack. Just before the
 * sheet opens, mClickType and mAlone are set, and they decide whether the chosen SKUs are posted
 * to the cart or handed to ConfirmOrderActivity. Favouriting, reminders, notices and address
 * picking each have their own request or result path, and a countdown started for types 1 and 4 is
 * cancelled in onDestroy.
 */
package com.ixvera.haidao.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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

import com.ixvera.commoncore.utils.DateUtils;
import com.ixvera.commoncore.utils.DensityUtil;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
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
import com.ixvera.haidao.pop.TeamConfirmPopup;
import com.ixvera.haidao.pop.TeamListPopup;
import com.ixvera.haidao.pop.bean.GoodsPartsBean;
import com.ixvera.haidao.ui.home.adapter.AllEvaluateAdapter;
import com.ixvera.haidao.ui.home.adapter.GoodsPhotoAdapter;
import com.ixvera.haidao.ui.home.adapter.TeamListAdapter;
import com.ixvera.haidao.ui.home.bean.EvaluateBean;
import com.ixvera.haidao.ui.home.bean.GoodsDetailBean;
import com.ixvera.haidao.ui.home.bean.TeamListBean;
import com.ixvera.haidao.ui.home.fragment.BannerFragment;
import com.ixvera.haidao.ui.mine.activity.AddressManageActivity;
import com.ixvera.haidao.ui.mine.bean.AddressBean;
import com.ixvera.haidao.utils.ArithUtils;
import com.ixvera.haidao.utils.LoginCheckUtils;
import com.ixvera.haidao.utils.TimerUtil;
import com.ixvera.haidao.widget.CustomRecyclerView;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoodsDetailActivity extends BaseActivity {
    /**
     * Container of the main image pager. initData sizes it to the full screen width at a 750:600
     * ratio.
     */
    @BindView(R.id.rlyt_banner)
    RelativeLayout rlytBanner;
    /**
     * Ad carousel inside rlytAdvert, not the main image pager (that is vpBanner). Its items are
     * BannerGoodsVOSBean objects, which the loader set in initBanner casts back.
     */
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Page indicator for vpBanner, kept as "current/total" by the page listener and reset after
     * each load.
     */
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.tv_full)
    TextView tvFull;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_old_price)
    TextView tvGoodsOldPrice;
    @BindView(R.id.tv_give_number)
    TextView tvGiveNumber;
    @BindView(R.id.tv_team_total_num)
    TextView tvTeamTotalNum;
    /**
     * tvPrice/tvOldPrice and tvPrice2/tvOldPrice2 are filled only for goods types 1 and 4, inside
     * the rlytLimit strip.
     */
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_sale_number)
    TextView tvSaleNumber;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_goods_sale)
    TextView tvGoodsSale;
    @BindView(R.id.tv_goods_stock)
    TextView tvGoodsStock;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_evaluate_num)
    TextView tvEvaluateNum;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.rlv_photo)
    CustomRecyclerView rlvPhoto;
    @BindView(R.id.rlv_evaluate)
    CustomRecyclerView rlvEvaluate;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_all_evaluate)
    TextView tvAllEvaluate;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.rlv_team)
    CustomRecyclerView rlvTeam;
    @BindView(R.id.llyt_team)
    LinearLayout llytTeam;
    @BindView(R.id.view_team)
    View viewTeam;
    @BindView(R.id.view_sales)
    View viewSales;
    @BindView(R.id.vp_banner)
    ViewPager vpBanner;
    @BindView(R.id.rlyt_goods)
    RelativeLayout rlytGoods;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.tv_old_price2)
    TextView tvOldPrice2;
    @BindView(R.id.tv_add_car)
    TextView tvAddCar;
    /**
     * Its label is read back in onViewClicked as state: the reminder and notice labels route the
     * tap to remind() or notice() instead of a purchase.
     */
    @BindView(R.id.tv_purchase)
    TextView tvPurchase;
    /**
     * Strip showing the limited-time price and countdown. showType shows it for types 1 and 4 and
     * hides it for type 0 and for a type 1 sale that has not started.
     */
    @BindView(R.id.rlyt_limit)
    RelativeLayout rlytLimit;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.llyt_price)
    LinearLayout llytPrice;
    @BindView(R.id.llyt_bottom)
    LinearLayout llytBottom;
    @BindView(R.id.rlyt_advert)
    RelativeLayout rlytAdvert;
    @BindView(R.id.llyt_seckill)
    LinearLayout llytSeckill;
    /**
     * Shown only for a type 1 sale that has not started yet. It replaces rlytLimit in that case.
     */
    @BindView(R.id.rlyt_begin)
    RelativeLayout rlytBigin;
    /**
     * Its text is also used as state. For type 1, getData writes the not-started title here when
     * no end time exists, and the purchase and spec taps then do nothing.
     */
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_millisecond)
    TextView tvMillisecond;
    /**
     * Holds the hour, minute, second and millisecond views that TimerUtil updates.
     */
    @BindView(R.id.llyt_time)
    LinearLayout llytTime;

    /**
     * Product id, overwritten in initData by the "id" extra. It is sent as the id or goodsId
     * parameter of every request and passed on to the sheet and to ConfirmOrderActivity.
     */
    private String mId = "";
    /**
     * Null until getData succeeds. Click handlers that need prices, address id or favourite state
     * check it, and refetch instead of acting when it is missing.
     */
    private GoodsDetailBean mDetailBean;
    /**
     * Image urls, one per pager page, kept in step with mFragment. Its size is the total shown in
     * tvPage.
     */
    private List<String> mBannerList = new ArrayList<>();
    private GoodsSpecPopup mSpecPopup; //规格选择弹框
    private AllEvaluateAdapter mEvaluateAdapter; //评价列表
    private GoodsPhotoAdapter mPhotoAdapter; //图文详情
    private MainViewPagerAdapter mPagerAdapter;
    /**
     * One BannerFragment per pager page, rebuilt on every successful load together with
     * mBannerList.
     */
    private List<LazyBaseFragments> mFragment = new ArrayList<>();
    /**
     * Type 4 is handled as well: it shows a countdown to the start of shipping and a reserve label
     * on tvPurchase.
     */
    private int mGoodsType = 0; //0 普通商品 1秒杀商品 5拼团商品
    /**
     * Set only from the address picker's result. When non-null it is passed to
     * ConfirmOrderActivity as "addressBean", alongside the detail's own addressId.
     */
    private AddressBean mSelectAddress;
    private TeamListAdapter mTeamListAdapter;
    private TeamConfirmPopup mTeamConfirmPopup;
    private TeamListPopup mTeamListPopup;
    private boolean isStart=false;//秒杀未开始 true已开始
    private String mRemind="";//秒杀提醒状态
    private String mSkillId="";//秒杀商品id
    private int mClickType=0;//点击类型 0点击规格选择 1点击加入购物车 2点击立即购买
    private String mTeamId="";//选中的团id
    private int mAlone=0;//单独购买还是组团购买 2单独 3团已开
    /**
     * Created only when a type 1 or type 4 countdown is started in getData. It is cancelled in
     * onDestroy so it stops updating views after the screen is gone.
     */
    private TimerUtil mTimerUtil;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    /**
     * SKU list from the detail. The same list object is handed to the bottom sheet every time it
     * opens. It is cleared before each refill, so a second load does not duplicate entries.
     */
    private List<SkuBean> skuList=new ArrayList<>();

    /**
     * Runs once to set up the screen. The order matters: showType sets visibility before data
     * arrives, so getData's later changes to tvTimeTitle win. initBanner installs the image loader
     * before getData calls banner.start().
     */
    @Override
    protected void initData() {
        mId = getIntent().getStringExtra("id");
        // Missing "type" defaults to 0, the plain-goods layout. A detail opened from the ad banner
        // carries no type and so always gets it.
        mGoodsType=getIntent().getIntExtra("type",0);
        // The status bar colour is transparent, so this spacer takes the status bar's height to
        // keep the content below it.
        viewTop.getLayoutParams().height= StatusBarUtils.getStatusBarHeight(mContext);

        ViewGroup.LayoutParams params=rlytBanner.getLayoutParams();
        params.width=DensityUtil.getScreenWidth(mContext);
        // The height keeps a 750:600 width-to-height ratio. For example, a 1080 px screen gives
        // 1080/750*600 = 864 px. The float division avoids integer truncation to zero.
        params.height=(int)(( DensityUtil.getScreenWidth(mContext)/750.0f)*600);
        rlytBanner.setLayoutParams(params);

        ViewGroup.LayoutParams params2=rlytAdvert.getLayoutParams();
        params2.width= ScreenUtils.getScreenWidth(mContext);
        // The height keeps a 343:70 ratio using integer arithmetic, multiplying before dividing.
        // For example, 1080*70/343 = 75600/343, which truncates to 220 px. The params object is
        // changed in place rather than set again.
        params2.height=params2.width*70/343;
        vpBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so the label adds one. For example, selecting index 2
                // of 5 pages shows "3/5".
                tvPage.setText((position+1)+"/"+mBannerList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Turns off the list's own vertical scrolling so it does not scroll separately. The
        // evaluation and team lists below are set up the same way.
        rlvPhoto.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mPhotoAdapter = new GoodsPhotoAdapter(mContext);
        rlvPhoto.setAdapter(mPhotoAdapter);
        rlvEvaluate.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Keeps the evaluation list from taking focus.
        rlvEvaluate.setFocusable(false);
        mEvaluateAdapter = new AllEvaluateAdapter(mContext);
        rlvEvaluate.setAdapter(mEvaluateAdapter);
        mEvaluateAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<EvaluateBean>() {
            @Override
            public void onItemClick(View view, int position, EvaluateBean bean) {

            }

            @Override
            public void onItemLongClick(View view, int position, EvaluateBean bean) {

            }
        });

        rlvTeam.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mTeamListAdapter = new TeamListAdapter(mContext);
        rlvTeam.setAdapter(mTeamListAdapter);
        // Tapping a team in the inline list records its id and asks for confirmation. Confirming
        // starts a purchase that joins that team: mClickType 2 with mAlone 3 makes goodCallBack
        // send "alone" 3 and "teamId".
        mTeamListAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<TeamListBean>() {
            @Override
            public void onItemClick(View view, int position, TeamListBean bean) {
                mTeamId = bean.getId();
                mTeamConfirmPopup = new TeamConfirmPopup(mContext, mTeamId, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismissed before the bottom sheet opens, so the two popups are not shown
                        // together.
                        mTeamConfirmPopup.dismiss();
                        mClickType=2;//去付款
                        mAlone = 3;
                        // Joining an existing team turns off team pricing in the sheet, the same
                        // as the plain purchase tap does.
                        PopupGoodBottomUtils.getInstance().setTeamPrice(false);
                        PopupGoodBottomUtils.getInstance().getAfterDialog(mContext, mId, skuList, goodCallBack);
                        // A getIsHaveParts value of 0 calls setPeiDismiss on the sheet after it
                        // has been opened. Any other value leaves it as getAfterDialog built it.
                        if(mDetailBean.getIsHaveParts()==0){
                            PopupGoodBottomUtils.getInstance().setPeiDismiss();
                        }
                        PopupGoodBottomUtils.getInstance().setBottomRightText("确定");
                    }
                });
                // tvAddCar serves only as the parent view that showAtLocation needs.
                // Gravity.CENTER with zero offsets places the popup in the middle of the window.
                mTeamConfirmPopup.showAtLocation(tvAddCar, Gravity.CENTER, 0, 0);


            }

            @Override
            public void onItemLongClick(View view, int position, TeamListBean bean) {

            }
        });
        showType();
        initBanner();
        getData();
    }

    /**
     * Adjusts the layout for mGoodsType before any data arrives. Type codes other than 0, 1, 4 and
     * 5 leave the layout exactly as inflated.
     */
    private void showType(){
        if(mGoodsType==0){
            rlytLimit.setVisibility(View.GONE);
        }else if(mGoodsType==1){
            rlytLimit.setVisibility(View.VISIBLE);
            rlytGoods.setVisibility(View.GONE);
            tvAddCar.setVisibility(View.GONE);
            ivCollection.setVisibility(View.GONE);
            // The sale extras are read only for type 1. For other types isStart, mRemind and
            // mSkillId keep their defaults, so remind() would send an empty seckillId.
            isStart=getIntent().getBooleanExtra("isStart",false);
            mRemind=getIntent().getStringExtra("remind");
            mSkillId=getIntent().getStringExtra("skillId");
            // Before the sale starts, tvPurchase becomes a reminder toggle and its label encodes
            // the state. mRemind "2" shows a disabled "already reminded" label, "1" the cancel
            // label, and anything else, including a missing extra, the remind-me label. equals is
            // called on the literals, so a null mRemind is safe.
            if(!isStart){
                rlytLimit.setVisibility(View.GONE);
                rlytBigin.setVisibility(View.VISIBLE);
                if("2".equals(mRemind)){
                    tvPurchase.setText("已提醒");
                    tvPurchase.setEnabled(false);
                }else if("1".equals(mRemind)){
                    tvPurchase.setText("取消提醒");
                }else{
                    tvPurchase.setText("提醒我");
                }

            }
        }else if(mGoodsType==5){
            // Type 5 shows the team section, and the two bottom buttons become
            // buy-at-current-price (tvAddCar) and start-a-team (tvPurchase).
            llytTeam.setVisibility(View.VISIBLE);
            rlvTeam.setVisibility(View.VISIBLE);
            viewTeam.setVisibility(View.VISIBLE);
            tvAddCar.setText("当前价购买");
            tvPurchase.setText("立即开团");
        }else if(mGoodsType==4){
            // Type 4 shows rlytLimit with the shipping-start title, which getData never overwrites
            // for this type, and hides tvAddCar. The outline style is applied to tvAddCar even
            // though it is hidden.
            viewSales.setVisibility(View.GONE);
            rlytLimit.setVisibility(View.VISIBLE);
            tvTimeTitle.setText("开始发货");
            tvStock.setVisibility(View.GONE);
            rlytGoods.setVisibility(View.GONE);
            tvCollection.setVisibility(View.GONE);
            tvPurchase.setText("立即预定");
            tvAddCar.setVisibility(View.GONE);
            tvAddCar.setBackgroundResource(R.drawable.shape_00_25border_theme);
            tvAddCar.setTextColor(mContext.getResources().getColor(R.color.theme));
        }
    }

    /**
     * Loads the product detail with a GET carrying the id and integralOrCommon=1, showing the
     * loading dialog until a callback arrives. Server errors and network failures close the
     * screen. The click handlers also call it again whenever mDetailBean is still null.
     */
    private void getData() {
        StyledDialogUtils.getInstance().loading(mContext);
        // The success path runs in stages, each in its own try. An exception in the basic-fields
        // or pager stage returns early and skips every later stage. An exception in the
        // description images or the countdown skips only that part.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.INTEGRAL_GOODS_DETAIL)
                .get()
                .addParam("id", "" + mId)
                .addParam("integralOrCommon", "1")
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        try {
                            StyledDialogUtils.getInstance().dismissLoading();
                            mDetailBean = JSONUtils.jsonString2Bean(data, GoodsDetailBean.class);
                            // A reply with no detail is a failure too, and closes the screen.
                            if (null == mDetailBean) {
                                ToastUtils.showShort(GoodsDetailActivity.this.getString(R.string.toast_service_error));
                                finish();
                                return;
                            }
                            // Clearing first keeps skuList equal to the latest detail's SKUs when
                            // getData runs more than once. A null getSkuList leaves it empty.
                            skuList.clear();
                            if (mDetailBean.getSkuList() != null) {
                                skuList.addAll(mDetailBean.getSkuList());
                            }
                            try {
                                if (!TextUtils.isEmpty(mDetailBean.getShippingDesc())) {
                                    tvFull.setText(mDetailBean.getShippingDesc());
                                }
                                // The current price is shown without a currency sign, as formatted
                                // by ArithUtils.saveSecond. The line price gets a "¥" prefix.
                                tvGoodsPrice.setText("" + ArithUtils.saveSecond(mDetailBean.getPrice()));
                                tvGoodsOldPrice.setText("¥" + ArithUtils.saveSecond(mDetailBean.getLinePrice()));
                                // Paint.setFlags replaces all existing flags with the
                                // strike-through flag alone. That is why anti-aliasing is turned
                                // back on in a separate call afterwards.
                                tvGoodsOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                tvGoodsOldPrice.getPaint().setAntiAlias(true);//抗锯齿
                                tvGiveNumber.setText("赠送鱼票：" + mDetailBean.getGiverFishTicket());
                                // The fish-ticket text is filled in but the view is always hidden
                                // here.
                                tvGiveNumber.setVisibility(View.GONE);
                                // The team list is refreshed for every goods type, even though the
                                // section is visible only for type 5. Its item count gates the
                                // llyt_team tap.
                                mTeamListAdapter.refreshList(mDetailBean.getTeamFoundList());
                                Log.i("GoodsDetailActivity",""+ mDetailBean.getTeamFoundList());
                                tvTeamTotalNum.setText(""+mDetailBean.getTeamFoundNum());
                                tvTitle.setText("" + mDetailBean.getGoodsName());
                                tvContent.setText("" + mDetailBean.getIntroduction());
                                tvGoodsSale.setText("销量" + mDetailBean.getRealSales() + "件");
                                tvGoodsStock.setText("库存" + mDetailBean.getStock() + "件");
                                // Uses the server's default address when present, otherwise a "no
                                // address set" label. A later pick in the address screen replaces
                                // this text from onActivityResult.
                                if (!StringUtils.isEmpty(mDetailBean.getDefaultAddress())) {
                                    tvAddress.setText("" + mDetailBean.getDefaultAddress());
                                } else {
                                    tvAddress.setText("未设置收货地址");
                                }
                                // The count is wrapped in full-width parentheses, e.g. 12 shows as
                                // "（12）".
                                tvEvaluateNum.setText("（" + mDetailBean.getEvaluateCount() + "）");
                                mEvaluateAdapter.refreshList(mDetailBean.getEvaluateList());
                                //1 已收藏 0未收藏
                                if (mDetailBean.getIsCollection() == 1) {
                                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_collectioned_goods);
                                    // setCompoundDrawables draws the drawable within its current
                                    // bounds and does not set them itself. Without these bounds
                                    // the icon would not appear.
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    tvCollection.setCompoundDrawables(null, drawable, null, null);
                                    tvCollection.setTextColor(mContext.getResources().getColor(R.color.theme));
                                } else {
                                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_collection_goods);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    tvCollection.setCompoundDrawables(null, drawable, null, null);
                                    tvCollection.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                                }

                                //展示广告图片
                                if (null != mDetailBean.getBannerGoodsVOS()) {
                                    if (mDetailBean.getBannerGoodsVOS().size() > 0) {
                                        banner.setImages(mDetailBean.getBannerGoodsVOS());
                                        banner.start();
                                        rlytAdvert.setVisibility(View.VISIBLE);
                                    } else {
                                        rlytAdvert.setVisibility(View.GONE);
                                    }
                                } else {
                                    rlytAdvert.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }


                            // The description field is a comma-separated list of image urls. For
                            // example, "a.jpg,b.jpg" becomes two rows in mPhotoAdapter. An empty
                            // field leaves the adapter's previous content.
                            if (!StringUtils.isEmpty(mDetailBean.getDescriptionUrl())) {
                                try {
                                    String[] imgList = mDetailBean.getDescriptionUrl().split(",");
                                    List<String> list = new ArrayList<>();
                                    for (int i = 0; i < imgList.length; i++) {
                                        list.add(imgList[i]);
                                    }
                                    mPhotoAdapter.refreshList(list);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            try {
                                // Both lists are cleared together so each page in mFragment has
                                // exactly one url in mBannerList and the page count stays correct.
                                mBannerList.clear();
                                mFragment.clear();
                                //视频
                                if (!StringUtils.isEmpty(mDetailBean.getVideoPic())) {
                                    mBannerList.add(mDetailBean.getVideoPic());
                                    BannerFragment fragment = new BannerFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("videoUrl", "" + mDetailBean.getVideoUrl());
                                    bundle.putString("photo", "" + mDetailBean.getVideoPic());
                                    fragment.setArguments(bundle);
                                    mFragment.add(fragment);
                                }
                                //图片
                                if (!StringUtils.isEmpty(mDetailBean.getImgIdArray())) {
                                    try {
                                        String[] imgList = mDetailBean.getImgIdArray().split(",");
                                        for (int i = 0; i < imgList.length; i++) {
                                            mBannerList.add(imgList[i]);
                                            BannerFragment fragment = new BannerFragment();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("photo", "" + imgList[i]);
                                            bundle.putString("list", "" + mDetailBean.getImgIdArray());
                                            bundle.putInt("index", i);
                                            fragment.setArguments(bundle);
                                            mFragment.add(fragment);
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                // An empty pager shows "0" rather than "0/0".
                                if (mBannerList.size() > 0) {
                                    tvPage.setText("1/" + mBannerList.size());
                                } else {
                                    tvPage.setText("0");
                                }
                                //构建适配器
                                mPagerAdapter = new MainViewPagerAdapter(getSupportFragmentManager(), mFragment);
                                vpBanner.setAdapter(mPagerAdapter);
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                            try {
                                // The price and countdown strip is filled only for types 1 and 4.
                                // Here the current price is shown as the raw value, while the line
                                // prices go through ArithUtils.saveSecond.
                                if(mGoodsType == 1 || mGoodsType==4){
                                    tvPrice.setText(""+(mDetailBean.getPrice()));
                                    tvPrice2.setText(""+(mDetailBean.getPrice()));
                                    tvOldPrice.setText("¥" + ArithUtils.saveSecond(mDetailBean.getLinePrice()));
                                    tvOldPrice2.setText("¥"+ ArithUtils.saveSecond(mDetailBean.getLinePrice()));
                                    tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    tvOldPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    tvOldPrice.getPaint().setAntiAlias(true);//抗锯齿
                                    tvOldPrice2.getPaint().setAntiAlias(true);//抗锯齿
                                    tvStock.setText("仅剩" + mDetailBean.getStock() + "件");
                                    tvSaleNumber.setText("累计销售" + mDetailBean.getRealSales() + "件");
                                    // Type 4 replaces the sales text with the presale total and
                                    // counts down to the presale start. It then returns, so the
                                    // type 1 end-time countdown below never runs for it.
                                    if(mGoodsType==4){
                                        tvSaleNumber.setText("累计预售"+mDetailBean.getPreSaleSum());
                                        tvSaleNumber.setBackgroundResource(R.drawable.shape_8radius_padding_white);
                                        tvSaleNumber.setTextColor(mContext.getResources().getColor(R.color.theme));
                                        try {
                                            if(!StringUtils.isEmpty(mDetailBean.getPreSaleStartTime())){
                                                llytTime.setVisibility(View.VISIBLE);
                                                // Converts the start timestamp string to epoch
                                                // milliseconds and subtracts the current time. For
                                                // example, a start 90,000 ms away starts a 1 min 30
                                                // s countdown. A start already in the past hides the
                                                // timer but keeps its space.
                                                long time1 =  DateUtils.getTime(DateUtils.YmdHmsToDate(mDetailBean.getPreSaleStartTime()));
                                                long time = time1 - System.currentTimeMillis();
                                                if(time>0) {
                                                    // The duration goes to the timer through the static
                                                    // TimerUtil.millisInFuture, not the constructor, so
                                                    // it is assigned before the instance is built and
                                                    // started.
                                                    TimerUtil.millisInFuture = time;
                                                    mTimerUtil = new TimerUtil(tvHour,tvMinute,tvSecond,tvMillisecond);
                                                    mTimerUtil.halfMillSecondTimers();
                                                }else{
                                                    llytTime.setVisibility(View.INVISIBLE);
                                                }
                                                LogUtils.e("TAG", "SSSSSS=" + time);
                                            }else{
                                                llytTime.setVisibility(View.INVISIBLE);
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }

                                        return;
                                    }
                                    try {
                                        // Type 1 counts down to the sale end. The computed
                                        // difference is passed to the timer without checking its
                                        // sign.
                                        if(!StringUtils.isEmpty(mDetailBean.getSeckillEndTime())){
                                            llytTime.setVisibility(View.VISIBLE);
                                            long time1 =  DateUtils.getTime(DateUtils.YmdHmsToDate(mDetailBean.getSeckillEndTime()));
                                            long time = time1 - System.currentTimeMillis();
                                            TimerUtil.millisInFuture = time;
                                            mTimerUtil = new TimerUtil(tvHour,tvMinute,tvSecond,tvMillisecond);
                                            mTimerUtil.halfMillSecondTimers();
                                            LogUtils.e("TAG", "SSSSSS=" + time);
                                        }else{
                                            // With no end time, the timer is hidden and the title
                                            // becomes the not-started text. The tv_purchase and
                                            // tv_spec handlers compare against that same text to
                                            // block buying for type 1.
                                            llytTime.setVisibility(View.GONE);
                                            tvTimeTitle.setText("未开始");
                                            tvTimeTitle.setTextColor(getResources().getColor(R.color.color_333333));
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.showShort(msg);
                        finish();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.showShort(GoodsDetailActivity.this.getString(R.string.toast_service_error));
                        finish();
                    }
                });

    }

    /**
     * Receives the SKUs chosen in the bottom sheet and turns each one into a JSON entry whose
     * goodsId, num and skuId are all strings. It then acts on mClickType: 1 adds to the cart, or
     * goes straight to order confirmation for type 5; 2 opens order confirmation; 0 does nothing.
     */
    PopupGoodBottomUtils.PopupYearWindowCallBack goodCallBack = new PopupGoodBottomUtils.PopupYearWindowCallBack() {
        @Override
        public void doWork(List<SkuBean> data) {
            JSONArray array = new JSONArray();
            JSONArray partsArray = new JSONArray();
            try {
                // A null or empty selection produces empty arrays, and "[]" is still sent on. For
                // example, one SKU with goodsId 7, num 2 and id 31 becomes
                // [{"goodsId":"7","num":"2","skuId":"31"}].
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++){
                        JSONObject bean=new JSONObject();
                        bean.put("goodsId",""+data.get(i).getGoodsId());
                        bean.put("num",""+data.get(i).getNum());
                        bean.put("skuId",""+data.get(i).getId());
                        array.put(bean);
                        // array and partsArray receive the same entries, so the "partsArray" extra
                        // matches "array" whenever it is sent.
                        partsArray.put(bean);
                    }
                }
                if(mClickType==1){//加入购物车
                    // Team goods are not put in the cart. Buying at the current price goes
                    // straight to ConfirmOrderActivity with "alone" 1, and the return skips
                    // addCar.
                    if(mGoodsType==5){
                        Bundle bundle=new Bundle();
                        bundle.putString("goodsId",""+mId);
                        bundle.putString("addressId",""+mDetailBean.getAddressId());
                        bundle.putInt("goodsType",mGoodsType);
                        if(mGoodsType==5){
                            bundle.putInt("alone",1);//拼团变成非拼团普通商品
                        }
                        bundle.putString("array",array.toString());
                        if(null!=mSelectAddress){
                            bundle.putSerializable("addressBean",mSelectAddress);
                        }
                        MyApplication.openActivity(mContext,ConfirmOrderActivity.class, bundle);
                        return;
                    }
                    // Other goods types post the whole array to the cart endpoint.
                    addCar("1",array);
                }else if(mClickType==0){//选择规格（立即购买在底部按钮）

                }else if(mClickType==2){//立即购买
                    // Order confirmation always gets goodsId, addressId from the detail, goodsType
                    // and the SKU array, plus the picked address when there is one.
                    Bundle bundle=new Bundle();
                    bundle.putString("goodsId",""+mId);
                    bundle.putString("addressId",""+mDetailBean.getAddressId());
                    bundle.putInt("goodsType",mGoodsType);
                    // Only team goods carry "alone": 3 together with teamId after a team was
                    // chosen and confirmed, otherwise 2. partsArray is added only when it has
                    // entries.
                    if (mGoodsType==5){
                        if(mAlone==3){//团已开
                            bundle.putInt("alone",3);
                            bundle.putString("teamId",""+mTeamId);
                        }else{
                            bundle.putInt("alone",2);
                        }
                        if(partsArray.length()!=0){
                            bundle.putString("partsArray",partsArray.toString());
                        }
                    }
                    bundle.putString("array",array.toString());
                    if(null!=mSelectAddress){
                        bundle.putSerializable("addressBean",mSelectAddress);
                    }
                    MyApplication.openActivity(mContext,ConfirmOrderActivity.class, bundle);
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        }

        @Override
        public void doWork(String data) {
           // Only the add-to-cart label switches mClickType to 1, so the next doWork(List) call
           // posts to the cart even if the sheet was opened for a purchase. Any other string
           // leaves mClickType unchanged.
           if(data.equals("加入购物车")){
               mClickType=1;//点击加入购物车
           }
        }
    };

    /**
     * Callback for GoodsSpecPopup. The main item is put first, followed by selected parts, and
     * partsArray holds only the parts. The pop field is never assigned in this class.
     */
    private GoodsSpecPopup.OnSelectSpec mOnSelectSpec = new GoodsSpecPopup.OnSelectSpec() {

        @Override
        public void onCallback(int number, String specId, String name, List<GoodsPartsBean> mList) {
            JSONArray array = new JSONArray();
            JSONArray partsArray = new JSONArray();
            JSONObject object =new JSONObject();
            try {
                object.put("goodsId",""+mId);
                object.put("num",""+number);
                object.put("skuId",""+specId);
                array.put(object);

                if (mList != null && mList.size() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        JSONObject bean=new JSONObject();
                        bean.put("goodsId",""+mList.get(i).getGoodsId());
                        bean.put("num",""+mList.get(i).getNumber());
                        bean.put("skuId",""+mList.get(i).getSkuId());
                        array.put(bean);
                        partsArray.put(bean);

                    }
                }

            }catch (Exception e){
                e.printStackTrace();
            }
            if(mClickType==1){//加入购物车
                if(mGoodsType==5){
                    Bundle bundle=new Bundle();
                    bundle.putString("specId",""+specId);
                    bundle.putString("goodsId",""+mId);
                    bundle.putString("addressId",""+mDetailBean.getAddressId());
                    bundle.putInt("number",number);
                    bundle.putInt("goodsType",mGoodsType);
                    if(mGoodsType==5){
                        bundle.putInt("alone",1);//拼团变成非拼团普通商品
                    }
                    bundle.putString("array",array.toString());
                    if(null!=mSelectAddress){
                        bundle.putSerializable("addressBean",mSelectAddress);
                    }
                    MyApplication.openActivity(mContext,ConfirmOrderActivity.class, bundle);
                    return;
                }
                addCar(""+number,array);
            }else if(mClickType==0){//选择规格（立即购买在底部按钮）
                tvSpec.setText("" + name);
            }else if(mClickType==2){//立即购买
                Bundle bundle=new Bundle();
                bundle.putString("specId",""+specId);
                bundle.putString("goodsId",""+mId);
                bundle.putString("addressId",""+mDetailBean.getAddressId());
                bundle.putInt("number",number);
                bundle.putInt("goodsType",mGoodsType);
                if (mGoodsType==5){
                    if(mAlone==3){//团已开
                        bundle.putInt("alone",3);
                        bundle.putString("teamId",""+mTeamId);
                    }else{
                        bundle.putInt("alone",2);
                    }
                    if(partsArray.length()!=0){
                        bundle.putString("partsArray",partsArray.toString());
                    }
                }
                bundle.putString("array",array.toString());
                if(null!=mSelectAddress){
                    bundle.putSerializable("addressBean",mSelectAddress);
                }
                MyApplication.openActivity(mContext,ConfirmOrderActivity.class, bundle);
            }

        }

        @Override
        public void onAddCarCallback(int number, String specId, String name) {

        }
    };

    @OnClick({R.id.iv_back, R.id.tv_all_evaluate, R.id.tv_customer,
            R.id.tv_spec, R.id.tv_collection, R.id.tv_address,R.id.tv_purchase,
            R.id.llyt_team,R.id.tv_add_car})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Opens the full team list. This needs the detail and at least one team in the inline
            // adapter, otherwise it shows a no-team toast.
            case R.id.llyt_team:
                if(!LoginCheckUtils.checkLoginShowDialog(mContext)){
                    return;
                }
                // With no detail loaded yet, the tap starts a new load and shows a network toast
                // instead of acting. The user must tap again once data has arrived.
                if (null == mDetailBean) {
                    getData();
                    ToastUtils.showShort("网络异常，请稍后再试...");
                    return;
                }
                if(mTeamListAdapter.getItemCount()==0){
                    toast("暂无拼团");
                    return;
                }
                // The popup is created on first use and reused afterwards. Its listener reads
                // mDetailBean and skuList when tapped, so it always uses the latest loaded data.
                if (null == mTeamListPopup) {
                    mTeamListPopup = new TeamListPopup(mContext, mId, new AFinalRecyclerViewAdapter.OnItemClickListener<TeamListBean>() {
                        @Override
                        public void onItemClick(View view, int position, TeamListBean bean) {
                            // Choosing a team here follows the same confirm-then-purchase flow as
                            // the inline team list, with mClickType 2 and mAlone 3.
                            mTeamId = bean.getId();
                            mTeamListPopup.dismiss();
                            mTeamConfirmPopup = new TeamConfirmPopup(mContext, mTeamId, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mTeamConfirmPopup.dismiss();
                                    mClickType=2;//去付款
                                    mAlone = 3;
                                    PopupGoodBottomUtils.getInstance().setTeamPrice(false);
                                    PopupGoodBottomUtils.getInstance().getAfterDialog(mContext, mId, skuList, goodCallBack);
                                    if(mDetailBean.getIsHaveParts()==0){
                                        PopupGoodBottomUtils.getInstance().setPeiDismiss();
                                    }
                                    PopupGoodBottomUtils.getInstance().setBottomRightText("确定");

                                }
                            });
                            mTeamConfirmPopup.showAtLocation(tvAddCar, Gravity.CENTER, 0, 0);

                        }

                        @Override
                        public void onItemLongClick(View view, int position, TeamListBean bean) {

                        }
                    });
                }
                mTeamListPopup.showAtLocation(tvAddCar, Gravity.CENTER, 0, 0);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_all_evaluate://所有评论
                if(!LoginCheckUtils.checkLoginShowDialog(mContext)){
                    return;
                }
                bundle.putString("id", "" + mId);
                MyApplication.openActivity(mContext, AllEvaluateActivity.class, bundle);
                break;
            // The button's current label decides the action first: the remind labels call remind()
            // and the notice labels call notice(). Only other labels fall through to buying.
            case R.id.tv_purchase://立即购买/提醒我
                if(!LoginCheckUtils.checkLoginShowDialog(mContext)){
                    return;
                }
                if (null == mDetailBean) {
                    getData();
                    ToastUtils.showShort("网络异常，请稍后再试...");
                    return;
                }
                if("提醒我".equals(tvPurchase.getText().toString().trim())){
                    remind();
                    return;
                }else if("取消提醒".equals(tvPurchase.getText().toString().trim())){
                    remind();
                    return;
                }else if("到货通知".equals(tvPurchase.getText().toString().trim())){
                    notice();
                    return;
                }else if("取消通知".equals(tvPurchase.getText().toString().trim())){
                    notice();
                    return;
                }
                // A type 1 sale whose title was set to not-started ignores the tap.
                if(mGoodsType==1){
                    if("未开始".equals(tvTimeTitle.getText().toString())){
                        return;
                    }
                }
                // A plain purchase uses mAlone 2, so team goods go to confirmation with "alone" 2
                // and no teamId.
                mAlone = 2;
                mClickType=2;
                PopupGoodBottomUtils.getInstance().setTeamPrice(false);
                PopupGoodBottomUtils.getInstance().getAfterDialog(mContext, mId, skuList, goodCallBack);
                if(mDetailBean.getIsHaveParts()==0){
                    PopupGoodBottomUtils.getInstance().setPeiDismiss();
                }
                PopupGoodBottomUtils.getInstance().setBottomRightText("确定");
                break;
            // Passes the same gates as tv_purchase, but opens the sheet with bottom labels that
            // depend on the goods type. Type 0 also gets an add-to-cart left button. setTeamPrice
            // is not called here.
            case R.id.tv_spec://选择规格（立即购买）
                if(!LoginCheckUtils.checkLoginShowDialog(mContext)){
                    return;
                }
                if (null == mDetailBean) {
                    getData();
                    ToastUtils.showShort("网络异常，请稍后再试...");
                    return;
                }
                if("提醒我".equals(tvPurchase.getText().toString().trim())){
                    remind();
                    return;
                }else if("取消提醒".equals(tvPurchase.getText().toString().trim())){
                    remind();
                    return;
                }else if("到货通知".equals(tvPurchase.getText().toString().trim())){
                    notice();
                    return;
                }else if("取消通知".equals(tvPurchase.getText().toString().trim())){
                    notice();
                    return;
                }
                if(mGoodsType==1){
                    if("未开始".equals(tvTimeTitle.getText().toString())){
                        return;
                    }
                }
                mAlone = 2;
                mClickType=2;
                PopupGoodBottomUtils.getInstance().getAfterDialog(mContext, mId, skuList, goodCallBack);
                if(mDetailBean.getIsHaveParts()==0){
                    PopupGoodBottomUtils.getInstance().setPeiDismiss();
                }
                if(mGoodsType==0){
                    PopupGoodBottomUtils.getInstance().setBottomLeftText("加入购物车");
                    PopupGoodBottomUtils.getInstance().setBottomRightText("立即购买");
                }else if(mGoodsType==5){
                    PopupGoodBottomUtils.getInstance().setBottomRightText("立即开团");
                }else if(mGoodsType==1){
                    PopupGoodBottomUtils.getInstance().setBottomRightText("立即购买");
                }else if(mGoodsType==4){
                    PopupGoodBottomUtils.getInstance().setBottomRightText("立即预定");
                }
                break;
            case R.id.tv_customer:
                if(!LoginCheckUtils.checkLoginShowDialog(mContext)){
                    return;
                }
                // The dialog's choice arrives as an int. 0 opens the dialer with the service
                // number filled in, since ACTION_DIAL needs no call permission. 1 opens WeChat
                // customer-service chat, but only when the installed WeChat reports support for
                // it; otherwise nothing happens.
                PopupWindowCommonBottomUtils.getInstance().getCommonDialog(mContext, Const.Telephone, type -> {
                    if (type == 0) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + Const.Telephone);
                        intent.setData(data);
                        startActivity(intent);
                    } else if (type == 1) {
                        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");//替换成appid
                        if (api.getWXAppSupportAPI() >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
                            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                            req.corpId = "YOUR_CORP_ID";///corpId： 企业ID
                            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";//打开客服页的URL
                            api.sendReq(req);
                        }
                    }
                });
                break;
            // Requires the detail because collection() flips the favourite flag stored in
            // mDetailBean.
            case R.id.tv_collection:
                if(!LoginCheckUtils.checkLoginShowDialog(mContext)){
                    return;
                }
                if (null == mDetailBean) {
                    getData();
                    ToastUtils.showShort("网络异常，请稍后再试...");
                    return;
                }
                collection();
                break;
            // Opens the address list in selection mode. Request code 101 must match the check in
            // onActivityResult.
            case R.id.tv_address:
                if(!LoginCheckUtils.checkLoginShowDialog(mContext)){
                    return;
                }
                bundle.putBoolean("select", true);
                MyApplication.openActivityForResult(mContext, AddressManageActivity.class, bundle, 101);
                break;
            // Team pricing is reset to false and then turned on only for type 5, so the setting
            // from an earlier opening does not carry over. mClickType 1 makes goodCallBack add to
            // the cart, or go to confirmation for team goods.
            case R.id.tv_add_car:
                if(!LoginCheckUtils.checkLoginShowDialog(mContext)){
                    return;
                }
                if (null == mDetailBean) {
                    getData();
                    ToastUtils.showShort("网络异常，请稍后再试...");
                    return;
                }
                PopupGoodBottomUtils.getInstance().setTeamPrice(false);
                if(mGoodsType==5){
                    PopupGoodBottomUtils.getInstance().setTeamPrice(true);
                }
                mClickType=1;
                PopupGoodBottomUtils.getInstance().getAfterDialog(mContext, mId, skuList, goodCallBack);
                PopupGoodBottomUtils.getInstance().setBottomRightText("确定");
                if(mDetailBean.getIsHaveParts()==0){
                    PopupGoodBottomUtils.getInstance().setPeiDismiss();
                }
                break;
        }
    }

    /*加入商品到列表*/
    private void addCar(String num, JSONArray array) {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GOODS_ADD_CAR)
                .addParam("goodsInfo", "" +  array)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.showShort(GoodsDetailActivity.this.getString(R.string.toast_service_error));
                    }
                });

    }

    /*商品收藏与取消收藏*/
    private void collection() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GOODS_COLLECTION)
                .addParam("id", "" + mId)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        if (mDetailBean.getIsCollection() == 1) {
                            mDetailBean.setIsCollection(0);
                            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_collection_goods);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvCollection.setCompoundDrawables(null, drawable, null, null);
                            tvCollection.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                        } else {
                            mDetailBean.setIsCollection(1);
                            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_collectioned_goods);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvCollection.setCompoundDrawables(null, drawable, null, null);
                            tvCollection.setTextColor(mContext.getResources().getColor(R.color.theme));
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.showShort(GoodsDetailActivity.this.getString(R.string.toast_service_error));
                    }
                });
    }

    /*秒杀提醒与取消*/
    private void remind() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SECKILL_REMIND)
                .post()
                .addParam("seckillId", "" + mSkillId)
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.showShort(msg);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.showShort(GoodsDetailActivity.this.getString(R.string.toast_service_error));
                    }
                });
    }
    /*预售商品通知与取消*/
    private void notice() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GOODS_NOTICE)
                .post()
                .addParam("goodsId", "" + mId)
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.showShort(msg);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.showShort(GoodsDetailActivity.this.getString(R.string.toast_service_error));
                    }
                });

    }

    /**
     * Sets up the ad carousel before any data is loaded. The loader casts each item to
     * BannerGoodsVOSBean and builds its image url with NetUrlUtils.createPhotoUrl, using a wide
     * placeholder while it loads.
     */
    private void initBanner() {
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                ImageUtils.getPic(NetUrlUtils.createPhotoUrl(((GoodsDetailBean.BannerGoodsVOSBean) path).getImgUrl()),
                        imageView, mContext, R.mipmap.ic_default_wide);
            }
        });
        //设置banner样式
        banner.setBannerStyle(1);
        //设置轮播时间
        banner.setDelayTime(3000);
        // Tapping an ad opens the detail of that ad's product and finishes this screen, so the new
        // page replaces it in the back stack. No type extra is passed, so that page uses type 0.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", "" + mDetailBean.getBannerGoodsVOS().get(position).getGoodsId());
                MyApplication.openActivity(mContext, GoodsDetailActivity.class, bundle);
                finish();
            }
        });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address picker's request code 101 with RESULT_OK and non-null data is handled.
        // The picked AddressBean is stored for order confirmation.
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                if (null != data) {
                    mSelectAddress = (AddressBean) data.getSerializableExtra("bean");
                    // Shows getAreap, getAreac, getAreax and getDetailedAddress joined directly,
                    // with no separator.
                    tvAddress.setText(mSelectAddress.getAreap() + mSelectAddress.getAreac() + mSelectAddress.getAreax() + mSelectAddress.getDetailedAddress());
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only when a countdown was started, so it is checked for null before
        // cancelling.
        if (mTimerUtil != null) {
            mTimerUtil.cancel();
        }
    }
}
