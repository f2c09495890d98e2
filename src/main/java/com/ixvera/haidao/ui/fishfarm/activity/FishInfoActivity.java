/*
 * A shop publishes a fishing notice on this screen: pit details typed into text fields, a start
 * time from a wheel picker, and up to nine photos. Picking photos replaces the selection and
 * uploads all of them at once in one request. The server's reply string is kept in mShopImgUrl and
 * later sent as the image field. Saving checks the inputs in a fixed order, refuses while no
 * upload has succeeded, then posts a form with the shop id and closes the screen on success.
 * initData must build the time picker before the time field is tapped.
 */
package com.ixvera.haidao.ui.fishfarm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.SoftInputUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.ui.fishfarm.adpater.GridImageAdapter;
import com.ixvera.haidao.utils.PhotoSelectSingleUtile;
import com.ixvera.haidao.widget.FullyGridLayoutManager;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class FishInfoActivity extends BaseActivity {


    @BindView(R.id.edt_fish)
    EditText edtFish;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.rlv_layout)
    RecyclerView rlvLayout;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_seat)
    EditText edtSeat;
    @BindView(R.id.edt_fish_ticket_price)
    EditText edtFishTicketPrice;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.edt_water)
    EditText edtWater;
    @BindView(R.id.edt_fingerling)
    EditText edtFingerling;
    @BindView(R.id.edt_fish_num)
    EditText edtFishNum;
    @BindView(R.id.edt_rule)
    EditText edtRule;

    /**
     * Grid adapter that shows mSelectList. It is handed the list again after each pick, because
     * onActivityResult replaces the list object.
     */
    private GridImageAdapter mPhotoAdapter;
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Server reply from the last successful upload. It is empty before any pick, while an upload
     * is running, and after an upload failed. onSave refuses to publish while it is empty.
     */
    private String mShopImgUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fish_info;
    }

    @Override
    protected void initData() {
        initTitle("发布鱼讯");
        // The title-bar text becomes a second save button; onViewClicked treats right_title and
        // tv_submit alike.
        rightTitle.setText("保存");
        viewLine.setVisibility(View.VISIBLE);
        initRecyclerView();
        initTimePicker();
    }

    private void initRecyclerView() {
        // Three columns per row, laid out vertically.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        rlvLayout.setLayoutManager(manager);
        mPhotoAdapter = new GridImageAdapter(mContext, onAddPicClickListener);
        mPhotoAdapter.setList(mSelectList);
        // This cap of nine matches the limit passed to the photo picker in onAddPicClick.
        mPhotoAdapter.setSelectMax(9);
        rlvLayout.setAdapter(mPhotoAdapter);
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the picker with the current selection and a nine-photo limit. Its result is
            // handled in onActivityResult under PictureConfig.CHOOSE_REQUEST.
            PhotoSelectSingleUtile.selectPhoto(mContext, mSelectList, 9, "存储权限使用说明");
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's request code is matched here; any other code or a cancelled
        // pick leaves the selection untouched.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // The picker result becomes the whole selection. Earlier photos not in it are
                // dropped, not merged.
                mSelectList = PictureSelector.obtainSelectorList(data);
                for (LocalMedia media : mSelectList) {

                    Log.e("TAG", "裁剪---->" + JSONUtils.toJsonString(mSelectList));
                }
                // Cleared first, so an earlier upload's reply cannot be saved with a changed photo
                // set, even if the new upload fails.
                mShopImgUrl = "";
                mPhotoAdapter.setList(mSelectList);
                mPhotoAdapter.notifyDataSetChanged();
                // The upload starts at once. Saving only sees a value after onSuccess below has
                // run.
                uploadImg();
            }
        }
    }

    /**
     * Sends every selected photo in one multipart POST, each under the part name "files" with its
     * local file name. MyApplication.selectPhotoShow gives the path for each item. If the
     * selection is empty, the request is still sent, with no files. The loading dialog opened here
     * is dismissed in each of the three callbacks.
     */
    public void uploadImg() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().url(NetUrlUtils.UPLOAD_PHOTO);
        for (int i = 0; i < mSelectList.size(); i++) {
            builder.addFile("files", "" + new File(MyApplication.selectPhotoShow(mContext, mSelectList.get(i))).getName(),
                    new File(MyApplication.selectPhotoShow(mContext, mSelectList.get(i))));
        }
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // One reply for the whole selection: data holds every path, comma-joined.
                StyledDialogUtils.getInstance().dismissLoading();
                mShopImgUrl = data;
            }

            @Override
            public void onError(int code, String message) {
                // On error mShopImgUrl stays empty, so saving stays blocked until photos are
                // picked again.
                StyledDialogUtils.getInstance().dismissLoading();
                toast(message);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                toast(getString(R.string.toast_service_error));
            }
        });
    }


    /**
     * Null until initTimePicker runs from initData. onViewClicked calls show on it without a null
     * check.
     */
    private TimePickerView mPvTime = null;

    /**
     * Builds a picker that writes the chosen moment into tvSelectTime. The time is stored nowhere
     * else, so onSave reads it back from that text.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();

        // Today's year, month and day anchor a window of 100 years on either side.
        int mYear = selectedDate.get(Calendar.YEAR);
        int mMonth = selectedDate.get(Calendar.MONTH);
        int mDay = selectedDate.get(Calendar.DAY_OF_MONTH);

        // Calendar months are 0-based, so MONTH is passed as it is.
        startDate.set(mYear - 100, mMonth, mDay);
        Calendar endDate = Calendar.getInstance();
        endDate.set(mYear + 100, mMonth, mDay);
        //时间选择器
        mPvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Minute precision matches setType below, which shows year through minute and
                // hides seconds.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String format = sdf.format(date);
                tvSelectTime.setText("" + format);
            }
        })
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .setTextColorCenter(getResources().getColor(R.color.theme))
                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setTitleText("")
                .setContentTextSize(16)
                .setTitleSize(18)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(getResources().getColor(R.color.color_333333))
                .setSubmitColor(getResources().getColor(R.color.theme))
                .setCancelColor(getResources().getColor(R.color.theme))
                .setSubCalSize(14)
                .isCenterLabel(true)
                .isDialog(false)
                .setLineSpacingMultiplier(2.0f)
                .build();
        // The wheels open at the current time rather than at the start of the range.
        mPvTime.setDate(Calendar.getInstance());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and routes the three @OnClick ids to onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.right_title, R.id.tv_select_time, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The title-bar text and the bottom button share one save path.
            case R.id.right_title:
            case R.id.tv_submit:
                SoftInputUtils.hideKeyboard(view);
                onSave();
                break;
            case R.id.tv_select_time:
                SoftInputUtils.hideKeyboard(view);
                mPvTime.show();
                break;

        }
    }

    /**
     * Reads all inputs trimmed, then checks them one at a time. The first empty one gets a prompt
     * and nothing is sent. The order is name, seats, ticket price, time, water, fish type, fish
     * amount, buying price, rule, and finally the uploaded images. Only emptiness is checked, and
     * values go out as trimmed strings with no format checks.
     */
    private void onSave() {
        String name = edtName.getText().toString().trim();
        String seat = edtSeat.getText().toString().trim();
        String water = edtWater.getText().toString().trim();
        String ticketPrice = edtFishTicketPrice.getText().toString().trim();
        String time = tvSelectTime.getText().toString().trim();
        String fingerling = edtFingerling.getText().toString().trim();
        String fishNum = edtFishNum.getText().toString().trim();
        String fish = edtFish.getText().toString().trim();
        String rule = edtRule.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            toast("请输入坑位名称");
        } else if (StringUtils.isEmpty(seat)) {
            toast("请输入座位数");
        } else if (StringUtils.isEmpty(ticketPrice)) {
            toast("请输入鱼票价格");
        } else if (StringUtils.isEmpty(time)) {
            toast("请选择开钓时间");
        } else if (StringUtils.isEmpty(water)) {
            toast("请输入随机送水数");
        } else if (StringUtils.isEmpty(fingerling)) {
            toast("请输入鱼种");
        } else if (StringUtils.isEmpty(fishNum)) {
            toast("请输入放鱼量");
        } else if (StringUtils.isEmpty(fish)) {
            toast("请输入收鱼价格");
        } else if (StringUtils.isEmpty(rule)) {
            toast("请输入规则");
        } else if (StringUtils.isEmpty(mShopImgUrl)) {
            toast("请选择鱼场图片");
        } else {
            StyledDialogUtils.getInstance().loading(mContext);
            // Sent as a form POST. shopId comes from the stored preferences, and fishImg carries
            // the upload reply unchanged.
            BaseOkHttpClient.newBuilder().url(NetUrlUtils.SHOP_PUBLISH_FISH)
                    .addParam("shopId", MyApplication.mPreferenceProvider.getShopId())
                    .addParam("pitName", name)
                    .addParam("seatCnt", seat)
                    .addParam("giveWater", water)
                    .addParam("price", ticketPrice)
                    .addParam("fishTime", time)
                    .addParam("fishType", fingerling)
                    .addParam("fishAmount", fishNum)
                    .addParam("fishPrice", fish)
                    .addParam("fishRule", rule)
                    .addParam("fishImg", mShopImgUrl)
                    .form()
                    .post()
                    .build()
                    .enqueue(mContext, new BaseCallBack<String>() {
                        @Override
                        public void onSuccess(String result, String msg) {
                            StyledDialogUtils.getInstance().dismissLoading();
                            toast(msg);
                            // The screen closes only on success.
                            finish();
                        }

                        @Override
                        public void onError(int code, String message) {
                            // Error and failure keep the screen and its inputs, so the user can
                            // retry.
                            StyledDialogUtils.getInstance().dismissLoading();
                            toast(message);
                        }

                        @Override
                        public void onFailure(Call call, IOException e) {
                            StyledDialogUtils.getInstance().dismissLoading();
                            toast(getString(R.string.toast_service_error));
                        }
                    });
        }
    }
}
