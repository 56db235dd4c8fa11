/*
 * A confirm dialog built into the layout. A constructor finds the background, the panel, and the
 * title, content and three button views by id in an activity or a view. Chained setters fill in
 * text, colour, gravity, scrolling and an optional middle button, and show then makes everything
 * visible with an entry animation. Cancel and confirm are bound only in show. Each calls its
 * listener method and then dismiss, which hides and animates the panel and unbinds those two
 * buttons and the background. The middle button is bound in setMiddle instead and does not close
 * the dialog.
 */
package com.welsalio.app.utlis.often;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hjmore.wuyu.R;
import com.welsalio.app.api.interfaces.ButtonClickListener;
import com.welsalio.hotfix.tinker.sample.android.util.AppContextHolder;

public class TipsDialog {

    private RelativeLayout backgroundLayout;
    private LinearLayout tipsLayout;
    private TextView titleView;
    private TextView contentView;
    private TextView cancelView;
    private TextView openView;
    private TextView middleView;
    /**
     * Stays null until a non-null listener is set; cancel and confirm then just dismiss.
     */
    private ButtonClickListener listener;

    public TipsDialog(AppCompatActivity appCompatActivity){
        this.backgroundLayout = appCompatActivity.findViewById(R.id.tips_layout_background);
        this.tipsLayout = appCompatActivity.findViewById(R.id.tips_layout);
        this.titleView = appCompatActivity.findViewById(R.id.tips_title);
        this.contentView = appCompatActivity.findViewById(R.id.tips_content);
        // The cancel id comes from another package's R class rather than the app's own, and it
        // must match the id used in the layout.
        this.cancelView = appCompatActivity.findViewById(cn.haorui.sdk.R.id.cancel);
        this.openView = appCompatActivity.findViewById(R.id.open);
        this.middleView = appCompatActivity.findViewById(R.id.middle);
    }

    public TipsDialog(View view) {
        this.backgroundLayout = view.findViewById(R.id.tips_layout_background);
        this.tipsLayout = view.findViewById(R.id.tips_layout);
        this.titleView = view.findViewById(R.id.tips_title);
        this.contentView = view.findViewById(R.id.tips_content);
        this.cancelView = view.findViewById(cn.haorui.sdk.R.id.cancel);
        this.openView = view.findViewById(R.id.open);
        this.middleView = view.findViewById(R.id.middle);
    }

    /**
     * Unlike cancel and confirm, this leaves the dialog open.
     */
    private void onMiddleClick(View view){
        // 中间点击事件
        if (this.listener != null) {
            this.listener.middle();
        }
    }

    private void onCancelClick(View view) {
        if (this.listener != null) {
            this.listener.cancel();
        }
        // The listener runs before dismiss, so it still sees the dialog in its shown state.
        this.dismiss();
    }

    private void onConfirmClick(View view) {
        if (this.listener != null) {
            this.listener.confirm();
        }
        this.dismiss();
    }

    /**
     * 提示关闭
     */
    public void dismiss() {
        // The animation is loaded through the application context, so this works the same for both
        // constructors.
        Animation feedbackClear = AnimationUtils.loadAnimation(AppContextHolder.application, R.anim.feedback_clear);
        this.backgroundLayout.setVisibility(View.GONE);
        this.backgroundLayout.setOnClickListener(null);
        this.tipsLayout.setVisibility(View.GONE);
        this.tipsLayout.startAnimation(feedbackClear);
        // The middle button keeps its handler here; only setMiddle(false) clears it.
        this.cancelView.setOnClickListener(null);
        this.openView.setOnClickListener(null);
    }

    /**
     * 设置点击按钮
     */
    public TipsDialog setButtonClickListener(ButtonClickListener listener) {
        // A null argument is ignored, so an earlier listener cannot be cleared through this
        // method.
        if (listener != null) {
            this.listener = listener;
        }
        return this;
    }

    /**
     * 设置提示窗口按钮标题
     */
    public TipsDialog setButtonTitle(String cancel, String open) {
        // The first argument labels cancel and the second labels confirm.
        this.cancelView.setText(cancel);
        this.openView.setText(open);
        return this;
    }

    /**
     * 设置内容
     */
    public TipsDialog setContent(String content) {
        this.contentView.setText(content);
        return this;
    }

    /**
     * 设置内容颜色
     */
    public TipsDialog setContentColor(int color) {
        this.contentView.setTextColor(color);
        return this;
    }

    /**
     * 设置内容显示位置
     */
    public TipsDialog setContentGravity(int gravity) {
        contentView.setGravity(gravity);
        return this;
    }

    /**
     * When ShowMiddle is false, the button is hidden and its handler dropped; otherwise the string
     * becomes the button's label.
     */
    public TipsDialog setMiddle(boolean ShowMiddle, String gravity){
        if (ShowMiddle) {
            this.middleView.setVisibility(View.VISIBLE);
            this.middleView.setText(gravity);
            this.middleView.setOnClickListener(this::onMiddleClick);
        } else {
            this.middleView.setVisibility(View.GONE);
            this.middleView.setOnClickListener(null);
        }
        return this;
    }

    /***
     *设置内容是否支持滚动
     * @param scroll 是否支持滚动
     */
    public TipsDialog setScroll(boolean scroll) {
        if (scroll) {
            // Lets the content view scroll its own text when the text is taller than the view;
            // null removes that ability.
            this.contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        } else {
            this.contentView.setMovementMethod(null);
        }
        return this;
    }

    /**
     * 设置提示窗口标题
     */
    public TipsDialog setTitle(String title) {
        this.titleView.setText(title);
        return this;
    }

    /**
     * 提示开启
     */
    public void show() {
        Animation feedbackStart = AnimationUtils.loadAnimation(AppContextHolder.application, R.anim.feedback_start);
        this.backgroundLayout.setVisibility(View.VISIBLE);
        // The empty handler makes the background consume taps, so views behind the dialog cannot
        // be pressed while it is open.
        this.backgroundLayout.setOnClickListener((listener)->{
            //拦截
        });
        this.tipsLayout.setVisibility(View.VISIBLE);
        this.tipsLayout.startAnimation(feedbackStart);
        // Binding here, and unbinding in dismiss, means a dismissed dialog ignores button clicks
        // until it is shown again.
        this.cancelView.setOnClickListener(this::onCancelClick);
        this.openView.setOnClickListener(this::onConfirmClick);
    }
}
