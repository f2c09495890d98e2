/*
 * Fills the rows of a limited-time sale list, where one adapter-wide mode decides how each row
 * looks. onCreateCustomerViewHolder inflates item_limit_time into a LimitViewHolder, and
 * onBindCustomerViewHolder hands the item at that position to its setContent. setContent first
 * resets the row, then shows a sold-progress bar in mode 0, a countdown and reminder button in
 * mode 1, or reminder states in mode 2. The row and its action button both report taps to the
 * shared item listener, and the button picks onItemClick or onItemLongClick from the mode at tap
 * time.
 */
package com.ixvera.haidao.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.DateUtils;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.ui.home.bean.LimitTimeBean;
import com.ixvera.haidao.utils.TimerUtil;

public class LimitTimeAdapter extends AFinalRecyclerViewAdapter<LimitTimeBean> {

    /**
     * 0 shows the in-progress layout, 1 the upcoming layout with a countdown, 2 the past layout;
     * any other value shows the row's default layout.
     */
    private int mTimeType = 0;

    public LimitTimeAdapter(Activity context) {
        super(context);
    }

    /**
     * Only rows bound after this call take the new mode, and rows already on screen keep their
     * look until they are bound again. The button's click handler, however, reads this field live.
     */
    public void setmTimeType(int mTimeType) {
        this.mTimeType = mTimeType;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for its layout params but is not attached, because
        // the RecyclerView adds the row itself.
        return new LimitViewHolder(mInflater.inflate(R.layout.item_limit_time, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((LimitViewHolder) holder).setContent(getItem(position), position);
    }

    /**
     * Holds one row's views and the countdown started for that row; ButterKnife fills the
     * annotated fields in the constructor.
     */
    protected class LimitViewHolder extends BaseRecyclerViewHolder {


        @BindView(R.id.cv_img)
        CardView cvImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_limit_num)
        TextView tvLimitNum;
        @BindView(R.id.seek_progress)
        AppCompatSeekBar seekProgress;
        @BindView(R.id.tv_rob_num)
        TextView tvRobNum;
        @BindView(R.id.tv_speed)
        TextView tvSpeed;
        @BindView(R.id.rlyt_process)
        RelativeLayout rlytProcess;
        @BindView(R.id.tv_rob)
        TextView tvRob;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.llyt_time)
        LinearLayout llytTime;
        @BindView(R.id.tv_surplus_text)
        TextView tvSurplusText;
        @BindView(R.id.tv_surplus)
        TextView tvSurplus;
        /**
         * The countdown started by the last mode-1 bind of this holder. It stays set after that
         * bind and is cancelled at the start of the next one.
         */
        private TimerUtil mTimerUtil;

        public LimitViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(LimitTimeBean mBean, int position) {
            // Loads the goods picture from the URL built by NetUrlUtils.createPhotoUrl, with
            // R.mipmap.ic_default_wide passed as the fallback image.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getGoodsPicture()), ivImg, mContext, R.mipmap.ic_default_wide);
            tvTitle.setText(mBean.getGoodsName() + "");
            tvLimitNum.setText("限量" + mBean.getStock() + "件");
            tvPrice.setText(mBean.getPrice() + "");
            tvStartTime.setText(" | " + mBean.getStartTime() + "开始");
            // Reminded rows in modes 1 and 2 disable the button, so it is enabled again here
            // before the branches run.
            tvRob.setEnabled(true);
            // The row's default layout and no countdown come first, so a row recycled across a
            // mode change or from another item keeps nothing of it; each branch then sets the
            // views it uses.
            tvStartTime.setVisibility(View.VISIBLE);
            tvLimitNum.setVisibility(View.VISIBLE);
            llytTime.setVisibility(View.VISIBLE);
            rlytProcess.setVisibility(View.GONE);
            tvSurplusText.setVisibility(View.GONE);
            tvSurplus.setVisibility(View.GONE);
            tvSurplus.setText("");
            if (mTimerUtil != null) {
                mTimerUtil.cancel();
            }
            if (mTimeType == 0) {
                //0进行中 1即将开始 2往期回顾
                setButtonBg(tvRob, R.mipmap.ic_limit_right_white, R.drawable.shape_25radius_theme, R.color.white);
                tvRob.setText("马上抢");
                tvStartTime.setVisibility(View.GONE);
                tvLimitNum.setVisibility(View.GONE);
                llytTime.setVisibility(View.GONE);
                rlytProcess.setVisibility(View.VISIBLE);

                // The bar only displays progress; disabling it stops the user from dragging it.
                seekProgress.setEnabled(false);

                // The maximum is the original stock and the progress is the number sold, so the
                // filled share matches the percentage shown below.
                seekProgress.setMax(mBean.getOriginalStock());
                seekProgress.setProgress(mBean.getSeckillNum());
                tvRobNum.setText("已抢" + mBean.getSeckillNum() + "件");
                tvSpeed.setVisibility(View.VISIBLE);
                // The zero check keeps a stock of 0 out of the division, which would give NaN or
                // infinity, and shows "0%" instead.
                if (mBean.getOriginalStock()!=0){
                    // Float division followed by an int cast truncates the result: 37 sold out of
                    // 120 gives 30.83 and shows "30%".
                    tvSpeed.setText((int)((float)mBean.getSeckillNum() / (float)mBean.getOriginalStock() * 100)+ "%");
                }else {
                    tvSpeed.setText( "0%");
                }

            } else if (mTimeType == 1) {
                // Both countdown views show in this mode even when there is no start time. In that
                // case tvSurplus stays blank from the reset.
                tvSurplusText.setVisibility(View.VISIBLE);
                tvSurplus.setVisibility(View.VISIBLE);
                // Any exception thrown while parsing the start time or starting the timer lands in
                // the catch below and leaves the countdown blank.
                try {
                    if (!StringUtils.isEmpty(mBean.getStart())) {
                        // The parse pattern has no character between the day and the hour, so the
                        // start string must be written that way.
                        long time = DateUtils.getTime(DateUtils.YmdHmsToDate(mBean.getStart(), "yyyy-MM-ddHH:mm:ss"));
                        // Milliseconds left until the start; the value is negative when the start
                        // time has already passed.
                        long timeL=time - System.currentTimeMillis();
                        // millisInFuture is static, so every TimerUtil shares the value. It is set
                        // right before this holder's timer is created and started.
                        TimerUtil.millisInFuture = timeL;
                        // The timer of an earlier bind of this holder was stopped above.
                        mTimerUtil = new TimerUtil(tvSurplus);
                        mTimerUtil.halfHourTimers();
                        LogUtils.e("TAG","SSSSSS="+timeL);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // isRemind "2" shows a disabled already-reminded button, and "1" shows a lighter
                // cancel-reminder button with theme-colored text. Any other value, null included,
                // shows an enabled remind-me button.
                if ("2".equals(mBean.getIsRemind())) {
                    tvRob.setText("已提醒");
                    tvRob.setEnabled(false);
                    setButtonBg(tvRob, R.mipmap.ic_limit_right_white, R.drawable.shape_25radius_theme, R.color.white);
                } else if ("1".equals(mBean.getIsRemind())) {
                    tvRob.setText("取消提醒");
                    setButtonBg(tvRob, R.mipmap.ic_limit_right_white, R.drawable.shape_25radius_08theme, R.color.theme);
                } else {
                    tvRob.setText("提醒我");
                    setButtonBg(tvRob, R.mipmap.ic_limit_right_white, R.drawable.shape_25radius_theme, R.color.white);
                }
            } else if (mTimeType == 2) {

                // Past rows keep the default layout and show only the same three reminder states,
                // with no countdown.
                if ("2".equals(mBean.getIsRemind())) {
                    tvRob.setText("已提醒");
                    tvRob.setEnabled(false);
                    setButtonBg(tvRob, R.mipmap.ic_limit_right_white, R.drawable.shape_25radius_theme, R.color.white);
                } else if ("1".equals(mBean.getIsRemind())) {
                    tvRob.setText("取消提醒");
                    setButtonBg(tvRob, R.mipmap.ic_limit_right_white, R.drawable.shape_25radius_08theme, R.color.theme);
                } else {
                    tvRob.setText("提醒我");
                    setButtonBg(tvRob, R.mipmap.ic_limit_right_white, R.drawable.shape_25radius_theme, R.color.white);
                }
            }
            // The listeners are replaced on every bind, so the captured position and bean are
            // those of the current item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });
            // The mode is read when the button is tapped: mode 0 sends onItemClick, and any other
            // mode sends onItemLongClick.
            tvRob.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mTimeType == 0) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v, position, mBean);
                        }
                    } else {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemLongClick(v, position, mBean);
                        }
                    }

                }
            });
        }
    }

    /**
     * Sets the text color from the given color resource and sets the background from the given
     * drawable resource.
     */
    private void setButtonBg(TextView textView, int icon, int bg, int textColor) {
        textView.setTextColor(mActivity.getResources().getColor(textColor));
        textView.setBackgroundResource(bg);
    }


}
