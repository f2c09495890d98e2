/*
 * Fills a calendar grid with one cell per entry of the bean list, styles each cell by its status
 * and marks one day with a dot. The caller sets the list with setBean and the highlight date with
 * setCurrentDay, and getView then builds each cell from both. getCount stays 0 until a list is
 * set, so the grid asks for no cells before then.
 */
package com.ixvera.haidao.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.haidao.R;
import com.ixvera.haidao.ui.mine.bean.CalendarListBean;

import java.util.List;

/**
 * 日历
 */
public class CalendarAdapter extends BaseAdapter {

    private Context context;

    /**
     * These three fields hold the day to highlight; getView compares them with mYear, mMonth and
     * each item's day.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;

    /**
     * The year and month that must equal currentYear and currentMonth before any cell can get the
     * dot.
     */
    private int mYear;
    private int mMonth;

    private int type = 0;
    private int index = 0;

    private List<CalendarListBean.DataBean> bean;


    public CalendarAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only stores the values; cells that are already drawn keep their look until getView builds
     * them again.
     */
    public void setCurrentDay(int currentYear, int currentMonth, int currentDay, int mYear, int mMonth) {
        this.currentYear = currentYear;
        this.currentMonth = currentMonth;
        this.currentDay = currentDay;

        this.mYear = mYear;
        this.mMonth = mMonth;
    }


    public void setType(int type) {
        this.type = type;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setBean(List<CalendarListBean.DataBean> bean) {
        this.bean = bean;
    }

    @Override
    public int getCount() {
        return null == bean ? 0 : bean.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh cell is inflated on every call and convertView is ignored, so every call sets
        // each visibility and colour it needs from scratch.
        View view = View.inflate(context, R.layout.item_calendar, null);
        TextView tvDate = view.findViewById(R.id.tv_date);
        ImageView ivSign = view.findViewById(R.id.iv_sign);
        TextView tvSign = view.findViewById(R.id.tv_sign);
        RelativeLayout relBg = view.findViewById(R.id.rel_bg);

        tvDate.setText(bean.get(position).getDay() + "");

        // Status -2 uses INVISIBLE rather than GONE, so the cell still takes its space and later
        // days stay in their grid columns.
        if (bean.get(position).getStatus() == -2) {
            //不是本月
            tvDate.setVisibility(View.INVISIBLE);
            ivSign.setVisibility(View.INVISIBLE);
            tvSign.setVisibility(View.INVISIBLE);
        } else {
            // Status 1 shows the sign text, and any other status besides -2 removes it with GONE.
            // Both branches reset the date to a white background with color_333333 text.
            if (bean.get(position).getStatus() == 1) {
                tvSign.setVisibility(View.VISIBLE);
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setBackgroundResource(R.color.white);
                tvDate.setTextColor(context.getResources().getColor(R.color.color_333333));
            } else {
                tvSign.setVisibility(View.GONE);
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setBackgroundResource(R.color.white);
                tvDate.setTextColor(context.getResources().getColor(R.color.color_333333));
            }
        }

        // This runs after the status branch, so its dot background and white text override it.
        // With currentDay 15 and matching year and month, every item whose day is 15 gets the dot.
        if (currentYear == mYear
                && currentMonth == mMonth
                && currentDay == bean.get(position).getDay()) {
            //当前时间显示原点
            tvSign.setVisibility(View.GONE);
            tvDate.setBackgroundResource(R.drawable.dot_sign_bg);
            tvDate.setTextColor(context.getResources().getColor(R.color.white));
        }


        return view;
    }
}
