/*
 * Draws opaque black rectangles (MosaicView) over the video at places given by VideoCover records.
 * They sit inside a container sized to the area the video actually fills. When MeasureHelper
 * reports a new video size, the update waits 150 ms and then rebuilds. The rebuild copies the
 * cover list, reset empties the views and lists, adjustCoverLayout resizes the container, and
 * every cover is added again. Each cover takes its h_ fields in full screen and its v_ fields
 * otherwise, reads them as dp and converts them to pixels. The component is shown or hidden by
 * play state.
 */
package com.welsalio.player.components.app_videoview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.hjmore.wuyu.R;
import com.welsalio.app.api.pojo.video.VideoCover;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.SizeUtils;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.app.view.custom.MosaicView;
import com.welsalio.global.ThreadUtils;
import com.welsalio.video_components.BaseComponent;
import com.welsalio.videoplayer.render.MeasureHelper;

import java.util.ArrayList;
import java.util.List;

public class FixedStyleView extends BaseComponent {

    private FrameLayout coverLayout;
    /**
     * The size last applied to the layout; it stays 0 until the first delayed update runs.
     */
    private int videoWidth, videoHeight;
    /**
     * Keeps every cover added so far, so the overlay can be rebuilt with the same covers after a
     * size change.
     */
    private List<VideoCover> coverList;
    private List<MosaicView> mosaicViews = new ArrayList<>();


    public FixedStyleView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fixed_style_view;
    }

    @Override
    public void initView() {
        coverLayout = findViewById(R.id.ad_cover_layout);
        coverList = new ArrayList<>();

        MeasureHelper.setOnVideoMeasureListener(new MeasureHelper.OnVideoMeasureListener() {
            @Override
            public void onUpdateVideoSize(int videoWidth, int videoHeight) {
                // An update runs when either dimension differs from the stored size.
                // The fields are set inside the 150 ms delay, so repeated
                // callbacks within that window can each post.
                if (videoWidth != FixedStyleView.this.videoWidth || videoHeight != FixedStyleView.this.videoHeight) {
                    // The lambda captures this callback's arguments, so each posted run applies
                    // the size it was given.
                    ThreadUtils.postDelayed(() -> {
                        FixedStyleView.this.videoWidth = videoWidth;
                        FixedStyleView.this.videoHeight = videoHeight;
                        updateCalculationLayout(videoWidth, videoHeight);
                    }, 150L);
                }
            }
        });

    }

    /**
     * Fits the video's aspect ratio into the available area. The width is always the screen width;
     * the height is the screen height in full screen, or 235 dp when embedded.
     */
    private void adjustCoverLayout(int videoWidth, int videoHeight) {

        int screenWidth = DeviceDataUtils.getScreenWidth(getContext());

        int screenHeight;

        if (controlWrapper.isFullScreen()) {
            screenHeight = DeviceDataUtils.getScreenHeight(getContext());
        } else {
            screenHeight = SizeUtils.dp2px(getContext(), 235.0F);
        }

        float videoRatio = (float) videoWidth / videoHeight;

        float screenRatio = (float) screenWidth / screenHeight;

        int targetWidth, targetHeight;

        // Example: a 1920x1080 video (1.778) in 1080x705 px (1.532, or 235 dp at density 3). The
        // video is wider, so the result is 1080 by 607. A 720x1280 video (0.5625) goes to the else
        // branch: 705 high by 396 wide.
        if (videoRatio > screenRatio) {
            targetWidth = screenWidth;
            targetHeight = (int) (targetWidth / videoRatio);
        } else {
            targetHeight = screenHeight;
            targetWidth = (int) (targetHeight * videoRatio);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(targetWidth, targetHeight);

        // Centring lines the container up with the letterboxed picture, so cover margins are
        // measured from the video's edges.
        layoutParams.gravity = Gravity.CENTER;

        coverLayout.setLayoutParams(layoutParams);

    }

    /**
     * Records the cover and then adds its view; the list and the layout grow together.
     */
    public void setCoverPosition(VideoCover videoCover) {
        coverList.add(videoCover);
        addCoverView(videoCover);
    }

    public void setCoverPosition(List<VideoCover> coverPositionList) {
        for (int i = 0; i < coverPositionList.size(); i++) {
            VideoCover coverPosition = coverPositionList.get(i);
            setCoverPosition(coverPosition);
        }
    }

    /**
     * Builds one cover view. Empty fields stay 0, and a non-integer value throws
     * NumberFormatException out of this method.
     */
    private void addCoverView(VideoCover videoCover) {

        View coverView = new MosaicView(coverLayout.getContext());

        String position = videoCover.type;

        int width = 0;

        int height = 0;

        int left = 0;

        int right = 0;

        int top = 0;

        int bottom = 0;

        if (controlWrapper.isFullScreen()) {
            if (!StringUtils.isEmpty(videoCover.h_width)) {
                width = Integer.parseInt(videoCover.h_width);
            }
            if (!StringUtils.isEmpty(videoCover.h_height)) {
                height = Integer.parseInt(videoCover.h_height);
            }
            if (!StringUtils.isEmpty(videoCover.h_left)) {
                left = Integer.parseInt(videoCover.h_left);
            }
            if (!StringUtils.isEmpty(videoCover.h_right)) {
                right = Integer.parseInt(videoCover.h_right);
            }
            if (!StringUtils.isEmpty(videoCover.h_top)) {
                top = Integer.parseInt(videoCover.h_top);
            }
            if (!StringUtils.isEmpty(videoCover.h_bottom)) {
                bottom = Integer.parseInt(videoCover.h_bottom);
            }
        } else {
            if (!StringUtils.isEmpty(videoCover.v_width)) {
                width = Integer.parseInt(videoCover.v_width);
            }
            if (!StringUtils.isEmpty(videoCover.v_height)) {
                height = Integer.parseInt(videoCover.v_height);
            }
            if (!StringUtils.isEmpty(videoCover.v_left)) {
                left = Integer.parseInt(videoCover.v_left);
            }
            if (!StringUtils.isEmpty(videoCover.v_right)) {
                right = Integer.parseInt(videoCover.v_right);
            }
            if (!StringUtils.isEmpty(videoCover.v_top)) {
                top = Integer.parseInt(videoCover.v_top);
            }
            if (!StringUtils.isEmpty(videoCover.v_bottom)) {
                bottom = Integer.parseInt(videoCover.v_bottom);
            }
        }

        // Values are dp; for example, 40 at density 2.75 becomes 110 px.
        float density = getResources().getDisplayMetrics().density;

        width = (int) (width * density);

        height = (int) (height * density);

        left = (int) (left * density);

        right = (int) (right * density);

        top = (int) (top * density);

        bottom = (int) (bottom * density);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);

        // The type picks the gravity and which margins apply. An unmatched type keeps gravity 0
        // and sets no margins. The first test reads videoCover.type directly, which is the same
        // value as position.
        int gravity = 0;

        if ("left_top".equals(videoCover.type)) {
            layoutParams.leftMargin = left;
            layoutParams.topMargin = top;
            gravity = Gravity.LEFT;
        } else if ("top".equals(position)) {
            layoutParams.leftMargin = left;
            layoutParams.topMargin = top;
            layoutParams.rightMargin = right;
            gravity = Gravity.CENTER_HORIZONTAL;
        } else if ("right_top".equals(position)) {
            layoutParams.rightMargin = right;
            layoutParams.topMargin = top;
            gravity = Gravity.RIGHT;
        } else if ("left_bottom".equals(position)) {
            layoutParams.leftMargin = left;
            layoutParams.bottomMargin = bottom;
            gravity = Gravity.BOTTOM | Gravity.LEFT;
        } else if ("bottom".equals(position)) {
            layoutParams.leftMargin = left;
            layoutParams.bottomMargin = bottom;
            layoutParams.rightMargin = right;
            gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        } else if ("right_bottom".equals(position)) {
            layoutParams.rightMargin = right;
            layoutParams.bottomMargin = bottom;
            gravity = Gravity.BOTTOM | Gravity.RIGHT;
        }

        layoutParams.gravity = gravity;

        // The value is used as alpha on a black background, so "0.5" gives half-transparent black.
        // Text that is not a number is swallowed, and the view keeps its default look.
        if (!StringUtils.isEmpty(videoCover.transparent)) {
            try {

                float transparent = Float.parseFloat(videoCover.transparent);

                coverView.setBackgroundColor(0xff000000);

                coverView.setAlpha(transparent);

            } catch (Exception ignored) {
            }
        }
        coverLayout.addView(coverView, layoutParams);

    }


    @Override
    public void onPlayStateChanged(int playState) {
        // The states 0, -1, 5, 1 and 2 hide the overlay; any other state shows it.
        if (playState != 0 && playState != -1 && playState != 5 && playState != 1 && playState != 2) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);

        }
    }

    /**
     * After this, only covers added later are shown.
     */
    public void reset() {
        if (coverLayout.getChildCount() > 0) {
            coverLayout.removeAllViews();
        }
        mosaicViews.clear();
        coverList.clear();
    }

    public void updateCalculationLayout(int videoWidth, int videoHeight) {
        // Copy first: reset empties coverList, and setCoverPosition then refills it from this
        // copy.
        List<VideoCover> videoCoverList = new ArrayList<>(coverList.size());

        for (int i = 0; i < coverList.size(); i++) {
            videoCoverList.add(coverList.get(i));
        }
        reset();
        adjustCoverLayout(videoWidth, videoHeight);
        setCoverPosition(videoCoverList);

    }

    public void showMosaic() {
        // Toggles only the cover container; the component's own visibility still follows play
        // state.
        if (findViewById(R.id.ad_cover_layout) != null) {
            findViewById(R.id.ad_cover_layout).setVisibility(VISIBLE);
        }
    }

    public void clearMosaic() {
        findViewById(R.id.ad_cover_layout).setVisibility(GONE);
    }
}
