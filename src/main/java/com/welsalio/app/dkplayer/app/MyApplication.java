/*
 * Application entry class that gives the hotfix base the name of the delegate class that holds the
 * real startup code.
 */
package com.welsalio.app.dkplayer.app;

import com.miderel.HotfixApplication;

public class MyApplication extends HotfixApplication{
    public MyApplication() {
        //设置真正的Application ApplicationLike
        super("com.welsalio.app.dkplayer.app.SampleApplicationLike");
    }
}
