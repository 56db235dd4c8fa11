/*
 * A LinearLayoutManager whose single-Context constructor lays items out horizontally. The other
 * two constructors pass their settings through, so they can still produce vertical lists.
 */
package com.welsalio.global;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class HorizontalLayoutManager extends LinearLayoutManager {

    public HorizontalLayoutManager(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /**
     * Uses the orientation argument as given, without forcing it to horizontal.
     */
    public HorizontalLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public HorizontalLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
