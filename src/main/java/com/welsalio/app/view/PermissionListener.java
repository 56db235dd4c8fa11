/*
 * Handles the answer to the location permission request made while the location card is shown. It
 * hides the card, stores the answer as the user's location choice, and goes on with next.
 */
package com.welsalio.app.view;

import android.view.View;

import bxhd.ClassInitHelper;

import com.hjmore.wuyu.R;
import com.welsalio.app.utlis.SharedPrefUtils;

import com.welsalio.global.CXPermissions;

import java.util.List;

/**
 * 权限回调
 */
class PermissionListener implements CXPermissions.OnPermissionListener {
    final SplashActivity activity;

    static {
        ClassInitHelper.classes8Init0(209);
    }

    PermissionListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(int requestCode, List<String> permissions, boolean granted) {
        View card = activity.findViewById(R.id.location_layout);
        // The card's decline button also hides the card and calls next, so this check keeps next
        // from running twice.
        if (card.getVisibility() != View.VISIBLE) {
            // Already answered on the card.
            return;
        }
        card.setVisibility(View.GONE);
        SharedPrefUtils.putBoolean("access_fine_location", granted, activity);
        activity.next();
    }
}
