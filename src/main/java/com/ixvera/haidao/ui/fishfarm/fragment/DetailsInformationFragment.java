/*
 * Shows and saves a shop's detail form of four text fields: play way, fingerling, fish amount and
 * fish condition. showData fills them from a FishFarmInformationBean. Tapping save checks the
 * trimmed texts in order, shows a loading dialog, posts them as a form together with the shop id
 * from the stored preferences, and on success closes the host activity. The views are injected by
 * DetailsInformationFragment_ViewBinding, so showData and onViewClicked work only after binding
 * has run.
 */
package com.ixvera.haidao.ui.fishfarm.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.LazyBaseFragments;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.ui.fishfarm.bean.FishFarmInformationBean;

import java.io.IOException;

import okhttp3.Call;

public class DetailsInformationFragment extends LazyBaseFragments {
    @BindView(R.id.edt_playing_method)
    EditText edtPlayingMethod;
    @BindView(R.id.edt_fingerling)
    EditText edtFingerling;
    @BindView(R.id.edt_fingerling_num)
    EditText edtFingerlingNum;
    @BindView(R.id.edt_fishing_conditions)
    EditText edtFishingConditions;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;

    /**
     * Takes no arguments; the form stays empty until showData is called.
     */
    public static DetailsInformationFragment newInstance() {
        return new DetailsInformationFragment();
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflates with a null root, so no parent is used to resolve the root's layout_ attributes
        // and the view is not attached here.
        return inflater.inflate(R.layout.frag_details_information, null);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    /**
     * A null bean leaves the fields unchanged. A null String shows as an empty field, and an
     * amountFish of 0 shows as "0".
     */
    public void showData(FishFarmInformationBean informationBean) {
        if (informationBean != null) {
            edtPlayingMethod.setText(informationBean.getPlayWay());
            edtFingerling.setText(informationBean.getFingerling());
            // Concatenation turns the int into text, for example 150 becomes "150"; passing the
            // int alone would select the setText overload that reads it as a resource id.
            edtFingerlingNum.setText("" + informationBean.getAmountFish());
            edtFishingConditions.setText(informationBean.getFishCondition());
        }
    }

    /**
     * Bound to the save view and takes no arguments.
     */
    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        // Each value is trimmed, so a field holding only spaces counts as empty in the checks
        // below.
        String playWay = edtPlayingMethod.getText().toString().trim();
        String fingerling = edtFingerling.getText().toString().trim();
        String amountFish = edtFingerlingNum.getText().toString().trim();
        String fishCondition = edtFishingConditions.getText().toString().trim();
        // The checks run in field order and return at the first empty one, so at most one prompt
        // shows; with both play way and fingerling blank, only the play way prompt appears.
        if (StringUtils.isEmpty(playWay)) {
            toast("请输入玩法");
            return;
        }
        if (StringUtils.isEmpty(fingerling)) {
            toast("请输入鱼种");
            return;
        }
        if (StringUtils.isEmpty(amountFish)) {
            toast("请输入撒鱼量");
            return;
        }
        if (StringUtils.isEmpty(fishCondition)) {
            toast("请输入钓况");
            return;
        }
        // The dialog opens before the request, and each callback below closes it first, so every
        // reported outcome ends with it dismissed.
        StyledDialogUtils.getInstance().loading(getActivity());
        // All five values go as form fields in a POST; amountFish is sent as text, and shopId
        // comes from the stored preferences rather than from the bean.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SHOP_DETAILS_SET).addParam("playWay", playWay).addParam("fingerling", fingerling).addParam("amountFish", amountFish).addParam("fishCondition", fishCondition).addParam("shopId", MyApplication.mPreferenceProvider.getShopId()).form().post().build().enqueue(getActivity(), new BaseCallBack<String>() {
            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure closes the dialog and says so, and the screen stays open so
                // the user can retry.
                StyledDialogUtils.getInstance().dismissLoading();
                toast(getString(R.string.toast_service_error));
            }

            @Override
            public void onSuccess(String response, String msg) {
                // The server's message is shown before finish() closes the host activity, and the
                // toast stays visible after the screen has gone.
                StyledDialogUtils.getInstance().dismissLoading();
                toast(msg);
                getActivity().finish();
            }
        });
    }
}
