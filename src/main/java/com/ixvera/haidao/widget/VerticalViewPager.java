/*
 * Turns ViewPager's sideways paging into up-and-down paging. Each touch event has its x and y
 * swapped, scaled to the view's aspect, before ViewPager sees it, so a vertical drag reads as a
 * horizontal one. The page transformer then undoes the horizontal offset ViewPager gives each page
 * and moves the page vertically by the same fraction. Both constructors run init, which installs
 * that transformer.
 */
package com.ixvera.haidao.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 上下翻页的 ViewPager：触摸坐标 x/y 互换交给 ViewPager 处理，页面用变换从水平位置移到竖直位置
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        super(context);
        init();
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * Maps y across the height onto the width and x across the width onto the height, in place on
     * the same event. In a 1080x1920 view, (108, 960) becomes (540, 192). A second call restores
     * the original point.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        float newX = ev.getY() / height * width;
        float newY = ev.getX() / width * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // ViewPager decides whether to intercept on the swapped point, so a mostly vertical drag
        // counts as the sideways drag it would claim.
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swap back so the children get the event as it was.
        swapXY(ev);
        return intercepted;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not swapped back, because ViewPager itself consumes the event here.
        return super.onTouchEvent(swapXY(ev));
    }

    private static class VerticalPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            // position is the page's offset from the current page in page widths; beyond one page
            // either way the page is hidden.
            if (position < -1 || position > 1) {
                page.setAlpha(0);
            } else {
                page.setAlpha(1);
                // Cancel the horizontal slide and move the page up or down instead.
                page.setTranslationX(page.getWidth() * -position);
                // A page at position 1 sits one width to the right: translationX of -width brings
                // it back to x 0, and translationY of +height puts it one height below.
                page.setTranslationY(position * page.getHeight());
            }
        }
    }
}
