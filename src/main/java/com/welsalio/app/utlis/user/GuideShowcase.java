/*
 * Shows tutorial overlays from the MaterialShowcaseView library on given views, styled by a shared
 * GuideConfig. Every show method goes through buildShowcase, which copies the texts, colours,
 * mask, delay, dismiss mode and shape from the config into a library builder. The single-view form
 * shows that builder directly. The array forms build one item per view, override parts of it, and
 * start one MaterialShowcaseSequence once all items are added. The config must be set before any
 * show call.
 */
package com.welsalio.app.utlis.user;

import android.app.Activity;
import android.view.View;

import com.welsalio.app.config.guide.GuideConfig;
import com.welsalio.app.enumeration.GuideIconType;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * 引导封装类
 */
public class GuideShowcase {

    /**
     * Read on each build; it stays null after the no-argument constructor until setConfig is
     * called, and buildShowcase dereferences it.
     */
    private GuideConfig config;

    public GuideShowcase() {

    }

    public GuideShowcase(GuideConfig config) {
        this.config = config;
    }

    /**
     * Returns an unbuilt builder so callers can still change the text or shape. A text colour is
     * applied only with its text, so a config without a title leaves the title colour unset even
     * when a caller adds a title later.
     */
    private MaterialShowcaseView.Builder buildShowcase(Activity activity, View view) {
        MaterialShowcaseView.Builder showcas_one = new MaterialShowcaseView.Builder(activity);
        if (config.getTitleText() != null) {
            showcas_one.setTitleText(config.getTitleText());
            showcas_one.setTitleTextColor(config.getTitleColor());
        }
        if (config.getContentText() != null) {
            showcas_one.setContentText(config.getContentText());
            showcas_one.setContentTextColor(config.getContentColor());
        }
        showcas_one.setMaskColour(config.getBackgroundColor());
        showcas_one.setDelay(config.getDelay());
        showcas_one.setTarget(view);
        // Only one dismiss mode is applied. Touch anywhere wins over touch on the target, and only
        // when neither flag is set is a dismiss button with text added.
        if (config.isTouchDismiss()) {
            showcas_one.setDismissOnTouch(true);
        } else if (config.isTouchViewDismiss()) {
            showcas_one.renderOverNavigationBar().setDismissOnTargetTouch(true).setTargetTouchable(true);
        } else {
            // An empty close text falls back to a fixed label; any other value, null included, is
            // passed on as is.
            showcas_one.setDismissText("".equals(config.getCloseText()) ? "关闭" : config.getCloseText());
            showcas_one.setDismissTextColor(config.getCloseColor());
        }

        // A null type throws NullPointerException here, and any constant other than the three
        // listed gets a circle.
        switch (config.getType()) {
            case GARDEN:
                showcas_one.withCircleShape();
                break;
            case SQUARE:
                showcas_one.withRectangleShape();
                break;
            case ELLIPSE:
                showcas_one.withOvalShape();
                break;
            default:
                showcas_one.withCircleShape();
                break;
        }

        return showcas_one;
    }

    public void setConfig(GuideConfig config) {
        this.config = config;
    }

    /**
     * 展示一个view
     *
     * @param activity 显示的页面
     * @param view     显示的view
     */
    public void show(Activity activity, View view) {
        buildShowcase(activity, view).show();
    }

    /**
     * 展示一次教程的开始
     *
     * @param activity     显示的页面
     * @param contentTexts 文字内容
     * @param views        View
     */
    public void show(Activity activity, String[] contentTexts, View[] views) {
        // Only views and contentTexts are compared; a mismatch throws before anything is shown.
        if (views.length != contentTexts.length) {
            throw new RuntimeException("资源长度不一致");
        }
        MaterialShowcaseSequence mSequence = new MaterialShowcaseSequence(activity);
        for (int i = 0; i < views.length; i++) {
            MaterialShowcaseView.Builder builder = buildShowcase(activity, views[i]);
            // Replaces the config's content text for this step, while colours and the dismiss mode
            // stay shared.
            builder.setContentText(contentTexts[i]);
            mSequence.addSequenceItem(builder.build());
        }
        mSequence.start();
    }

    /**
     * 展示一次教程的开始
     *
     * @param activity     显示的页面
     * @param titles       标题
     * @param contentTexts 内容
     * @param types        切角类型
     * @param views        显示的位置
     */
    public void show(Activity activity, String[] titles, String[] contentTexts, GuideIconType[] types, View[] views) {
        // titles and types use the same index i but are not length-checked, so each needs at least
        // views.length entries or an ArrayIndexOutOfBoundsException is thrown.
        if (views.length != contentTexts.length) {
            throw new RuntimeException("资源长度不一致");
        }
        MaterialShowcaseSequence mSequence = new MaterialShowcaseSequence(activity);
        for (int i = 0; i < views.length; i++) {
            MaterialShowcaseView.Builder builder = buildShowcase(activity, views[i]);

            // Overrides the shape taken from the config, so each step can use its own.
            switch (types[i]) {
                case GARDEN:
                    builder.withCircleShape();
                    break;
                case SQUARE:
                    builder.withRectangleShape();
                    break;
                case ELLIPSE:
                    builder.withOvalShape();
                    break;
                default:
                    builder.withCircleShape();
                    break;
            }

            builder.setTitleText(titles[i]);
            builder.setContentText(contentTexts[i]);
            mSequence.addSequenceItem(builder.build());
        }
        mSequence.start();
    }

}
