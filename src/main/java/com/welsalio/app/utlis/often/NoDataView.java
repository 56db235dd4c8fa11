/*
 * Controls an empty-state panel with a message and an optional action text, found by id in an
 * activity or a view. show reveals the panel and hides the action. showFunction reveals both and
 * runs the given Runnable on each tap of the action. dismiss hides the panel. Each constructor
 * stores only its own root, and the roots are read only as a guard in setText.
 */
package com.welsalio.app.utlis.often;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjmore.wuyu.R;

/**
 * 没有数据显示器
 */
public class NoDataView {

    /**
     * Set only by the View constructor; it stays null when the Activity constructor is used.
     */
    private View view;
    private Activity activity;

    private RelativeLayout notDataLayout;
    private TextView notDataText;
    private TextView functionText;

    public NoDataView(Activity activity){
        this.activity = activity;
        this.notDataLayout = activity.findViewById(R.id.not_data_layout);
        this.notDataText = activity.findViewById(R.id.not_data_text);
        this.functionText = activity.findViewById(R.id.function_text);
    }

    public NoDataView(View view) {
        this.view = view;
        this.notDataLayout = view.findViewById(R.id.not_data_layout);
        this.notDataText = view.findViewById(R.id.not_data_text);
        this.functionText = view.findViewById(R.id.function_text);
    }

    /**
     * 隐藏
     */
    public void dismiss() {
        this.notDataLayout.setVisibility(View.GONE);
    }

    /**
     * 设置底部按钮文字
     */
    public void setFunctionTextView(String message) {
        this.functionText.setText(message);
    }

    /**
     * 设置提示文字
     */
    public void setText(String message) {
        // Either constructor stores its root, so one branch applies, and both branches set the
        // same view.
        if (this.view != null) {
            this.notDataText.setText(message);
        }else if(this.activity!=null) {
            this.notDataText.setText(message);
        }
    }

    /**
     * 显示视图
     */
    public void show() {
        this.notDataLayout.setVisibility(View.VISIBLE);
        // Hiding the action here stops a panel shown earlier with showFunction from keeping a
        // stale action visible.
        this.functionText.setVisibility(View.GONE);
    }

    /**
     * 显示底部按钮
     */
    public void showFunction(Runnable runnable) {
        this.notDataLayout.setVisibility(View.VISIBLE);
        this.functionText.setVisibility(View.VISIBLE);
        // This handler replaces any earlier one; a null runnable leaves the action visible but
        // without effect.
        this.functionText.setOnClickListener(view -> {
            if (runnable != null) {
                runnable.run();
            }
        });
    }

    // 设置顶部距离

    /**
     * @param top 距离顶部高度
     */
    public void top(int top) {
        // setTop moves the top edge directly without requesting layout, so the parent's next
        // layout pass can reset it.
        this.notDataLayout.setTop(top);
    }
}
