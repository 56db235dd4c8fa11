/*
 * Queues ad views first in, first out: getAdView removes the oldest or returns null, and isEnable
 * is true only while none are queued.
 */
package com.welsalio.ad;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class AdViewCache {
    private static List<View> views = new ArrayList<>();

    public static void addView(View v){
        views.add(v);
    }

    public static View getAdView(){
        return views.size() > 0 ? views.remove(0):null;
    }

    public static boolean isEnable(){
        return views.isEmpty();
    }
}
