package com.welsalio.app.view;

import android.content.DialogInterface;
import android.os.Process;

import bxhd.ClassInitHelper;

class ProcessKillRunnable implements Runnable {
    final DjxStartListener djxStartListener;
    final String message;

    static {
        ClassInitHelper.classes8Init0(0);
    }

    ProcessKillRunnable(DjxStartListener djxStartListener, String message) {
        this.djxStartListener = djxStartListener;
        this.message = message;
    }

    /**
     * Ignores the dialog and the button pressed. It kills this process at once, skipping the
     * normal activity teardown.
     */
    static void killProcessOnConfirm(DialogInterface dialog, int which) {
        Process.killProcess(Process.myPid());
    }

    @Override
    public native void run();
}
