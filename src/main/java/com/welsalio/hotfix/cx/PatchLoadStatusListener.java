/*
 * Declares a callback that reports an integer code, a message and an integer mode.
 */
package com.welsalio.hotfix.cx;

public interface PatchLoadStatusListener {

    public void onLoad(int code, String message, int mode);

}
