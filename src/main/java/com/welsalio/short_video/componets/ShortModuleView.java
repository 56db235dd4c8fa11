/*
 * Side panel of comment, up and share buttons, with clicks routed by view id to a single listener;
 * it also holds the up icon's selected state and the up and comment counts. initView must run
 * before isUp or setUp, since initView looks up the icon they use.
 */
package com.welsalio.short_video.componets;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjmore.wuyu.R;
import com.welsalio.short_video.utils.CommentCountFormatter;
import com.welsalio.video_components.BaseComponent;

public class ShortModuleView extends BaseComponent implements View.OnClickListener {

    private ImageView upIcon;

    public ShortModuleView(@NonNull Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.short_module_layout;
    }

    @Override
    public void initView() {
        // The empty listener makes the panel background take taps instead of letting them fall
        // through to views below.
        findViewById(R.id.short_module_layout).setOnClickListener((view) -> {});
        findViewById(R.id.short_comment_button).setOnClickListener(this);
        findViewById(R.id.short_up_button).setOnClickListener(this);
        findViewById(R.id.short_share_button).setOnClickListener(this);
        upIcon = (ImageView) findViewById(R.id.short_up_icon);
    }

    @Override
    public void onClick(View view) {
        // Without a listener, all three buttons do nothing; each id check returns after
        // dispatching, so only one callback runs per click.
        if (this.moduleClickListener != null) {
            if (view.getId() == R.id.short_comment_button) {
                this.moduleClickListener.comment();
                return;
            }

            if (view.getId() == R.id.short_up_button) {
                this.moduleClickListener.up();
                return;
            }

            if (view.getId() == R.id.short_share_button) {
                this.moduleClickListener.share();
                return;
            }
        }
    }

    public boolean isUp() {
        return this.upIcon.isSelected();
    }

    public void setUp(boolean up) {
        this.upIcon.setSelected(up);
    }

    public void setUpSize(int value) {
        // Counts below 10000 show as the plain number, so 9999 shows "9999". From 10000 up, the
        // text comes from CommentCountFormatter with the 万 suffix appended.
        if (value < 10000) {
            ((TextView) findViewById(R.id.video_up_size)).setText(String.valueOf(value));
            return;
        }
        ((TextView) findViewById(R.id.video_up_size)).setText(CommentCountFormatter.getCommentCountTips(value) + "万");
    }

    public void setCommentSize(int value) {
        // Applies the same rule as setUpSize to the comment count text.
        if (value < 10000) {
            ((TextView) findViewById(R.id.video_comment_size)).setText(String.valueOf(value));
            return;
        }
        ((TextView) findViewById(R.id.video_comment_size)).setText(CommentCountFormatter.getCommentCountTips(value) + "万");
    }

    private OnModuleClickListener moduleClickListener;

    public void setOnModuleClickListener(OnModuleClickListener listener) {
        this.moduleClickListener = listener;
    }

    public interface OnModuleClickListener {
        void comment();

        void up();

        void share();
    }
}
