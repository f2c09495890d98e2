// Replaces TimePickerView of Android-PickerView (com.bigkoo.pickerview), which Maven does not serve.
// show() asks for the date with the platform DatePickerDialog and then, if hours or minutes are picked, for
// the time with TimePickerDialog, and hands the chosen moment to onTimeSelect(date, null).
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.text.TextUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private final TimePickerBuilder mBuilder;
    private final Calendar mDate = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder builder) {
        mBuilder = builder;
    }

    public void setDate(Calendar date) {
        if (date != null) {
            mDate.setTimeInMillis(date.getTimeInMillis());
        }
    }

    public void show() {
        boolean[] type = mBuilder.type;
        boolean pickDate = type[0] || type[1] || type[2];
        if (!pickDate) {
            showTime();
            return;
        }
        DatePickerDialog dialog = new DatePickerDialog(mBuilder.context, (view, year, month, dayOfMonth) -> {
            mDate.set(year, month, dayOfMonth);
            if (type[3] || type[4]) {
                // The date is already set in mDate, so cancelling the time dialog calls no
                // listener yet keeps that date, while Android-PickerView picks both on one wheel
                // screen.
                showTime();
            } else {
                returnData();
            }
        }, mDate.get(Calendar.YEAR), mDate.get(Calendar.MONTH), mDate.get(Calendar.DAY_OF_MONTH));
        if (mBuilder.startDate != null) {
            dialog.getDatePicker().setMinDate(mBuilder.startDate.getTimeInMillis());
        }
        if (mBuilder.endDate != null) {
            dialog.getDatePicker().setMaxDate(mBuilder.endDate.getTimeInMillis());
        }
        prepare(dialog);
        dialog.show();
    }

    private void showTime() {
        TimePickerDialog dialog = new TimePickerDialog(mBuilder.context, (view, hourOfDay, minute) -> {
            mDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
            mDate.set(Calendar.MINUTE, minute);
            returnData();
        }, mDate.get(Calendar.HOUR_OF_DAY), mDate.get(Calendar.MINUTE), true);
        prepare(dialog);
        dialog.show();
    }

    private void prepare(android.app.Dialog dialog) {
        if (!TextUtils.isEmpty(mBuilder.title)) {
            dialog.setTitle(mBuilder.title);
        }
        dialog.setCanceledOnTouchOutside(mBuilder.cancelable);
    }

    private void returnData() {
        if (!mBuilder.type[5]) {
            mDate.set(Calendar.SECOND, 0);
        }
        mDate.set(Calendar.MILLISECOND, 0);
        if (mBuilder.listener != null) {
            mBuilder.listener.onTimeSelect(mDate.getTime(), null);
        }
    }
}
