/*
 * Runs the "mine" tab: the user's avatar and nickname, order-status badges, a grid of shortcut
 * entries and a pageable list of recently viewed goods. Setup builds both lists with non-scrolling
 * layout managers and fills the grid with twelve default entries. On each onResume with a
 * logged-in user, it requests the profile, page 1 of the footprint list, the order counts and the
 * unread count, and each callback writes into the bound views or adapters. The profile reply
 * decides whether the grid keeps twelve entries or drops to ten, and it holds the data the QR-code
 * tap needs. The footprint list shares mPage with the pull-to-refresh and load-more handlers,
 * which set it before getFoot reads it.
 */
package com.ixvera.haidao.ui.mine.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.LazyBaseFragments;
import com.ixvera.haidao.config.Const;
import com.ixvera.haidao.config.Constants;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.pop.PopuCodeDialogUtils;
import com.ixvera.haidao.pop.PopupWindowCommonBottomUtils;
import com.ixvera.haidao.ui.home.activity.GoodsDetailActivity;
import com.ixvera.haidao.ui.home.activity.MessageListActivity;
import com.ixvera.haidao.ui.mine.activity.AreaHotActivity;
import com.ixvera.haidao.ui.mine.activity.CollectionActivity;
import com.ixvera.haidao.ui.mine.activity.DiscountActivity;
import com.ixvera.haidao.ui.mine.activity.FeedbackActivity;
import com.ixvera.haidao.ui.mine.activity.FootActivity;
import com.ixvera.haidao.ui.mine.activity.IntegralActivity;
import com.ixvera.haidao.ui.mine.activity.InvitationActivity;
import com.ixvera.haidao.ui.mine.activity.OrderListActivity;
import com.ixvera.haidao.ui.mine.activity.PersonDataActivity;
import com.ixvera.haidao.ui.mine.activity.PurchaseRecordActivity;
import com.ixvera.haidao.ui.mine.activity.RefundListActivity;
import com.ixvera.haidao.ui.mine.activity.SettingActivity;
import com.ixvera.haidao.ui.mine.activity.SignInActivity;
import com.ixvera.haidao.ui.mine.adapter.FootAdapter;
import com.ixvera.haidao.ui.mine.adapter.MineActivityAdapter;
import com.ixvera.haidao.ui.mine.bean.FootBean;
import com.ixvera.haidao.ui.mine.bean.MineActivityBean;
import com.ixvera.haidao.ui.mine.bean.OrderNumberBean;
import com.ixvera.haidao.ui.mine.bean.PersonDataBean;
import com.ixvera.haidao.utils.LoginCheckUtils;
import com.ixvera.haidao.widget.CustomRecyclerView;
import com.luck.picture.lib.utils.DoubleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Fragment for the personal-center tab, built on LazyBaseFragments, which supplies mRootView,
 * mContext and toast and calls bindLayout, initView and initData.
 */
public class MineFragment extends LazyBaseFragments {
    /**
     * Views are injected by ButterKnife from frag_mine, so each id below must exist in that layout
     * or binding fails.
     */
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.rlyt_complete)
    RelativeLayout rlytComplete;
    @BindView(R.id.rlyt_driver)
    RelativeLayout rlytDriver;
    @BindView(R.id.rlyt_deliver)
    RelativeLayout rlytDeliver;
    @BindView(R.id.rlyt_evaluate)
    RelativeLayout rlytEvaluate;
    @BindView(R.id.rlyt_pay)
    RelativeLayout rlytPay;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    @BindView(R.id.tv_deliver)
    TextView tvDeliver;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.rlyt_top)
    RelativeLayout rlytTop;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.llyt_info)
    LinearLayout llytInfo;
    @BindView(R.id.rlv_activity)
    CustomRecyclerView rlvActivity;
    @BindView(R.id.rlv_goods)
    CustomRecyclerView rlvGoods;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * The *_num views are badge counters over the order-status entries; getOrderNum shows them
     * only for counts above zero and hides them on logout.
     */
    @BindView(R.id.tv_complete_num)
    TextView tvCompleteNum;
    @BindView(R.id.tv_pay_num)
    TextView tvPayNum;
    @BindView(R.id.tv_deliver_num)
    TextView tvDeliverNum;
    @BindView(R.id.tv_driver_num)
    TextView tvDriverNum;
    @BindView(R.id.tv_evaluate_num)
    TextView tvEvaluateNum;
    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;
    /**
     * Adapter for the shortcut grid; initActivity creates it, and getData and getUnreadNum later
     * write into it, so those replies depend on initActivity having run first.
     */
    private MineActivityAdapter mActivityAdapter;
    /**
     * Page number for the footprint list, starting at 1; refresh sets it to 1, load-more raises
     * it, and a failed load-more lowers it again.
     */
    private int mPage = 1;
    /**
     * Backing list for the shortcut grid, shared by initActivity and getData; getData clears it
     * before refilling so repeated resumes do not stack duplicate entries.
     */
    private List<MineActivityBean> mActivityBeans = new ArrayList<>();
    /**
     * Last profile parsed by getData; it stays null until a reply parses, and the QR-code tap does
     * nothing while it is null.
     */
    private PersonDataBean mDataBean;



    //最近浏览
    private FootAdapter mAdapter;


    /**
     * Default grid icons, index-aligned with mActivityName: entry i uses mIcon[i] and
     * mActivityName[i], so both arrays must keep the same length and order.
     */
    private int[] mIcon = {R.mipmap.ic_mine_sign, R.mipmap.ic_mine_code, R.mipmap.ic_mine_integral,
            R.mipmap.ic_mine_discount, R.mipmap.ic_mine_refund, R.mipmap.ic_mine_hot,
            R.mipmap.ic_mine_collection, R.mipmap.ic_mine_purchase, R.mipmap.ic_mine_foot,
            R.mipmap.ic_mine_message, R.mipmap.ic_mine_customer, R.mipmap.ic_mine_feedback};
    /**
     * Grid labels also act as routing keys: the item click handler switches on these exact
     * strings, so a renamed label must be renamed in that switch too.
     */
    private String[] mActivityName = {"我的签到", "我的邀请码", "我的积分", "我的优惠券", "退货查询",
            "地区热款", "我的收藏", "购买记录", "浏览足迹", "系统消息", "我的客服", "意见反馈"};

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // The layout is inflated without a parent, so the fragment container does not apply layout
        // params to the root at this point.
        mRootView = inflater.inflate(R.layout.frag_mine, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // Sizes the spacer view to the system status-bar height so the header content starts below
        // the status bar.
        viewTop.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(mContext);
    }

    @Override
    public void initData() {
        // The grid must be built before the footprint list here, because onResume callbacks later
        // use mActivityAdapter.
        initActivity();
        initFoot();


        Log.i("MineFragment",MyApplication.mPreferenceProvider.getUId());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The four network requests run only for a logged-in user; otherwise the header falls back
        // to the default avatar and the "not logged in" text, and the order badges are hidden.
        if (LoginCheckUtils.checkUserIsLogin(mContext)) {
            // getData and the page-1 getFoot run in parallel; mPage is reset before getFoot so the
            // resume always reloads the first page, even after the user has scrolled further.
            getData();
            mPage = 1;
            getFoot();
            getOrderNum();
            getUnreadNum();
        } else {
            ivHeader.setImageResource(R.mipmap.ic_default_header);
            tvName.setText("未登录");
            tvPayNum.setVisibility(View.GONE);
            tvDeliverNum.setVisibility(View.GONE);
            tvDriverNum.setVisibility(View.GONE);
            tvEvaluateNum.setVisibility(View.GONE);
        }

    }

    //获取未读消息数量
    private void getUnreadNum() {
        // Fetches the unread-message count and passes it to the grid adapter through setNum.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MINE_NO_READ_NUM).get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // An empty reply counts as 0; otherwise the reply text is parsed as an integer,
                // for example "5" gives 5.
                int num = 0;
                if (!TextUtils.isEmpty(data)) {
                    num = Integer.valueOf(data);
                }
                mActivityAdapter.setNum(num);
            }

            @Override
            public void onError(int code, String msg) {
                // Both failure paths only close the shared loading dialog and leave the previously
                // set count in the adapter.
                StyledDialogUtils.getInstance().dismissLoading();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
            }
        });
    }

    //获取个人信息
    private void getData() {
        // Loads the profile and rebuilds the header and the shortcut grid from it.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MINE_PERSON_DATA).get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // If parsing yields null, nothing below runs and the header and grid keep their
                // previous state.
                mDataBean = JSONUtils.jsonString2Bean(data, PersonDataBean.class);
                if (mDataBean != null) {
                    setUiProvider(mDataBean);
                    // Stores the freshly loaded profile through LoginCheckUtils, so the stored
                    // login info tracks the server copy after every resume.
                    LoginCheckUtils.saveLoginInfo(mDataBean);
                    tvName.setText("" + mDataBean.getNickname());
                    ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mDataBean.getAvatar()),
                            ivHeader, mContext, R.mipmap.ic_default_header);

                    // User type "0" gets ten entries without the invite-code and regional-hot
                    // entries; any other type gets all twelve entries and the QR-code icon is made
                    // visible.
                    if(mDataBean.getUserType().equals("0")){
                        mActivityBeans.clear();
                        // These local arrays shadow the fields of the same name; only the fields
                        // are used by initActivity, so changing one set does not change the other.
                        int[] mIcon = {R.mipmap.ic_mine_sign,  R.mipmap.ic_mine_integral,
                                R.mipmap.ic_mine_discount, R.mipmap.ic_mine_refund,  R.mipmap.ic_mine_collection,
                                R.mipmap.ic_mine_purchase, R.mipmap.ic_mine_foot,
                                R.mipmap.ic_mine_message, R.mipmap.ic_mine_customer, R.mipmap.ic_mine_feedback};
                        String[] mActivityName = {"我的签到", "我的积分", "我的优惠券", "退货查询",
                                 "我的收藏", "购买记录", "浏览足迹", "系统消息", "我的客服", "意见反馈"};
                        // The loop bound follows the local array length, which is 10 here; both
                        // local arrays must stay the same length or the name lookup fails.
                        for (int i = 0; i < mIcon.length; i++) {
                            MineActivityBean bean = new MineActivityBean();
                            bean.setIcon(mIcon[i]);
                            bean.setName(mActivityName[i]);
                            mActivityBeans.add(bean);
                        }
                        mActivityAdapter.refreshList(mActivityBeans);
                    }else {

                        ivCode.setVisibility(View.VISIBLE);
                        mActivityBeans.clear();
                        int[] mIcon = {R.mipmap.ic_mine_sign, R.mipmap.ic_mine_code, R.mipmap.ic_mine_integral,
                                R.mipmap.ic_mine_discount, R.mipmap.ic_mine_refund, R.mipmap.ic_mine_hot,
                                R.mipmap.ic_mine_collection, R.mipmap.ic_mine_purchase, R.mipmap.ic_mine_foot,
                                R.mipmap.ic_mine_message, R.mipmap.ic_mine_customer, R.mipmap.ic_mine_feedback};
                        String[] mActivityName = {"我的签到", "我的邀请码", "我的积分", "我的优惠券", "退货查询",
                                "地区热款", "我的收藏", "购买记录", "浏览足迹", "系统消息", "我的客服", "意见反馈"};
                        // The bound is fixed at 12, matching the length of the twelve-entry local
                        // arrays above; adding or removing an entry requires changing this count
                        // too.
                        for (int i = 0; i < 12; i++) {
                            MineActivityBean bean = new MineActivityBean();
                            bean.setIcon(mIcon[i]);
                            bean.setName(mActivityName[i]);
                            mActivityBeans.add(bean);
                        }
                        mActivityAdapter.refreshList(mActivityBeans);
                    }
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

    private void setUiProvider(PersonDataBean mDataBean) {
    }

    /**
     * One handler serves the header, the settings icon, the all-orders link, the five order-status
     * entries and the QR icon, chosen by the view id.
     */
    @OnClick({R.id.llyt_info, R.id.iv_setting, R.id.tv_all_order, R.id.rlyt_pay, R.id.rlyt_deliver,
            R.id.rlyt_driver, R.id.rlyt_evaluate, R.id.rlyt_complete, R.id.iv_code})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.llyt_info:
                // checkLoginShowDialog returns false for a logged-out user, and the method then
                // stops before opening anything; the settings case skips this check, so it opens
                // even when logged out.
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) {
                    return;
                }
                MyApplication.openActivity(mContext, PersonDataActivity.class);
                break;
            case R.id.iv_setting:
                MyApplication.openActivity(mContext, SettingActivity.class);
                break;
            case R.id.tv_all_order:
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) {
                    return;
                }
                // All orders opens with no bundle, while the status entries below pass an "index"
                // extra.
                MyApplication.openActivity(mContext, OrderListActivity.class);
                break;
            case R.id.rlyt_pay:
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) {
                    return;
                }
                bundle = new Bundle();
                // The status entries pass "index" values from 1 to 5 in the order pay, deliver,
                // driver, evaluate, complete, so OrderListActivity receives the matching number
                // for each tab.
                bundle.putInt("index", 1);
                MyApplication.openActivity(mContext, OrderListActivity.class, bundle);
                break;
            case R.id.rlyt_deliver:
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) {
                    return;
                }
                bundle = new Bundle();
                bundle.putInt("index", 2);
                MyApplication.openActivity(mContext, OrderListActivity.class, bundle);
                break;
            case R.id.rlyt_driver:
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) {
                    return;
                }
                bundle = new Bundle();
                bundle.putInt("index", 3);
                MyApplication.openActivity(mContext, OrderListActivity.class, bundle);
                break;
            case R.id.rlyt_evaluate:
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) {
                    return;
                }
                bundle = new Bundle();
                bundle.putInt("index", 4);
                MyApplication.openActivity(mContext, OrderListActivity.class, bundle);
                break;
            case R.id.rlyt_complete:
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) {
                    return;
                }
                bundle = new Bundle();
                bundle.putInt("index", 5);
                MyApplication.openActivity(mContext, OrderListActivity.class, bundle);
                break;
            case R.id.iv_code:
                // The rapid double-tap guard comes first, so a second tap that arrives right after
                // the first is dropped before any dialog opens.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                // The QR dialog needs a loaded profile; until getData succeeds, the tap is
                // ignored.
                if (mDataBean == null) {
                    return;
                }
                // The QR content is read from the stored preferences rather than from mDataBean,
                // and the dialog's click callback does nothing.
                PopuCodeDialogUtils.getInstance().getCommonDialog(mContext, MyApplication.mPreferenceProvider.getQrCode(), new PopuCodeDialogUtils.OnCommonDialogClickListener() {
                    @Override
                    public void onItemClick() {

                    }
                });
                break;
        }
    }

    private void initActivity() {
        // Four-column grid whose own vertical scrolling is turned off; twelve entries form three
        // full rows, and ten entries form two full rows and a third row of two.
        rlvActivity.setLayoutManager(new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mActivityAdapter = new MineActivityAdapter(mContext);
        rlvActivity.setAdapter(mActivityAdapter);
        mActivityAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<MineActivityBean>() {
            @Override
            public void onItemClick(View view, int position, MineActivityBean bean) {
                // Every grid entry, including customer service, requires login, and the dialog is
                // shown when the user is logged out.
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) {
                    return;
                }
                // Routing is done by label instead of position, so the ten-entry and twelve-entry
                // grids reach the same screens even though their positions differ.
                switch (bean.getName()) {
                    case "我的签到":
                        //我的签到
                        MyApplication.openActivity(mContext, SignInActivity.class);
                        break;
                    case "我的邀请码":
                        //我的邀请码
                        MyApplication.openActivity(mContext, InvitationActivity.class);
                        break;
                    case "我的积分":
                        //我的积分
                        MyApplication.openActivity(mContext, IntegralActivity.class);
                        break;
                    case "我的优惠券":
                        //我的优惠券
                        MyApplication.openActivity(mContext, DiscountActivity.class);
                        break;
                    case "退货查询":
                        //退货查询
                        MyApplication.openActivity(mContext, RefundListActivity.class);
                        break;
                    case "地区热款":
                        //地区热款
                        MyApplication.openActivity(mContext, AreaHotActivity.class);
                        break;
                    case "我的收藏":
                        //我的收藏
                        MyApplication.openActivity(mContext, CollectionActivity.class);
                        break;
                    case "购买记录":
                        //购买记录
                        MyApplication.openActivity(mContext, PurchaseRecordActivity.class);
                        break;
                    // The footprint entry opens the full list screen, while this fragment shows
                    // only a paged preview of it.
                    case "浏览足迹":
                        MyApplication.openActivity(mContext, FootActivity.class);
                        break;
                    case "系统消息":
                        //系统消息
                        MyApplication.openActivity(mContext, MessageListActivity.class);
                        break;
                    case "我的客服":
                        // Customer service opens a bottom popup showing Const.Telephone; the popup
                        // reports the chosen action as an int type.
                        PopupWindowCommonBottomUtils.getInstance().getCommonDialog(mContext, Const.Telephone, new PopupWindowCommonBottomUtils.OnCommonDialogClickListener() {
                            @Override
                            public void onItemClick(int type) {
                                // Type 0 opens the dialer with the number filled in; ACTION_DIAL
                                // does not place the call, so no call permission is needed.
                                if (type == 0) {
                                    // 直接跳转到系统拨号
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    Uri data = Uri.parse("tel:" + Const.Telephone);
                                    intent.setData(data);

                                    startActivity(intent);
                                } else if (type == 1) {
                                    // 联系微信客服
                                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
                                    // Type 1 opens a WeChat customer-service chat only when the
                                    // installed WeChat reports API support at or above the
                                    // open-customer-service level; otherwise the tap does nothing.
                                    if (api.getWXAppSupportAPI() >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
                                        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                                        req.corpId = "YOUR_WX_CORP_ID";
                                        req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
                                        api.sendReq(req);
                                    }
                                }
                            }
                        });
                        break;
                    case "意见反馈":
                        //意见反馈
                        MyApplication.openActivity(mContext, FeedbackActivity.class);
                        break;
                }
            }

            @Override
            public void onItemLongClick(View view, int position, MineActivityBean bean) {

            }
        });

        // Initial fill with the twelve-entry field arrays, so the grid is full before any profile
        // reply and stays full for logged-out users.
        for (int i = 0; i < mIcon.length; i++) {
            MineActivityBean bean = new MineActivityBean();
            bean.setIcon(mIcon[i]);
            bean.setName(mActivityName[i]);
            mActivityBeans.add(bean);
        }
        mActivityAdapter.refreshList(mActivityBeans);
    }

    //订单数量
    private void getOrderNum() {
        // Fetches the order counts per status and updates the four badges.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MINE_ORDER_NUM).get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                OrderNumberBean bean = JSONUtils.jsonString2Bean(data, OrderNumberBean.class);
                if (bean != null) {

                    // Each badge follows the same rule: a count of 0 or less hides it, 1 to 99
                    // shows the number, and more than 99 shows "+99"; for example, 7 gives "7" and
                    // 150 gives "+99".
                    if (bean.getUnPayCnt() > 0) {
                        //待付款
                        tvPayNum.setVisibility(View.VISIBLE);
                        if (bean.getUnPayCnt() > 99) {
                            //大于99条
                            tvPayNum.setText("+99");
                        } else {
                            tvPayNum.setText("" + bean.getUnPayCnt());
                        }
                    } else {
                        tvPayNum.setVisibility(View.GONE);
                    }
                    if (bean.getUnDeliver() > 0) {
                        //待发货
                        tvDeliverNum.setVisibility(View.VISIBLE);
                        if (bean.getUnDeliver() > 99) {
                            //大于99条
                            tvDeliverNum.setText("+99");
                        } else {
                            tvDeliverNum.setText("" + bean.getUnDeliver());
                        }
                    } else {
                        tvDeliverNum.setVisibility(View.GONE);
                    }
                    if (bean.getUnReceiver() > 0) {
                        //待收货
                        tvDriverNum.setVisibility(View.VISIBLE);
                        if (bean.getUnReceiver() > 99) {
                            //大于99条
                            tvDriverNum.setText("+99");
                        } else {
                            tvDriverNum.setText("" + bean.getUnReceiver());
                        }
                    } else {
                        tvDriverNum.setVisibility(View.GONE);
                    }
                    if (bean.getUnEvaluation() > 0) {
                        //待评价
                        tvEvaluateNum.setVisibility(View.VISIBLE);
                        if (bean.getUnEvaluation() > 99) {
                            //大于99条
                            tvEvaluateNum.setText("+99");
                        } else {
                            tvEvaluateNum.setText("" + bean.getUnEvaluation());
                        }
                    } else {
                        tvEvaluateNum.setVisibility(View.GONE);
                    }
                } else {
                    //待付款
                    tvPayNum.setVisibility(View.GONE);
                    //待发货
                    tvDeliverNum.setVisibility(View.GONE);
                    //待收货
                    tvDriverNum.setVisibility(View.GONE);
                    //待评价
                    tvEvaluateNum.setVisibility(View.GONE);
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


    private void initFoot() {
        // Linear list with its own vertical scrolling off, matching the grid above.
        rlvGoods.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapter = new FootAdapter(mContext);
        rlvGoods.setAdapter(mAdapter);
        // Delete taps are forwarded with the row position so deleteRecord can remove that row
        // after the server confirms.
        mAdapter.setmOnDeleteClick(new FootAdapter.OnDeleteClick() {
            @Override
            public void onDelete(FootBean bean, int position) {
                deleteRecord(bean, position);
            }
        });
        mAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<FootBean>() {
            @Override
            public void onItemClick(View view, int position, FootBean bean) {
                Bundle bundle = new Bundle();
                // The goods id is sent as a string, and the promotion type is passed alongside it
                // as the "type" extra for GoodsDetailActivity.
                bundle.putString("id", "" + bean.getGoodsId());
                bundle.putInt("type", bean.getPromotionType());
                MyApplication.openActivity(mContext, GoodsDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position, FootBean bean) {

            }
        });
        initRefreshLayout();
        // This first fetch runs at setup. When the user is logged in, onResume fetches page 1
        // again, so the list can be requested twice at startup.
        getFoot();
    }

    //删除浏览足迹
    private void deleteRecord(FootBean bean, int position) {
        // The loading dialog is shown before the request, and each callback closes it.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MINE_DELETE_RECORD_SCAN)
                .addParam("goodsId", bean.getGoodsId())
                .get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                toast(msg);
                // On success only the local row at the tapped position is removed; the list is not
                // reloaded, so page contents shift by one row until the next refresh.
                mAdapter.setItemDelete(position);

            }

            @Override
            public void onError(int code, String msg) {
                // A server error shows its message and keeps the row; a network failure closes the
                // dialog without a message.
                toast(msg);
                StyledDialogUtils.getInstance().dismissLoading();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();

            }
        });
    }

    //最近浏览
    private void getFoot() {
        // Requests one page of footprints using the current mPage and Constants.page_size; the
        // caller must set mPage before calling.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MINE_FOOT_LIST)
                .addParam("pageNo", "" + mPage)
                .addParam("pageSize", "" + Constants.page_size)
                .get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // Rows are read from the "records" array inside the reply data.
                List<FootBean> list = JSONUtils.parserArray(data, "records", FootBean.class);
                // The first page replaces the list, and an empty result clears it. Load-more is
                // turned back on here for the pages after it.
                if (mPage == 1) {
                    refreshLayout.resetNoMoreData();
                    refreshLayout.finishRefresh();
                    if (list != null && list.size() > 0) {
                        mAdapter.refreshList(list);
                    } else {
                        mAdapter.clear();
                    }
                } else {
                    // A later page with rows is appended; an empty later page marks the end, which
                    // blocks further load-more until page 1 resets it, and mPage keeps its raised
                    // value.
                    if (list != null && list.size() > 0) {
                        refreshLayout.finishLoadMore();
                        mAdapter.appendToList(list);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // If the first page fails, the list is cleared. If a later page fails, only the
                // load-more spinner stops, rows already loaded stay and the page is asked again.
                if (mPage == 1) {
                    refreshLayout.finishRefresh();
                    mAdapter.clear();
                } else {
                    // Undoing the increment from the load-more handler means that, for example, a
                    // failed fetch of page 3 leaves mPage at 2, so the next load-more asks for
                    // page 3 again.
                    mPage--;
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                // Network failures follow the same page-1 and later-page rules as server errors.
                if (mPage == 1) {
                    refreshLayout.finishRefresh();
                    mAdapter.clear();
                } else {
                    mPage--;
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void initRefreshLayout() {
        // Pull-to-refresh reloads the profile and page 1 of the footprints; the order badges and
        // unread count are refreshed only by onResume.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            getData();
            getFoot();

        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page number goes up before the request is made, so getFoot reads the new page;
            // a failed request puts it back.
            mPage++;
            getFoot();
        });
    }

}
