/*
 * Static helpers for running work on a new thread or posting it to a Handler. _init creates the
 * Handler on the calling thread's Looper, so it must be called on the main thread for posts to run
 * there. Before _init, post, postDelayed and removeCallbacks do nothing.
 */
package com.welsalio.global;

import android.os.Handler;

public final class ThreadUtils {
    private static Handler mainHandler;
    public static void _init(){
        mainHandler=new Handler();
    }
    public static void fromPost(Runnable r){
        // Starts a separate new thread for every call, with no pooling.
        new Thread(r).start();
    }
    public static void post(Runnable r){
        if(mainHandler!=null) mainHandler.post(r);
    }
    public static void postDelayed(Runnable r,long delay){
        if(mainHandler!=null) mainHandler.postDelayed(r,delay);
    }
    public static void removeCallbacks(Runnable r){
        if(mainHandler!=null) mainHandler.removeCallbacks(r);
    }
}
