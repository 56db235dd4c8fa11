package com.welsalio;

import com.hjmore.wuyu.R;

/**
 * The personalised-advertising page, opened when the user turns that setting on.
 */
public class AdOptimizeActivity extends GlobalBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.ad_optimize_activity;
    }
}
