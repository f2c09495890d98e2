/*
 * Scans a QR code with the camera, or decodes one from a picked photo, and pulls a shop or
 * invitation code out of the text. Camera preview and scanning run between onStart and onStop.
 * ZXingView reports results to onScanQRCodeSuccess, and the photo path in onActivityResult sends
 * its decoded text into the same method. The codeType extra read in initData decides what happens
 * to the code: it is either stored in Constants and announced on RxBus, or forwarded with the
 * caller's extras to CompleteInfoActivity. Every call to onScanQRCodeSuccess ends with finish.
 */
package com.ixvera.haidao.ui.login;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.RxBus;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.haidao.R;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.config.Const;
import com.ixvera.haidao.config.Constants;
import com.ixvera.haidao.model.MessageEvent;
import com.ixvera.haidao.utils.PhotoSelectSingleUtile;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.util.TextInfo;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QRCodeActivity extends BaseActivity implements QRCodeView.Delegate{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.zxingview)
    ZXingView zxingview;
    @BindView(R.id.btn_photo)
    LinearLayout btnPhoto;
    /**
     * Replaced as a whole by the picker result in onActivityResult. The list handed to selectPhoto
     * is whatever this field holds at click time.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Defaults to 0 and is read from the intent in initData. It chooses the branch taken in
     * onScanQRCodeSuccess.
     */
    private int codeType = 0;
    private Intent intent = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_code;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.qr_code_state;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the system settings page. The
        // explanation dialog therefore reappears each time until all three permissions are
        // granted.
        if (!XXPermissions.isGranted(mContext, Manifest.permission.CAMERA,Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            MessageDialog.show("相机权限使用说明", "用于扫描二维码，拍摄内容发布，拍摄图片更换头像，拍摄图片上传意见反馈等功能？", "授权", "取消")
                    .setOkTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                    .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#1891f2")))
                    .setOkButton((baseDialog, v) -> {
                        XXPermissions.with(this)
                                .permission(Manifest.permission.CAMERA,Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        // A partial grant does not start the camera. Only a full
                                        // grant starts preview and scanning and records the CAMERA
                                        // flag in SPUtils.
                                        if (!all) {
                                            toast("获取部分权限成功，但部分权限未正常授予");
                                            return;
                                        }
                                        zxingview.startCamera();
                                        zxingview.startSpotAndShowRect();
                                        SPUtils.getInstance().put("CAMERA",true);
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        if (never) {
                                            toast("被永久拒绝授权，请手动授予相应权限");
                                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                            XXPermissions.startPermissionActivity(QRCodeActivity.this, permissions);
                                        } else {
                                            toast("获取相应权限失败");
                                        }
                                    }
                                });
                        return false;
                    })
                    .show();
        }
    }


    @Override
    protected void initData() {
        // With a value other than 0, 1 or 2, onScanQRCodeSuccess still extracts the code but then
        // only finishes.
        codeType = getIntent().getIntExtra("codeType", 0);
        zxingview.setDelegate(this);
    }

    @OnClick({R.id.iv_back, R.id.btn_photo})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_photo:
                PhotoSelectSingleUtile.selectPhoto(mContext,mSelectList,1,"存储权限使用说明",false);
                break;

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Preview and the scan box restart on every onStart, so scanning resumes after returning
        // from the photo picker or another screen. onStop turns both off again.
        zxingview.startCamera();
        zxingview.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        zxingview.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view first and unregisters from EventBus last, the reverse of the
        // setup order.
        zxingview.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtils.e("TAG", "扫码结果：" + result);
        if (StringUtils.isEmpty(result)) {
            toast("扫码失败，请重试");
            finish();
            return;
        }
        try {
            // Accepted text contains either marker, and the invitationCode check wins if both are
            // present. The code is taken from after the first '='. Example:
            // "a?invitationCode=AB12" gives "AB12". A haidaojieApp text stops at the first ';', so
            // "haidaojieApp?id=AB12;x" gives "AB12". If a haidaojieApp text has no ';' after its
            // '=', substring throws and the catch shows the scan-error toast.
            if (result.contains("invitationCode") || result.contains("haidaojieApp")) {
                String code = "";
                if (result.contains("invitationCode")) {
                    code = result.substring(result.indexOf("=") + 1, result.length());
                } else {
                    code = result.substring(result.indexOf("=") + 1, result.indexOf(";"));
                }
                // codeType 0 hands the code back through the static Constants.code_result and a
                // "code_success" RxBus event, which the caller must read. Types 1 and 2 forward
                // the caller's phone, code and password extras plus shopId to
                // CompleteInfoActivity. Type 2 also passes openId, id and platform.
                if (codeType == 0) {
                    Constants.code_result = code;
                    RxBus.getInstance().post("code_success");
                } else if (codeType == 1) {
                    intent = new Intent(mContext, CompleteInfoActivity.class);
                    intent.putExtra("phone",getIntent().getStringExtra("phone"));
                    intent.putExtra("code",getIntent().getStringExtra("code"));
                    intent.putExtra("password",getIntent().getStringExtra("password"));
                    intent.putExtra("shopId",code);
                    intent.putExtra("codeType",1);
                    startActivity(intent);
                    // Also posts the code on EventBus under Const.isScanResult for any subscriber.
                    EventBus.getDefault().post(new MessageEvent(Const.isScanResult,code));
                } else if (codeType == 2) {
                    intent=new Intent(mContext,CompleteInfoActivity.class);
                    intent.putExtra("phone",getIntent().getStringExtra("phone"));
                    intent.putExtra("code",getIntent().getStringExtra("code"));
                    intent.putExtra("password",getIntent().getStringExtra("password"));
                    intent.putExtra("openId",getIntent().getStringExtra("openId"));
                    intent.putExtra("id",getIntent().getStringExtra("id"));
                    intent.putExtra("platform",getIntent().getStringExtra("platform"));
                    intent.putExtra("shopId",code);
                    intent.putExtra("codeType",2);
                    startActivity(intent);
                    EventBus.getDefault().post(new MessageEvent(Const.isScanResult,code));
                }
            }else {
                toast("请出示正确的二维码");
            }
        } catch (Exception e) {
            toast("扫码异常");
            e.printStackTrace();
        }
        // Reached after success, a wrong code and an exception alike, so one scan always closes
        // the screen.
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // Adds the dark-environment hint once and strips it when light returns; the contains
        // checks stop repeated callbacks from stacking it. Example: tip "T" becomes "T" plus the
        // hint while dark, and is cut back to "T" at the hint's index once it is bright again.
        String tipText = zxingview.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                zxingview.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                zxingview.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e("TAG", "打开相机出错");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick is handled. Each picked image is loaded as a bitmap and decoded
        // synchronously. The text then goes through the same handling as a camera scan, which
        // finishes the activity.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                mSelectList = PictureSelector.obtainSelectorList(data);
                for (LocalMedia media : mSelectList) {
                    try {
                        // A photo that cannot be loaded or decoded toasts a failure; a null bitmap
                        // returns before the rest of the list is checked, an error goes on to the
                        // next item.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(media.getPath()));
                        if (bitmap == null) {
                            toast("扫码失败，请重试");
                            return;
                        }
                        onScanQRCodeSuccess(QRCodeDecoder.syncDecodeQRCode(bitmap));
                    } catch (Exception e) {
                        e.printStackTrace();
                        toast("扫码失败，请重试");
                    }
                }
            }
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
    }
}
