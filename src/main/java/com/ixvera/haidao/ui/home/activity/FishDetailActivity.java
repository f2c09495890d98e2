/*
 * Shows one fishing venue, identified by the "id" intent extra. initData sizes the map container,
 * sets up a horizontal date list and a non-scrolling pond list, then calls getData, which fetches
 * the venue and fills the texts, image, map camera and both lists. Tapping a different date
 * selects it alone and calls selectTime, which replaces the pond list with that date's ponds and
 * enables or disables the submit view. Collecting, dialing and booking go through onViewClicked,
 * each after a login check, and each re-requests the detail instead of acting while mDetailBean is
 * null. Every lifecycle override also forwards to the map view so the map follows the screen's
 * state.
 */
package com.ixvera.haidao.ui.home.activity;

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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.ui.home.adapter.FishPondAdapter;
import com.ixvera.haidao.ui.home.adapter.FishTimeAdapter;
import com.ixvera.haidao.ui.home.bean.FishDetailBean;
import com.ixvera.haidao.ui.home.bean.FishPondBean;
import com.ixvera.haidao.ui.home.bean.FishTimeBean;
import com.ixvera.haidao.utils.ArithUtils;
import com.ixvera.haidao.utils.LoginCheckUtils;
import com.ixvera.haidao.widget.CustomRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FishDetailActivity extends BaseActivity {

    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_views)
    TextView tvViews;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rlv_start_time)
    RecyclerView rlvStartTime;
    @BindView(R.id.rlv_fish_pond)
    CustomRecyclerView rlvFishPond;
    @BindView(R.id.iv_address_location)
    ImageView ivAddressLocation;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.llyt_back)
    LinearLayout llytBack;
    @BindView(R.id.rlyt_top)
    RelativeLayout rlytTop;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.rlyt_map)
    RelativeLayout rlytMap;
    @BindView(R.id.tv_fish_title)
    TextView tvFishTitle;

    /**
     * Holds whatever getData last parsed, so it stays null until a response parses. onViewClicked
     * checks it before collecting, dialing or booking, collection() flips its flag, and
     * deselecting a pond rebuilds the pond list from its getList().
     */
    private FishDetailBean mDetailBean;
    /**
     * Its rows carry the select flags that tv_submit scans to find the chosen date.
     */
    private FishTimeAdapter mTimeAdapter;
    /**
     * Holds either the detail's ponds or the last selectTime result, whichever arrived last; its
     * select flags give the pond id sent to the order screen.
     */
    private FishPondAdapter mPondAdapter;

    /**
     * Overwritten in initData with the "id" extra and sent as shopId or id in every request; each
     * use prepends "" so the parameter is always a string.
     */
    private String mId = "";

    /**
     * Taken from mMapView in initData; getData's success callback moves its camera, so initData
     * must have run before any response arrives.
     */
    private AMap aMap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fish_detail;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the saved state to the map view, which needs it before it can draw;
        // onSaveInstanceState at the end writes the matching state.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        //初始化地图
        aMap = mMapView.getMap();
        //设置View
        ViewGroup.LayoutParams layoutParams = rlytMap.getLayoutParams();
        // The map container is as wide as the screen and 0.55 of that width tall, e.g. a
        // 1080-pixel-wide screen gives a 594-pixel map; the cast drops any fraction.
        layoutParams.width = MyApplication.getWidth();
        layoutParams.height = (int) (MyApplication.getWidth() * 0.55);
        //id
        mId = getIntent().getStringExtra("id");
        //设置状态栏高度
        viewTop.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(mContext);
        //时间列表
        rlvStartTime.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mTimeAdapter = new FishTimeAdapter(mContext);
        rlvStartTime.setAdapter(mTimeAdapter);
        // Date tapping is single choice. Tapping the selected date only clears its flag and leaves
        // the pond list as it is. Tapping another date clears every flag, marks this one and asks
        // selectTime for that date's ponds.
        mTimeAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<FishTimeBean>() {
            @Override
            public void onItemClick(View view, int position, FishTimeBean itemData) {
                if (itemData.isSelect()) {
                    itemData.setSelect(false);
                } else {
                    for (int i = 0; i < mTimeAdapter.getList().size(); i++) {
                        mTimeAdapter.getList().get(i).setSelect(false);
                    }
                    itemData.setSelect(true);
                    selectTime(itemData.getTime());
                }
                // The whole list is redrawn because several rows may have changed their flag.
                mTimeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int position, FishTimeBean itemData) {

            }
        });

        //鱼池列表
        rlvFishPond.setLayoutManager(new LinearLayoutManager(mContext) {
            // Returning false stops the pond list from scrolling vertically by itself.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mPondAdapter = new FishPondAdapter(mContext);
        rlvFishPond.setAdapter(mPondAdapter);
        // Pond tapping is also single choice. Deselecting a pond resets the list to the ponds that
        // came with the detail response, none of them selected, even if a date reload had replaced
        // them. It clears the list when that response had none.
        mPondAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<FishPondBean>() {
            @Override
            public void onItemClick(View view, int position, FishPondBean itemData) {
                if (itemData.isSelect()) {
                    itemData.setSelect(false);
                    //选择全部
                    if (mDetailBean.getList() != null && mDetailBean.getList().size() > 0) {
                        for (int i = 0; i < mDetailBean.getList().size(); i++) {
                            mDetailBean.getList().get(i).setSelect(false);
                        }
                        mPondAdapter.refreshList(mDetailBean.getList());
                    } else {
                        mPondAdapter.clear();
                    }
                } else {
                    // Selecting a pond first clears every flag in the adapter's current list, so
                    // at most one pond is flagged when tv_submit reads them.
                    for (int i = 0; i < mPondAdapter.getList().size(); i++) {
                        mPondAdapter.getList().get(i).setSelect(false);
                    }
                    itemData.setSelect(true);
                }
                mPondAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int position, FishPondBean itemData) {

            }
        });
        // The first detail request goes out only after both adapters exist, because its success
        // callback fills them.
        getData();
    }

    /**
     * 获取详情
     */
    private void getData() {
        // The loading dialog opened here is dismissed first thing in each of the three callbacks.
        StyledDialogUtils.getInstance().loading(mContext);
        // Sends the venue id together with the longitude and latitude stored in the preference
        // provider.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_FISH_DETAIL)
                .get()
                .addParam("shopId", "" + mId)
                .addParam("lng", "" + MyApplication.mPreferenceProvider.getLongitude())
                .addParam("lat", "" + MyApplication.mPreferenceProvider.getLatitude())
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // If parsing yields null, nothing on screen changes and the screen stays open with
                // its default views.
                mDetailBean = JSONUtils.jsonString2Bean(data, FishDetailBean.class);
                if (mDetailBean != null) {
                    ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mDetailBean.getImg()),
                            ivTop, mContext, R.mipmap.ic_default_wide);
                    tvTitle.setText("" + mDetailBean.getShopName());
                    tvViews.setText("今日浏览" + mDetailBean.getViewsCnt());
                    tvAddress.setText("" + mDetailBean.getDetailsAddress());
                    // The distance passes through ArithUtils.saveSecond before it is placed
                    // between the prefix and unit text.
                    tvDistance.setText("距" + ArithUtils.saveSecond(mDetailBean.getDistance()) + "公里");

                    // Only the string "1" counts as collected; any other value, null included,
                    // shows the empty icon.
                    if ("1".equals(mDetailBean.getIsCollection())) {
                        ivCollection.setImageResource(R.mipmap.ic_fish_collection);
                    } else {
                        ivCollection.setImageResource(R.mipmap.ic_fish_collection_no);
                    }
                    //设置地图位置
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                            new LatLng(mDetailBean.getLat(), mDetailBean.getLng()), 15.5f));
                    //设置时间列表
                    if (mDetailBean.getDateList() != null) {
                        // The first date is marked selected so tv_submit has a date without any
                        // tap. No pond request is sent for it, so the ponds shown are the ones in
                        // this detail response.
                        List<FishTimeBean> list = new ArrayList<>();
                        for (int i = 0; i < mDetailBean.getDateList().size(); i++) {
                            FishTimeBean timeBean = new FishTimeBean();
                            timeBean.setTime(mDetailBean.getDateList().get(i));
                            if (i == 0) {
                                timeBean.setSelect(true);
                            }
                            list.add(timeBean);
                        }
                        mTimeAdapter.refreshList(list);
                    } else {
                        // A null date list empties the adapter; an empty one also ends as an empty
                        // list through the loop.
                        mTimeAdapter.clear();
                    }
                    // With no ponds in the detail, the heading and submit text change and the
                    // submit view is disabled. A later selectTime result with ponds enables it
                    // again.
                    if (mDetailBean.getList() != null && mDetailBean.getList().size() > 0) {
                        mPondAdapter.refreshList(mDetailBean.getList());
                    } else {
                        tvFishTitle.setText("暂无活动");
                        tvSubmit.setText("暂无门票");
                        tvSubmit.setEnabled(false);
                        mPondAdapter.clear();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
                // Both failure paths close the screen, since without the detail there is nothing
                // to show.
                finish();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, getString(R.string.toast_service_error));
                finish();
            }
        });
    }

    /**
     * Handles the four bound views. Back needs no login; the other three return early when
     * checkLoginShowDialog gives false, leaving any prompt to that call.
     */
    @OnClick({R.id.iv_collection, R.id.llyt_back, R.id.tv_phone, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_collection:
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) {
                    return;
                }
                // While the detail is missing, a tap retries getData and shows a network toast
                // instead of acting. Dialing and booking use the same guard.
                if (mDetailBean == null) {
                    getData();
                    ToastUtils.show(mContext, "网络异常，请稍后再试...");
                    return;
                }
                collection();
                break;
            case R.id.llyt_back:
                onBackPressed();
                break;
            case R.id.tv_phone:
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) {
                    return;
                }
                if (mDetailBean == null) {
                    getData();
                    ToastUtils.show(mContext, "网络异常，请稍后再试...");
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mDetailBean.getMobile())));
                break;
            case R.id.tv_submit:
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) {
                    return;
                }
                // Finds the date from the row flags; with single selection at most one row
                // matches, and the string stays empty when none does.
                String timeDate = "";
                for (int i = 0; i < mTimeAdapter.getList().size(); i++) {
                    if (mTimeAdapter.getList().get(i).isSelect()) {
                        timeDate = mTimeAdapter.getItem(i).getTime();
                    }
                }
                // Takes the id of the flagged pond the same way, empty when no pond is flagged.
                String fishId = "";
                for (int i = 0; i < mPondAdapter.getList().size(); i++) {
                    if (mPondAdapter.getList().get(i).isSelect()) {
                        fishId = mPondAdapter.getItem(i).getId();
                    }
                }
                //校验时间和鱼池
                if (StringUtils.isEmpty(timeDate)) {
                    ToastUtils.show(mContext, "请选择时间");
                    return;
                } else if (StringUtils.isEmpty(fishId)) {
                    ToastUtils.show(mContext, "请选择鱼池");
                    return;
                }
                // This detail check comes after validation because the bundle below needs the
                // venue image.
                if (mDetailBean == null) {
                    getData();
                    ToastUtils.show(mContext, "网络异常，请稍后再试...");
                    return;
                }
                // Passes date, pond id, venue id and image to FishOrderActivity, each forced to a
                // string by the "" prefix.
                Bundle bundle = new Bundle();
                bundle.putString("timeDate", "" + timeDate);
                bundle.putString("fishId", "" + fishId);
                bundle.putString("shopId", "" + mId);
                bundle.putString("img", "" + mDetailBean.getImg());
                MyApplication.openActivity(mContext, FishOrderActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * 收藏
     */
    private void collection() {
        // Posts the venue id with type "0". The request carries no current state; the result is
        // applied only on success, by flipping the local flag and icon.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GOODS_COLLECTION)
                .addParam("id", "" + mId)
                .addParam("type", "0")
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // Toggles between "1" and "0"; any value other than "1" becomes "1".
                if ("1".equals(mDetailBean.getIsCollection())) {
                    mDetailBean.setIsCollection("0");
                    ivCollection.setImageResource(R.mipmap.ic_fish_collection_no);
                } else {
                    mDetailBean.setIsCollection("1");
                    ivCollection.setImageResource(R.mipmap.ic_fish_collection);
                }
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // On error or failure the flag and the icon keep their previous state.
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, getString(R.string.toast_service_error));
            }
        });
    }

    /**
     * 选择时间
     *
     * @param time
     */
    private void selectTime(String time) {
        // Loads the ponds for one date and replaces the pond list. Unlike getData, its failures
        // only toast and keep the screen open with the old ponds.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.FISH_SELECT_TIME)
                .addParam("shopId", "" + mId)
                .addParam("fishTime", "" + time)
                .get()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // A null parse result and an empty list are treated alike, as a date with no
                // openings.
                List<FishPondBean> fishPondBeans = JSONUtils.jsonString2Beans(data, FishPondBean.class);
                if (fishPondBeans != null && fishPondBeans.size() > 0) {
                    // Restores the heading, submit text and enabled state that an earlier empty
                    // result or a detail without ponds may have changed.
                    tvFishTitle.setText("选择鱼池");
                    tvSubmit.setText("预约门票");
                    tvSubmit.setEnabled(true);
                    mPondAdapter.refreshList(fishPondBeans);
                } else {
                    tvFishTitle.setText("暂无活动");
                    tvSubmit.setText("暂无门票");
                    tvSubmit.setEnabled(false);
                    mPondAdapter.clear();
                    ToastUtils.show(mContext, "暂无坑位");
                }
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, getString(R.string.toast_service_error));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is told of each lifecycle step after the superclass call, so it is
        // destroyed with the screen and pauses and resumes with it.
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the map's state into the same bundle that onCreate later hands back to mMapView.
        mMapView.onSaveInstanceState(outState);
    }
}
