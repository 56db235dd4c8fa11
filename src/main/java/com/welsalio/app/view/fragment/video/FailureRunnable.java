/*
 * Reports a parse request that got no reply at all as a parse failure carrying the exception
 * message. onParseFailed then logs it and, for the current selection, tries the next interface.
 */
package com.welsalio.app.view.fragment.video;

import bxhd.ClassInitHelper;

import java.io.IOException;

class FailureRunnable implements Runnable {
    final AnalysisCallback analysisCallback;
    final IOException exception;

    static {
        ClassInitHelper.classes8Init0(134);
    }

    FailureRunnable(AnalysisCallback analysisCallback, IOException exception) {
        this.analysisCallback = analysisCallback;
        this.exception = exception;
    }
    @Override
    public void run() {
        analysisCallback.onParseFailed("解析onFailure异常，错误信息：" + exception.getMessage());
    }
}
