/*
 * Shows one goods item described entirely by Intent extras: its name, price, goodsAscription,
 * contact number, address and picture. onCreate sets the screen title, and initData fills the
 * bound views from those extras and loads the picture.
 */
package com.ixvera.haidao.ui.home.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.haidao.R;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.BaseActivity;

public class CodeResultActivity extends BaseActivity {
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_belong)
    TextView mTvBelong;
    @BindView(R.id.tv_contact)
    TextView mTvContact;
    @BindView(R.id.tv_address)
    TextView mTvAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置标题
        initTitle("商品归属");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_code_result;
    }


    @Override
    protected void initData() {
        mTvTitle.setText(getIntent().getStringExtra("goodsName"));
        mTvPrice.setText(getIntent().getStringExtra("price"));
        // These three lines put a fixed Chinese label in front of their extra's text.
        mTvBelong.setText("商品归属：" + getIntent().getStringExtra("goodsAscription"));
        mTvContact.setText("联系方式：" + getIntent().getStringExtra("mobile"));
        mTvAddress.setText("联系地址：" + getIntent().getStringExtra("address"));
        // The picture extra is turned into a full URL by NetUrlUtils.createPhotoUrl before
        // loading, and R.color.line_gray is passed along to getPic.
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(getIntent().getStringExtra("picture")), mIvImage, mContext,
                R.color.line_gray);
    }
}
