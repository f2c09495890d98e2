/*
 * Draws five star glyphs in equal cells and keeps a rating from 0 to 5 in mStar. setStar clamps
 * the value and redraws; onDraw lights as many stars as the rounded rating. A touch maps the
 * finger's x position to a whole star from 1 to 5, and the listener is told only when that value
 * changes. When a press starts, the parent is asked not to intercept, so a drag across the stars
 * is not taken as a scroll.
 */
package com.ixvera.haidao.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 5 颗星的评分控件：点击或滑动设置星数 (1-5)
 */
public class CustomRatingBar extends View {
    private static final int STAR_COUNT = 5;
    private static final String STAR = "★";
    private static final int COLOR_ON = Color.parseColor("#FFB300");
    private static final int COLOR_OFF = Color.parseColor("#DDDDDD");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * May hold a fraction when set from code; touch input only ever stores whole stars.
     */
    private float mStar = 0;
    private OnRatingChangeListener mOnRatingChangeListener;

    public CustomRatingBar(Context context) {
        super(context);
        init();
    }

    public CustomRatingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setStar(float star) {
        // Out-of-range values are clamped, e.g. 7 becomes 5 and -1 becomes 0.
        mStar = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mOnRatingChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each star wants 24dp, e.g. 48px at density 2, giving a wanted width of 240px plus
        // padding; resolveSize still obeys an exact or capped size from the parent.
        int starSize = (int) (24 * getResources().getDisplayMetrics().density);
        int width = resolveSize(starSize * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
        float cellHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The glyph fills 90% of the smaller side of a cell, so stars stay inside their cell even
        // in a wide, short view.
        mPaint.setTextSize(Math.min(cellWidth, cellHeight) * 0.9f);
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Shifts the baseline by half of ascent plus descent so the glyph is centered vertically
        // in the padded area.
        float baseline = getPaddingTop() + cellHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            // Math.round decides how many stars light up, e.g. 2.5 lights 3 and 2.4 lights 2.
            mPaint.setColor(i < Math.round(mStar) ? COLOR_ON : COLOR_OFF);
            canvas.drawText(STAR, getPaddingLeft() + cellWidth * (i + 0.5f), baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
                // ceil maps any x inside a cell to that cell's star, e.g. with 48px cells x=50
                // gives ceil(1.04)=2; x at or left of the first cell's edge gives 0 or less and is
                // clamped to 1.
                int star = (int) Math.ceil((event.getX() - getPaddingLeft()) / cellWidth);
                star = Math.max(1, Math.min(STAR_COUNT, star));
                // The listener fires only on a real change, so moving within one cell does not
                // report the same value again.
                if (star != mStar) {
                    setStar(star);
                    if (mOnRatingChangeListener != null) {
                        mOnRatingChangeListener.onRatingChange(star);
                    }
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Asked only on ACTION_DOWN; the request holds until the gesture ends.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnRatingChangeListener {
        /**
         * Called with a whole star count from 1 to 5, passed as a float.
         */
        void onRatingChange(float ratingCount);
    }
}
