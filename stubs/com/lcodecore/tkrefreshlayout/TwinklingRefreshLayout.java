// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout, a refresh layout published only on JCenter, not served by any registry).
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A container for scrolling content. The code uses only the pure scroll mode, in which the
 * layout does no refreshing and the content shows its over-scroll effect at both ends.
 */
public class TwinklingRefreshLayout extends RelativeLayout {

    private boolean pureScrollModeOn;

    public TwinklingRefreshLayout(Context context) {
        super(context);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Turns on pure scroll mode: the children over-scroll at the edges instead of refreshing.
     */
    public void setPureScrollModeOn() {
        pureScrollModeOn = true;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (pureScrollModeOn) {
            child.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        }
    }
}
