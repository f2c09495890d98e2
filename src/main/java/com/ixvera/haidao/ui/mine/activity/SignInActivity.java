/*
 * Shows the current month's sign-in calendar and lets the user sign in. initData stores today's
 * year and month in mYear and mMonth, labels the month, attaches a CalendarAdapter seeded with
 * today's date, and then calls getData to load the month's cells. The sign-in button calls signIn,
 * which posts to the sign-in endpoint and calls getData again on success so the grid shows the new
 * record. Each request opens the loading dialog, and every one of its three callbacks dismisses it
 * before doing anything else.
 */
package com.ixvera.haidao.ui.mine.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.haidao.R;
import com.ixvera.haidao.api.NetUrlUtils;
import com.ixvera.haidao.base.BaseActivity;
import com.ixvera.haidao.http.BaseCallBack;
import com.ixvera.haidao.http.BaseOkHttpClient;
import com.ixvera.haidao.ui.mine.adapter.CalendarAdapter;
import com.ixvera.haidao.ui.mine.bean.CalendarListBean;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

/**
 * 我的签到：本月日历（签到记录）+ 签到
 */
public class SignInActivity extends BaseActivity {

    /**
     * Created in initData before the first request, so the getData callback always finds it set;
     * it holds the day cells the GridView draws.
     */
    private CalendarAdapter mAdapter;
    private int mYear;
    private int mMonth;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void initData() {
        initTitle("我的签到");
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to get the usual month number; in May, 4 +
        // 1 gives 5.
        mMonth = calendar.get(Calendar.MONTH) + 1;
        TextView tvMonth = findViewById(R.id.tv_month);
        tvMonth.setText(mYear + "年" + mMonth + "月");
        GridView gvCalendar = findViewById(R.id.gv_calendar);
        mAdapter = new CalendarAdapter(mContext);
        // The first three arguments are today's year, month and day, and the last two are the
        // month on display; the two year-month pairs are equal here because only the current month
        // is ever shown.
        mAdapter.setCurrentDay(mYear, mMonth, calendar.get(Calendar.DAY_OF_MONTH), mYear, mMonth);
        gvCalendar.setAdapter(mAdapter);
        findViewById(R.id.tv_sign_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
        // Called only after the adapter is attached, so the parsed cells have somewhere to go.
        getData();
    }

    /**
     * 本月签到记录，month 形如 2024-05
     */
    private void getData() {
        StyledDialogUtils.getInstance().loading(mContext);
        // Months below ten are padded with a zero: 5 becomes "05", giving "2024-05", while 11
        // stays "11".
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_SIGN_UP_LIST)
                .addParam("month", mYear + "-" + (mMonth < 10 ? "0" + mMonth : "" + mMonth))
                .get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // 日历格子在 data 的 list 里（含月初前补位的 status -2）
                List<CalendarListBean.DataBean> list = JSONUtils.parserArray(data, "list", CalendarListBean.DataBean.class);
                // setBean hands the parsed cells to the adapter, and notifyDataSetChanged makes
                // the GridView read them again; without it the grid would keep showing the old
                // cells.
                mAdapter.setBean(list);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // On a server-side error the server's message is shown and the grid keeps whatever
                // cells it had.
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, getString(R.string.toast_service_error));
            }
        });
    }

    /**
     * Sends no parameters and does no local check for an earlier sign-in today; the server
     * decides, and its message is shown either way.
     */
    private void signIn() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_SIGN_UP)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
                // Reloads the month so the day just signed shows its new status.
                getData();
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, getString(R.string.toast_service_error));
            }
        });
    }
}
