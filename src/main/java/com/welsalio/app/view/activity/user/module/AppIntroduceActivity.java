/*
 * Shows an introduction page whose title and body text come from the launching intent's "title"
 * and "content" extras. The exit view finishes the activity.
 */
package com.welsalio.app.view.activity.user.module;

import android.widget.TextView;

import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseActivity;

public class AppIntroduceActivity extends GlobalBaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.app_introduce_layout;
    }


    @Override
    public void onInitView() {

        findViewById(R.id.exit).setOnClickListener(v -> finish());
        ((TextView)findViewById(R.id.title)).setText( getIntent().getStringExtra("title"));
        ((TextView)findViewById(R.id.content)).setText( getIntent().getStringExtra("content"));

    }
}
