/*
 * Shows an image-source panel over a full-screen backdrop in the given activity and hides it
 * again. show() makes both views visible, plays the enter animation and attaches click handlers to
 * the backdrop, the cancel view and the album view. clear() hides both views, plays the exit
 * animation and detaches all three handlers, so taps after hiding do nothing until show() runs
 * again. Only the album tap reaches the optional listener.
 */
package com.welsalio.app.utlis.user;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hjmore.wuyu.R;

public class CheckImage {
    AppCompatActivity activity;
    private ImageButtonClickListener clickListener;
    private FrameLayout layout;
    private LinearLayout selectImageLayout;
    private TextView cancelView;
    /**
     * The three views are looked up once here, so the activity's content view must already hold
     * these ids; the album view is instead looked up anew in show() and clear().
     */
    public CheckImage(AppCompatActivity activity) {
        this.activity = activity;
        layout = activity.findViewById(R.id.layout);
        selectImageLayout = activity.findViewById(R.id.select_image_layout);
        cancelView = activity.findViewById(R.id.select_image_cancel);
    }

    private void onLayoutClick(View view) {
        clear();
    }

    private void onCancelClick(View view) {
        clear();
    }

    private void onAlbumClick(View view) {
        // The listener runs before clear(), while the panel is still visible; with no listener
        // set, the tap only hides the panel.
        if (clickListener != null) clickListener.album();
        clear();
    }

    /**
     * 清除已弹出的图片选中框
     */
    public void clear() {
        layout.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.anthology_end);
        selectImageLayout.setVisibility(View.GONE);
        selectImageLayout.startAnimation(animation);
        layout.setOnClickListener(null);
        cancelView.setOnClickListener(null);
        activity.findViewById(R.id.album).setOnClickListener(null);
    }

    public void setButtonClickListener(ImageButtonClickListener listener) {
        clickListener = listener;
    }

    public void show() {
        // 设置背景
        layout.setVisibility(View.VISIBLE);
        layout.setOnClickListener(this::onLayoutClick);

        // 弹出图片选择框
        selectImageLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.anthology_appearance);
        selectImageLayout.startAnimation(animation);

        // 绑定取消事件
        cancelView.setOnClickListener(this::onCancelClick);
        activity.findViewById(R.id.album).setOnClickListener(this::onAlbumClick);
    }

    public interface ImageButtonClickListener {
        void album();
    }
}
