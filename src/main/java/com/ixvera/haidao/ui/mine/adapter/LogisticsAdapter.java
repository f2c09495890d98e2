/*
 * Renders a logistics tracking timeline, one row per LogisticsBean.DataBean. Rows are created from
 * item_logistics and bound through setContent. setContent reformats the event time, shows the
 * event text and styles the timeline dot and connector lines by the row's position: the first row
 * gets the themed dot and no top line, and the last row no bottom line.
 */
package com.ixvera.haidao.ui.mine.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.DateUtils;
import com.ixvera.haidao.R;
import com.ixvera.haidao.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.haidao.adapter.BaseRecyclerViewHolder;
import com.ixvera.haidao.ui.mine.bean.LogisticsBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogisticsAdapter extends AFinalRecyclerViewAdapter<LogisticsBean.DataBean> {
    public LogisticsAdapter(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new LogisticsViewHolder(mInflater.inflate(R.layout.item_logistics, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((LogisticsViewHolder) holder).setContent(getItem(position), position);
    }

    protected class LogisticsViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_dot)
        ImageView ivDot;
        @BindView(R.id.view_line)
        View bottomLine;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.view_line_top)
        View topLine;

        public LogisticsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(LogisticsBean.DataBean bean, int position) {
            // The source time must match this full pattern; the displayed form keeps only month,
            // day, hours and minutes, dropping year and seconds.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date date = sdf.parse(bean.getFtime());
                tvTime.setText("" + DateUtils.parseCustomFormat(date, "MM-dd HH:mm"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            tvContent.setText("" + bean.getContext());
            // Only position 0 gets the themed dot; every other row gets the other dot drawable.
            if (position == 0) {
                ivDot.setImageResource(R.drawable.dot_theme);
            } else {
                ivDot.setImageResource(R.drawable.dot_666666);
            }
            // Both lines are reset to the line color first because holders are recycled; without
            // this, a row reused from position 0 or the last position would keep a white line.
            topLine.setBackgroundColor(mActivity.getResources().getColor(R.color.view_line));
            bottomLine.setBackgroundColor(mActivity.getResources().getColor(R.color.view_line));
            // White lines hide the connector above the first row and below the last. With three
            // items, row 0 hides its top line, row 2 its bottom line, and row 1 keeps both; with a
            // single item the else branch is skipped, so only the top line is hidden.
            if (position == 0) {
                topLine.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
            } else if (position == getItemCount() - 1) {
                bottomLine.setBackgroundColor(mActivity.getResources().getColor(R.color.white));

            }
        }
    }
}
