/*
 * Drives on-screen countdowns with CountDownTimer. The verification-code countdown timers() always
 * runs for 60 seconds on the single TextView. The other two modes take their length from the
 * static millisInFuture as it was when the instance was built, and redraw either one TextView as
 * HH:MM:SS or four separate views for hours, minutes, seconds and tenths. Every tick goes through
 * show, which splits the remaining milliseconds into those parts. timers() needs the one-view
 * constructor, because it uses mTextView directly.
 */
package com.ixvera.haidao.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * 倒计时。时长取自静态字段 millisInFuture，必须在创建实例前赋值 (验证码倒计时 timers() 除外，固定 60 秒)。
 */
public class TimerUtil {
    /**
     * 下一个创建的倒计时的时长 (毫秒)
     */
    public static long millisInFuture = 0;

    private static final long CODE_MILLIS = 60 * 1000;

    private final long mMillisInFuture;
    private long mInterval = 1000;
    private TextView mTextView;
    private TextView mHourView;
    private TextView mMinuteView;
    private TextView mSecondView;
    private TextView mMillisView;
    private CountDownTimer mTimer;

    public TimerUtil(TextView textView) {
        // A copy is taken here, so changing millisInFuture later only affects instances created
        // afterwards.
        mMillisInFuture = millisInFuture;
        mTextView = textView;
    }

    public TimerUtil(TextView hourView, TextView minuteView, TextView secondView, TextView millisView) {
        mMillisInFuture = millisInFuture;
        mHourView = hourView;
        mMinuteView = minuteView;
        mSecondView = secondView;
        mMillisView = millisView;
    }

    /**
     * 发送验证码按钮：60 秒内不可点，显示剩余秒数，结束后恢复原文字
     */
    public void timers() {
        // The original button text is kept so that onFinish can put it back.
        final CharSequence text = mTextView.getText();
        mTextView.setEnabled(false);
        new CountDownTimer(CODE_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, e.g. 59001 ms shows "60s" and 58500 shows "59s", so the count never
                // reads 0s before it finishes.
                mTextView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                mTextView.setText(text);
                mTextView.setEnabled(true);
            }
        }.start();
    }

    /**
     * 按秒倒计时，显示 时:分:秒
     */
    public void halfHourTimers() {
        start(1000);
    }

    /**
     * 按 0.1 秒倒计时，时、分、秒之外再显示十分之一秒
     */
    public void halfMillSecondTimers() {
        start(100);
    }

    private void start(long interval) {
        mInterval = interval;
        // A zero or negative length shows all zeros once and starts no timer, so mTimer stays
        // null.
        if (mMillisInFuture <= 0) {
            show(0);
            return;
        }
        show(mMillisInFuture);
        // The timer is kept in mTimer so that cancel() can stop it.
        mTimer = new CountDownTimer(mMillisInFuture, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                show(0);
            }
        }.start();
    }

    /**
     * 停止倒计时 (未开始或已结束时无事可做)
     */
    public void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    private void show(long millis) {
        // Example: 3723456 ms gives hour 1, minute 2, second 3, and tenth 4 when the interval is
        // 100.
        long hour = millis / 3600000;
        long minute = millis % 3600000 / 60000;
        long second = millis % 60000 / 1000;
        // Tenths are computed only for intervals shorter than a second and stay 0 for one-second
        // ticks.
        long tenth = mInterval < 1000 ? millis % 1000 / 100 : 0;
        // When one TextView was given, only HH:MM:SS is shown and the tenth is dropped, even in
        // tenth-second mode.
        if (mTextView != null) {
            mTextView.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second));
            return;
        }
        mHourView.setText(String.format(Locale.CHINA, "%02d", hour));
        mMinuteView.setText(String.format(Locale.CHINA, "%02d", minute));
        mSecondView.setText(String.format(Locale.CHINA, "%02d", second));
        mMillisView.setText(String.valueOf(tenth));
    }
}
