/*
 * Shows and hides a loading overlay built from a layout, an optional background layer and an
 * optional text view, all found by id. show reveals only the layout. showLoad also reveals the
 * background and gives it an empty click handler so taps do not reach the views below. dismiss
 * hides both and removes that handler. The background and text may be absent, so calls on them
 * check for null, while the layout is used unchecked and must exist.
 */
package com.welsalio.app.utlis.often;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hjmore.wuyu.R;
import com.welsalio.app.BaseApplication;

/**
 * 加载显示工具
 */
public class LoadView {

    private RelativeLayout loadLayout;
    private FrameLayout loadBackground;
    private TextView loadText;

    public LoadView(View views) {
        this.loadLayout = views.findViewById(R.id.load_layout);
        this.loadBackground = views.findViewById(R.id.load_background);
        this.loadText = views.findViewById(R.id.load_text);
    }
    public LoadView(AppCompatActivity mainActivity) {
        this.loadLayout = mainActivity.findViewById(R.id.load_layout);
        this.loadBackground = mainActivity.findViewById(R.id.load_background);
        this.loadText = mainActivity.findViewById(R.id.load_text);
    }

    public LoadView(BaseApplication app) {
        this.loadLayout = app.findViewById(R.id.load_layout);
        this.loadBackground = app.findViewById(R.id.load_background);
        this.loadText = app.findViewById(R.id.load_text);
    }

    /**
     * 加载层隐藏
     */
    public void dismiss() {
        this.loadLayout.setVisibility(View.GONE);
        // Null when the searched root has no load_background; only the layout is hidden then.
        if (this.loadBackground != null) {
            this.loadBackground.setVisibility(View.GONE);
            this.loadBackground.setOnClickListener(null);
        }
    }

    /**
     * 设置加载悬层的文字
     */
    public void setLoadText(String t) {
        // Text is silently dropped when the root has no load_text view.
        if (this.loadText != null) {
            this.loadText.setText(t);
        }
    }

    /**
     * 显示加载层
     */
    public void show() {
        this.loadLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示加载层，并用背景层拦截点击
     */
    public void showLoad() {
        this.show();
        if (this.loadBackground != null) {
            this.loadBackground.setVisibility(View.VISIBLE);
            // An empty handler makes the background clickable, so it consumes taps while loading
            // is shown.
            this.loadBackground.setOnClickListener((view) ->{

            });
        }
    }
}
