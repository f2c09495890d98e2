/*
 * Edits the shop's basic information and saves it in one form post. The host calls showData to
 * fill the text fields, the map position and the picture fields. A picture is uploaded as soon as
 * it is picked, and the returned path replaces the matching string field, which save later sends
 * along with the text fields. mPickId records which picture is being picked, so onActivityResult
 * and uploadImg know where the result goes. The host must forward the picker and city results to
 * this fragment.
 */
package com.ixvera.haidao.ui.fishfarm.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.LazyBaseFragments;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.ui.fishfarm.adpater.GridImageAdapter;
import com.ixvera.haidao.ui.fishfarm.bean.FishFarmInformationBean;
import com.ixvera.haidao.ui.home.activity.CitySelectActivity;
import com.ixvera.haidao.utils.PhotoSelectSingleUtile;
import com.ixvera.haidao.widget.CustomRecyclerView;
import com.ixvera.haidao.widget.FullyGridLayoutManager;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.shehuan.niv.NiceImageView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 海钓堂基础信息：店名、电话、营业时间、地址与位置、店铺图片、门头图、身份证正反面、营业执照（SHOP_INFO_SET）。
 * 选图和选城市的结果由宿主页 onActivityResult 转给本页。
 */
public class BasicInformationFragment extends LazyBaseFragments {
    /**
     * 选择城市的请求码（CitySelectActivity fish = true 返回 "city"）
     */
    public static final int REQUEST_CITY = 103;

    @BindView(R.id.edt_shop_name)
    EditText edtShopName;
    @BindView(R.id.edt_shop_phone)
    EditText edtShopPhone;
    @BindView(R.id.tv_shop_start_time)
    TextView tvShopStartTime;
    @BindView(R.id.tv_address_select)
    TextView tvAddressSelect;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.iv_map)
    MapView mapView;
    @BindView(R.id.iv_address_location)
    ImageView ivAddressLocation;
    @BindView(R.id.rlv_shop_img)
    CustomRecyclerView rlvShopImg;
    @BindView(R.id.iv_front)
    ImageView ivFront;
    @BindView(R.id.iv_verso)
    ImageView ivVerso;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.niv_shop_img)
    NiceImageView nivShopImg;

    /**
     * Backs the shop-picture grid, which holds up to 9 images.
     */
    private GridImageAdapter mPhotoAdapter;
    /**
     * Images shown in the grid; showData and each grid pick replace this list with a new one.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * 正在选图的控件 id（rlv_shop_img 为多张店铺图片）
     */
    private int mPickId;
    /**
     * Picture paths as the server returns them. Each starts empty and is sent unchanged by save.
     */
    private String mShopImg = "";
    private String mImg = "";
    private String mIdCardFront = "";
    private String mIdCardContrary = "";
    private String mBusinessLicense = "";
    /**
     * Only the city name is kept and sent; the province and district shown by showData are not
     * stored.
     */
    private String mCity = "";
    /**
     * Coordinates sent by save; they stay 0 until showData or the location button sets them.
     */
    private double mLat;
    private double mLng;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.frag_basic_information, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // The map view gets onCreate before use; null means no saved map state is restored.
        mapView.onCreate(null);
        rlvShopImg.setLayoutManager(new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        mPhotoAdapter = new GridImageAdapter(mContext, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                mPickId = R.id.rlv_shop_img;
                // mPickId is set first because onActivityResult reads it to route the result. The
                // current list and a cap of 9 go to the picker.
                PhotoSelectSingleUtile.selectPhoto(mContext, mSelectList, 9, "存储权限使用说明");
            }
        });
        // The adapter holds this same list object until showData or a grid pick replaces it.
        mPhotoAdapter.setList(mSelectList);
        mPhotoAdapter.setSelectMax(9);
        rlvShopImg.setAdapter(mPhotoAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the map view together with the fragment, pairing the onCreate in initView.
        mapView.onDestroy();
    }

    /**
     * 宿主页取到 QUERY_SHOP 后调用；null 不处理
     */
    public void showData(FishFarmInformationBean bean) {
        if (bean == null) {
            return;
        }
        edtShopName.setText(text(bean.getShopName()));
        edtShopPhone.setText(text(bean.getMobile()));
        tvShopStartTime.setText(text(bean.getOpenStart()));
        // The province, city and district names are joined with no separator: names A, B and C
        // show as "ABC". Only the city is kept for saving.
        mCity = text(bean.getAreacName());
        tvAddressSelect.setText(text(bean.getAreapName()) + mCity + text(bean.getAreaxName()));
        edtAddress.setText(text(bean.getDetailsAddress()));
        mLat = bean.getLat();
        mLng = bean.getLng();
        // Centres the map on the shop's stored coordinates.
        moveMap();
        mShopImg = text(bean.getShopImg());
        // A new list is built rather than clearing the old one, and setList then hands it to the
        // adapter.
        mSelectList = new ArrayList<>();
        if (!StringUtils.isEmpty(mShopImg)) {
            // For example, "a.jpg,b.jpg" becomes two LocalMedia entries whose path is the server
            // path rather than a local file.
            for (String path : mShopImg.split(",")) {
                LocalMedia media = new LocalMedia();
                media.setPath(path);
                mSelectList.add(media);
            }
        }
        mPhotoAdapter.setList(mSelectList);
        mPhotoAdapter.notifyDataSetChanged();
        mImg = text(bean.getImg());
        mIdCardFront = text(bean.getIdCardFront());
        mIdCardContrary = text(bean.getIdCardContrary());
        mBusinessLicense = text(bean.getBusinessLicense());
        showPic(nivShopImg, mImg);
        showPic(ivFront, mIdCardFront);
        showPic(ivVerso, mIdCardContrary);
        showPic(ivBusinessLicense, mBusinessLicense);
    }

    /**
     * Turns null into "" so setText and the string fields never hold null.
     */
    private String text(String value) {
        return value == null ? "" : value;
    }

    private void showPic(ImageView imageView, String path) {
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(path), imageView, mContext, R.mipmap.ic_default_pic);
    }

    private void moveMap() {
        // Moves the camera to (mLat, mLng) at zoom level 15; this runs after showData and after
        // the location button.
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLat, mLng), 15));
    }

    @OnClick({R.id.tv_shop_start_time, R.id.tv_address_select, R.id.iv_address_location, R.id.iv_front, R.id.iv_verso,
            R.id.iv_business_license, R.id.tv_save, R.id.niv_shop_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shop_start_time:
                // The picked time is formatted as "HH:mm", so five past eight in the morning shows
                // as "08:05".
                new TimePickerBuilder(mContext, (date, v) -> tvShopStartTime.setText(new SimpleDateFormat("HH:mm").format(date)))
                        .setType(new boolean[]{false, false, false, true, true, false})
                        .build().show();
                break;
            case R.id.tv_address_select:
                Bundle bundle = new Bundle();
                bundle.putBoolean("fish", true);
                // Sent with REQUEST_CITY, so the result comes back through the host to
                // onActivityResult here.
                MyApplication.openActivityForResult(mContext, CitySelectActivity.class, bundle, REQUEST_CITY);
                break;
            case R.id.iv_address_location:
                // 用最近一次定位保存的坐标
                if (StringUtils.isEmpty(MyApplication.mPreferenceProvider.getLatitude())) {
                    toast("暂无定位信息");
                    return;
                }
                // The stored coordinates are strings and are parsed to double.
                mLat = Double.parseDouble(MyApplication.mPreferenceProvider.getLatitude());
                mLng = Double.parseDouble(MyApplication.mPreferenceProvider.getLongitude());
                moveMap();
                // Only the map and the coordinates change; the address text stays as it is.
                toast("已使用当前位置");
                break;
            case R.id.iv_front:
            case R.id.iv_verso:
            case R.id.iv_business_license:
            case R.id.niv_shop_img:
                // The clicked view's id is remembered so uploadImg can tell which field gets the
                // returned path.
                mPickId = view.getId();
                // A fresh empty list and a cap of 1 mean each of these pickers selects a single
                // image.
                PhotoSelectSingleUtile.selectPhoto(mContext, new ArrayList<>(), 1, "存储权限使用说明");
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    /**
     * 宿主页转来的结果：PictureConfig.CHOOSE_REQUEST 选图（随即上传），REQUEST_CITY 选城市
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, and results that carry no data, are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> list = PictureSelector.obtainSelectorList(data);
            // Only the grid swaps in the new selection now; a single-picture preview updates after
            // its upload succeeds.
            if (mPickId == R.id.rlv_shop_img) {
                mSelectList = list;
                mPhotoAdapter.setList(mSelectList);
                mPhotoAdapter.notifyDataSetChanged();
            }
            // Every pick, the grid's included, is uploaded right away.
            uploadImg(list, mPickId);
        } else if (requestCode == REQUEST_CITY) {
            // A chosen city replaces the whole address label with the city name alone.
            mCity = text(data.getStringExtra("city"));
            tvAddressSelect.setText(mCity);
        }
    }

    /**
     * 一次上传所选的全部图片，返回的路径（多张逗号分隔）记到对应字段
     */
    private void uploadImg(List<LocalMedia> list, int pickId) {
        // An empty selection sends no request and shows no loading dialog.
        if (list == null || list.isEmpty()) {
            return;
        }
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().url(NetUrlUtils.UPLOAD_PHOTO);
        for (LocalMedia media : list) {
            File file = new File(MyApplication.selectPhotoShow(mContext, media));
            // Every file goes under the same part name "files", so one request carries all the
            // chosen images.
            builder.addFile("files", file.getName(), file);
        }
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // pickId is captured when the upload starts, so a later pick cannot redirect this
                // response.
                switch (pickId) {
                    case R.id.rlv_shop_img:
                        // Grid paths are only stored here; the grid already shows the local picks.
                        mShopImg = data;
                        break;
                    case R.id.niv_shop_img:
                        mImg = data;
                        showPic(nivShopImg, data);
                        break;
                    case R.id.iv_front:
                        mIdCardFront = data;
                        showPic(ivFront, data);
                        break;
                    case R.id.iv_verso:
                        mIdCardContrary = data;
                        showPic(ivVerso, data);
                        break;
                    case R.id.iv_business_license:
                        mBusinessLicense = data;
                        showPic(ivBusinessLicense, data);
                        break;
                }
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                toast(getString(R.string.toast_service_error));
            }
        });
    }

    private void save() {
        // The text fields are trimmed and checked in order, and the first empty one toasts and
        // stops the save. The pictures, the city and the coordinates are not checked.
        String shopName = edtShopName.getText().toString().trim();
        String mobile = edtShopPhone.getText().toString().trim();
        String openStart = tvShopStartTime.getText().toString().trim();
        String address = edtAddress.getText().toString().trim();
        if (StringUtils.isEmpty(shopName)) {
            toast("请输入店铺名称");
            return;
        }
        if (StringUtils.isEmpty(mobile)) {
            toast("请输入联系电话");
            return;
        }
        if (StringUtils.isEmpty(openStart)) {
            toast("请选择营业时间");
            return;
        }
        if (StringUtils.isEmpty(address)) {
            toast("请输入详细地址");
            return;
        }
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SHOP_INFO_SET)
                .addParam("shopId", MyApplication.mPreferenceProvider.getShopId())
                .addParam("shopName", shopName)
                .addParam("mobile", mobile)
                .addParam("openStart", openStart)
                .addParam("areacName", mCity)
                .addParam("detailsAddress", address)
                .addParam("lat", "" + mLat)
                .addParam("lng", "" + mLng)
                .addParam("shopImg", mShopImg)
                .addParam("img", mImg)
                .addParam("idCardFront", mIdCardFront)
                .addParam("idCardContrary", mIdCardContrary)
                .addParam("businessLicense", mBusinessLicense)
                .form().post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                toast(msg);
                // Success closes the host activity, not just this fragment.
                mContext.finish();
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                toast(getString(R.string.toast_service_error));
            }
        });
    }
}
