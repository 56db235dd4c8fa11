package com.welsalio.app.api.interfaces;

/**
 * Button callback of TipsDialog.
 */
public interface ButtonClickListener {
    void confirm();

    void cancel();

    /**
     * The middle button; ignored unless overridden.
     */
    default void middle() {
    }
}
