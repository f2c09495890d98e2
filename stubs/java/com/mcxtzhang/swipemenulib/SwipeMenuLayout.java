// Replaces SwipeMenuLayout (com.mcxtzhang.swipemenulib.SwipeMenuLayout), which Maven does not serve.
// A horizontal row: the first child (the content) takes the remaining width and the menu buttons after it
// are always shown at its right, so no swipe is needed to reach them.
package com.mcxtzhang.swipemenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SwipeMenuLayout extends LinearLayout {

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            LayoutParams params = (LayoutParams) content.getLayoutParams();
            params.width = 0;
            params.weight = 1;
            content.setLayoutParams(params);
        }
    }
}
