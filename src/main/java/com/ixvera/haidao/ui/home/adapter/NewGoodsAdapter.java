/*
 * Fills the rows of a goods list that shows either presale items or group-buy items, chosen by one
 * adapter-wide jump type. Each bind loads the picture, title, current price and a struck-through
 * line price. It then sets the label and button text for the mode. Tapping the row passes its
 * position and bean to the shared item listener.
 */
package com.ixvera.haidao.ui.home.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.ui.home.bean.NewGoodsBean;
import com.ixvera.haidao.utils.ArithUtils;

/**
 * 新品预售适配器
 */
public class NewGoodsAdapter extends AFinalRecyclerViewAdapter<NewGoodsBean> {

    /**
     * 1 shows group-buy texts with the number of people needed; any other value shows presale
     * texts.
     */
    private int mJumpType = 0;

    public NewGoodsAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new NewGoodsViewHolder(mInflater.inflate(R.layout.item_new_goods, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((NewGoodsViewHolder) holder).setContent(getItem(position), position);
    }

    /**
     * Affects only rows bound after the call; rows already shown keep their texts until they are
     * bound again.
     */
    public void setmJumpType(int mJumpType) {
        this.mJumpType = mJumpType;
    }

    protected class NewGoodsViewHolder extends BaseRecyclerViewHolder {


        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.cv_img)
        CardView cvImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.tv_submit)
        TextView tvSubmit;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.llyt_price)
        LinearLayout llytPrice;
        @BindView(R.id.tv_old_price)
        TextView tvOldPrice;

        public NewGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(NewGoodsBean mBean, int position) {

            tvTitle.setText(mBean.getGoodsName() + "");
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getPicture()), ivImg, mContext, R.mipmap.ic_default_pic);
            // Both prices pass through ArithUtils.saveSecond. The line price also gets a leading
            // "¥", but the current price does not.
            tvPrice.setText(ArithUtils.saveSecond(mBean.getPrice()) + "");
            tvOldPrice.setText("¥" + ArithUtils.saveSecond(mBean.getLinePrice()));
            // setFlags replaces all paint flags, which drops anti-aliasing, so the next line turns
            // it back on. The flags are reapplied on every bind because the holder is reused.
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvOldPrice.getPaint().setAntiAlias(true);
            if (mJumpType == 1) {
                tvLabel.setText(mBean.getNeeder() + "人成团");
                tvSubmit.setText("立即拼团");
            } else {
                tvLabel.setText("新品预售");
                tvSubmit.setText("预定");
            }
            // The listener is replaced on every bind so that a tap carries this item's position
            // and bean.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });
        }
    }
}
