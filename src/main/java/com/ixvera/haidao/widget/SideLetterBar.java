/*
 * Draws the letters A to Z in equal vertical cells and turns a finger's y position into a letter.
 * While the finger is down, each change of letter is passed to the listener and shown on the
 * optional overlay TextView. Lifting or cancelling hides the overlay and clears the choice, so
 * pressing the same letter again reports it again.
 */
package com.ixvera.haidao.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * 城市列表右侧的 A-Z 字母栏；按住时在 overlay 上显示当前字母
 */
public class SideLetterBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the letter under the finger, or -1 when nothing is pressed.
     */
    private int mChoose = -1;
    private TextView mOverlay;
    private OnLetterChangedListener mOnLetterChangedListener;

    public SideLetterBar(Context context) {
        super(context);
        init();
    }

    public SideLetterBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.parseColor("#666666"));
    }

    public void setOverlay(TextView overlay) {
        mOverlay = overlay;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        mOnLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
        // The text is 80% of a cell's height but no larger than 12sp, so a tall bar does not get
        // oversized letters.
        mPaint.setTextSize(Math.min(cellHeight * 0.8f, 12 * getResources().getDisplayMetrics().scaledDensity));
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            float centerY = getPaddingTop() + cellHeight * (i + 0.5f);
            // Shifts the baseline by half of ascent plus descent so each letter is centered in its
            // cell.
            canvas.drawText(LETTERS[i], x, centerY - (metrics.ascent + metrics.descent) / 2f, mPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
        // Example: 520px height with no padding gives 20px cells, so y=45 gives index 2, "C"; a
        // finger dragged above or below the bar is clamped to "A" or "Z".
        int index = (int) ((event.getY() - getPaddingTop()) / cellHeight);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Fires only when the letter changes, so staying inside one cell does not call the
                // listener again.
                if (index != mChoose) {
                    mChoose = index;
                    if (mOnLetterChangedListener != null) {
                        mOnLetterChangedListener.onLetterChanged(LETTERS[index]);
                    }
                    if (mOverlay != null) {
                        mOverlay.setText(LETTERS[index]);
                        mOverlay.setVisibility(VISIBLE);
                    }
                }
                // Returning true for DOWN keeps the MOVE and UP events coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the choice makes the next press report its letter even if it is the
                // same as before.
                mChoose = -1;
                if (mOverlay != null) {
                    mOverlay.setVisibility(GONE);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
