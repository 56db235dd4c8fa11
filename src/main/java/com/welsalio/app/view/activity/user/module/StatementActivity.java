/*
 * Shows a statement page. onCreate sets the statement_layout content view and creates the loading
 * and empty-data helpers. initView then binds the exit view to finish() and sets the title from
 * the intent's "title" extra. It also looks up the two subtitle views and the content view and
 * stores them in fields.
 */
package com.welsalio.app.view.activity.user.module;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hjmore.wuyu.R;
import com.welsalio.app.BaseApplication;
import com.welsalio.app.utlis.often.LoadView;
import com.welsalio.app.utlis.often.NoDataView;

/**
 * 声明和说明
 **/

public class StatementActivity extends BaseApplication {
    private NoDataView notData;
    private LoadView loading;
    private TextView title1;
    private TextView title2;
    private TextView content;

    private void initView() {
        findViewById(R.id.exit).setOnClickListener(v -> finish());
        ((TextView)findViewById(R.id.title)).setText( getIntent().getStringExtra("title"));
        title1 = findViewById(R.id.title_1);
        title2 = findViewById(R.id.title_2);
        content = findViewById(R.id.content);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.statement_layout);
        loading = new LoadView(this);
        notData = new NoDataView(this);
        // Runs after setContentView, because the lookups inside need the inflated layout and would
        // return null before it.
        initView();
    }
}
