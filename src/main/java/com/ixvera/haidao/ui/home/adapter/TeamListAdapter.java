/*
 * Lists TeamListBean entries as rows with an avatar, nickname, follow count and a countdown to the
 * team's end time, and passes taps on the go button to the click listener kept by the base
 * adapter. Each TeamViewHolder keeps at most one TimerUtil. Every bind cancels the previous timer
 * before it may start a new one on the time view. The countdown length is passed through a static
 * TimerUtil field, set just before the timer is built.
 */
package com.ixvera.haidao.ui.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.DateUtils;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.ui.home.bean.TeamListBean;
import com.ixvera.haidao.utils.TimerUtil;

public class TeamListAdapter extends AFinalRecyclerViewAdapter<TeamListBean> {
    public TeamListAdapter(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false; parent only supplies layout params and the RecyclerView attaches
        // the row itself.
        return new TeamViewHolder(mInflater.inflate(R.layout.item_team_list, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((TeamViewHolder) holder).setContent(position, getItem(position));
    }

    protected class TeamViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.iv_header)
        CircleImageView ivHeader;
        @BindView(R.id.tv_go)
        TextView tvGo;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.llyt_content)
        LinearLayout llytContent;
        @BindView(R.id.tv_name)
        TextView tvName;
        /**
         * Holds the countdown timer made on the latest bind; binding again stops it first.
         */
        private TimerUtil mTimerUtil;
        public TeamViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(final int position, final TeamListBean mBean) {

            // Only the go button takes taps, not the whole row. The listener is read at tap time
            // and gets the position and bean captured at bind.
            tvGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });
            // A recycled row drops the earlier team's countdown, so a team with no end time, or
            // one that does not parse, shows no time.
            if (mTimerUtil != null) {
                mTimerUtil.cancel();
            }
            tvTime.setText("");
            try{
                // An empty end time skips parsing, leaving mTimerUtil pointing at the timer just
                // cancelled.
                if (!StringUtils.isEmpty(mBean.getFoundEndTime())){
                    // millisInFuture is static, so one value is shared by every holder and is
                    // written just before this holder builds and starts its timer. For example, an
                    // end time 30 minutes from now gives 1,800,000 ms, and an end time already
                    // past gives a negative number.
                    TimerUtil.millisInFuture = DateUtils.getTime(DateUtils.YmdHmsToDate(mBean.getFoundEndTime())) - System.currentTimeMillis();
                    // A new timer is made on every bind with an end time.
                    mTimerUtil = new TimerUtil(tvTime);
                    mTimerUtil.halfHourTimers();
                }
            }catch (Exception e){
                // Any exception from parsing or starting the timer is printed and swallowed here,
                // so the name, avatar and follow count below are still set.
                e.printStackTrace();
            }

            // Joining with an empty string shows a null nickname or follow count as the text
            // "null".
            tvName.setText(mBean.getNickName() + "");
            // The head picture path goes through NetUrlUtils.createPhotoUrl, and ImageUtils.getPic
            // gets the base adapter's activity and the default header image resource to go with
            // it.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mBean.getHeadPic()), ivHeader, mActivity, R.mipmap.ic_default_header);
            tvNumber.setText(mBean.getFollowCnt() + "");
        }
    }
}
