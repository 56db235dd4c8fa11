// Stand-in for MaterialShowcaseView (uk.co.deanwild.materialshowcaseview, an onboarding overlay published only on JitPack, not served by any registry).
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A full-screen mask over the activity with a hole around the target view, and a title, a
 * content text and a dismiss text placed above or below the target.
 */
public class MaterialShowcaseView extends FrameLayout {

    static final int SHAPE_CIRCLE = 0;
    static final int SHAPE_RECTANGLE = 1;
    static final int SHAPE_OVAL = 2;

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private final Rect targetRect = new Rect();
    private final LinearLayout contentBox;
    private final TextView titleView;
    private final TextView contentView;
    private final TextView dismissView;
    private View target;
    private int shape = SHAPE_CIRCLE;
    private int maskColour = Color.parseColor("#dd335075");
    private long delay;
    private boolean dismissOnTouch;
    private boolean dismissOnTargetTouch;
    private boolean targetTouchable;
    private boolean shown;
    private Runnable onDismissed;

    public MaterialShowcaseView(Context context) {
        super(context);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (24 * density);
        contentBox = new LinearLayout(context);
        contentBox.setOrientation(LinearLayout.VERTICAL);
        contentBox.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTextSize(20);
        titleView.setTextColor(Color.WHITE);
        contentView = new TextView(context);
        contentView.setTextColor(Color.WHITE);
        dismissView = new TextView(context);
        dismissView.setTextColor(Color.WHITE);
        dismissView.setPadding(0, padding / 2, 0, 0);
        dismissView.setOnClickListener(v -> hide());
        contentBox.addView(titleView);
        contentBox.addView(contentView);
        contentBox.addView(dismissView);
        addView(contentBox, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    void setOnDismissed(Runnable onDismissed) {
        this.onDismissed = onDismissed;
    }

    /**
     * Adds the overlay to the activity's window after the set delay.
     */
    public void show(Activity activity) {
        if (shown) {
            return;
        }
        shown = true;
        titleView.setVisibility(TextUtils.isEmpty(titleView.getText()) ? GONE : VISIBLE);
        contentView.setVisibility(TextUtils.isEmpty(contentView.getText()) ? GONE : VISIBLE);
        dismissView.setVisibility(TextUtils.isEmpty(dismissView.getText()) ? GONE : VISIBLE);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The overlay appears at once when the delay ends, with none of the fade-in that
        // MaterialShowcaseView plays by default.
        decor.postDelayed(() -> {
            if (!activity.isFinishing()) {
                decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }, delay);
    }

    /**
     * Removes the overlay; a sequence then shows its next item.
     */
    public void hide() {
        // Removal is immediate, with no fade-out as in MaterialShowcaseView, and only a sequence's
        // next step is run afterwards, since this stub has no showcase listeners.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (onDismissed != null) {
            Runnable next = onDismissed;
            onDismissed = null;
            next.run();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        updateTargetRect();
        LayoutParams params = (LayoutParams) contentBox.getLayoutParams();
        boolean targetInUpperHalf = targetRect.centerY() < getHeight() / 2;
        int gravity = targetInUpperHalf ? Gravity.TOP : Gravity.BOTTOM;
        int topMargin = targetInUpperHalf ? targetRect.bottom : 0;
        int bottomMargin = targetInUpperHalf ? 0 : getHeight() - targetRect.top;
        if (params.gravity != gravity || params.topMargin != topMargin || params.bottomMargin != bottomMargin) {
            params.gravity = gravity;
            params.topMargin = topMargin;
            params.bottomMargin = bottomMargin;
            contentBox.setLayoutParams(params);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    private void updateTargetRect() {
        if (target == null) {
            targetRect.setEmpty();
            return;
        }
        int[] targetLocation = new int[2];
        int[] ownLocation = new int[2];
        target.getLocationInWindow(targetLocation);
        getLocationInWindow(ownLocation);
        int left = targetLocation[0] - ownLocation[0];
        int top = targetLocation[1] - ownLocation[1];
        targetRect.set(left, top, left + target.getWidth(), top + target.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        updateTargetRect();
        maskPath.reset();
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (!targetRect.isEmpty()) {
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            RectF hole = new RectF(targetRect.left - padding, targetRect.top - padding,
                    targetRect.right + padding, targetRect.bottom + padding);
            if (shape == SHAPE_RECTANGLE) {
                maskPath.addRect(hole, Path.Direction.CW);
            } else if (shape == SHAPE_OVAL) {
                maskPath.addOval(hole, Path.Direction.CW);
            } else {
                float radius = Math.max(hole.width(), hole.height()) / 2;
                maskPath.addCircle(hole.centerX(), hole.centerY(), radius, Path.Direction.CW);
            }
        }
        maskPaint.setColor(maskColour);
        canvas.drawPath(maskPath, maskPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean onTarget = targetRect.contains((int) event.getX(), (int) event.getY());
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (dismissOnTouch || (onTarget && dismissOnTargetTouch)) {
                hide();
            }
        }
        // A touch on a touchable target goes through to the views underneath.
        return !(onTarget && targetTouchable);
    }

    /**
     * Builds one overlay for an activity.
     */
    public static class Builder {

        private final Activity activity;
        private final MaterialShowcaseView showcaseView;

        public Builder(Activity activity) {
            this.activity = activity;
            this.showcaseView = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            showcaseView.target = target;
            return this;
        }

        public Builder setTitleText(CharSequence text) {
            showcaseView.titleView.setText(text);
            return this;
        }

        public Builder setTitleTextColor(int color) {
            showcaseView.titleView.setTextColor(color);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            showcaseView.contentView.setText(text);
            return this;
        }

        public Builder setContentTextColor(int color) {
            showcaseView.contentView.setTextColor(color);
            return this;
        }

        public Builder setDismissText(CharSequence text) {
            showcaseView.dismissView.setText(text);
            return this;
        }

        public Builder setDismissTextColor(int color) {
            showcaseView.dismissView.setTextColor(color);
            return this;
        }

        public Builder setMaskColour(int colour) {
            showcaseView.maskColour = colour;
            return this;
        }

        public Builder setDelay(int delayMillis) {
            showcaseView.delay = delayMillis;
            return this;
        }

        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            showcaseView.dismissOnTouch = dismissOnTouch;
            return this;
        }

        public Builder setDismissOnTargetTouch(boolean dismissOnTargetTouch) {
            showcaseView.dismissOnTargetTouch = dismissOnTargetTouch;
            return this;
        }

        public Builder setTargetTouchable(boolean targetTouchable) {
            showcaseView.targetTouchable = targetTouchable;
            return this;
        }

        /**
         * The overlay is added to the decor view, which already spans the navigation bar.
         */
        public Builder renderOverNavigationBar() {
            return this;
        }

        public Builder withCircleShape() {
            showcaseView.shape = SHAPE_CIRCLE;
            return this;
        }

        public Builder withRectangleShape() {
            showcaseView.shape = SHAPE_RECTANGLE;
            return this;
        }

        public Builder withOvalShape() {
            showcaseView.shape = SHAPE_OVAL;
            return this;
        }

        public MaterialShowcaseView build() {
            return showcaseView;
        }

        public MaterialShowcaseView show() {
            showcaseView.show(activity);
            return showcaseView;
        }
    }
}
