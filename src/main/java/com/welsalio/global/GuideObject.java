/*
 * Builds an on-screen walkthrough of highlighted views with the MaterialShowcaseView library. with
 * creates a new object around a fresh showcase sequence. Each addGuide turns one GuideItem into a
 * showcase view and appends it, and show starts the sequence, showing the steps in the order they
 * were added. The context must be an Activity, because both the sequence and every builder cast it
 * to one.
 */
package com.welsalio.global;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.hjmore.wuyu.R;
import com.welsalio.app.enumeration.GuideIconType;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public final class GuideObject {
    /**
     * Kept so that each builder in addGuide is tied to the same Activity as the sequence.
     */
    private Context context;

    public GuideObject(Context context) {
        showcaseSequence = new MaterialShowcaseSequence(((Activity) context));
        this.context = context;
    }

    private MaterialShowcaseSequence showcaseSequence;

    public static GuideObject with(Context context) {
        return new GuideObject(context);
    }

    public GuideObject addGuide(GuideItem item) {
        MaterialShowcaseView.Builder builder = new MaterialShowcaseView.Builder((Activity) context);
        // SQUARE gives a rectangle, GARDEN a circle and ELLIPSE an oval; any other value falls
        // back to a circle.
        switch (item.type) {
            case SQUARE:
                builder.withRectangleShape();
                break;
            case GARDEN:
                builder.withCircleShape();
                break;
            case ELLIPSE:
                builder.withOvalShape();
                break;
            default:
                builder.withCircleShape();
                break;
        }
        builder.setTitleText(item.title);
        builder.setTitleTextColor(item.titleColor);
        builder.setContentText(item.content);
        builder.setContentTextColor(item.contentColor);
        builder.setDismissText(item.closeText);
        builder.setDismissTextColor(item.closeColor);
        // touchViewDismiss drives both settings: when true, touching the target dismisses the step
        // and the target can be touched; when false, neither applies.
        builder.renderOverNavigationBar().setDismissOnTargetTouch(item.touchViewDismiss).setTargetTouchable(item.touchViewDismiss);
        // The default of 0 shows the step without waiting.
        builder.setDelay(item.delay);
        builder.setTarget(item.target);
        builder.setMaskColour(item.getBackgroundColor());
        // Each call adds exactly one step to the shared sequence.
        showcaseSequence.addSequenceItem(builder.build());
        return this;
    }

    public void show() {
        showcaseSequence.start();
    }

    /**
     * Settings for one walkthrough step. Only title, content, closeText and target have setters,
     * so the colors, shape, delay and touch behavior keep the defaults set here.
     */
    public static class GuideItem {
        private int icon = R.drawable.app_icon;
        private String title;
        private int titleColor = Color.parseColor("#000000");
        private String content;
        private int contentColor = Color.parseColor("#787878");
        private String closeText;
        private int closeColor = Color.parseColor("#ffffff");
        /**
         * The default SQUARE gives a rectangular highlight.
         */
        private GuideIconType type = GuideIconType.SQUARE;//形状
        /**
         * The view to spotlight; set it before passing the item to addGuide.
         */
        private View target;
        private boolean touchViewDismiss = true;
        private int delay = 0;
        /**
         * The mask is ARGB with alpha 0x80, so it is about half transparent over the screen.
         */
        private int backgroundColor = Color.parseColor("#80130c0e");

        @Override
        public String toString() {
            return "Guide{" +
                    "icon=" + icon +
                    ", title='" + title + '\'' +
                    ", titleColor=" + titleColor +
                    ", content='" + content + '\'' +
                    ", contentColor=" + contentColor +
                    ", closeText='" + closeText + '\'' +
                    ", closeColor=" + closeColor +
                    ", type=" + type +
                    ", target=" + target +
                    ", isTouchViewDismiss=" + touchViewDismiss +
                    ", delay=" + delay +
                    ", backgroundColor=" + backgroundColor +
                    '}';
        }

        public int getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public int getTitleColor() {
            return titleColor;
        }

        public String getContent() {
            return content;
        }

        public int getContentColor() {
            return contentColor;
        }

        public String getCloseText() {
            return closeText;
        }

        public int getCloseColor() {
            return closeColor;
        }

        public GuideIconType getType() {
            return type;
        }

        public View getTarget() {
            return target;
        }

        public boolean isTouchViewDismiss() {
            return touchViewDismiss;
        }

        public int getDelay() {
            return delay;
        }

        public int getBackgroundColor() {
            return backgroundColor;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCloseText(String closeText) {
            this.closeText = closeText;
        }

        public void setTarget(View target) {
            this.target = target;
        }

    }
}
