package com.miderel;

import com.tencent.tinker.loader.app.TinkerApplication;

public class HotfixApplication extends TinkerApplication {

    /**
     * 15 为 tinker 标志位，delegateClassName 为实际的 ApplicationLike 类名
     */
    public HotfixApplication(String delegateClassName) {
        // The delegate named here is created by Tinker and receives the real application
        // callbacks.
        super(15, delegateClassName);
    }
}
