/*
 * Defines the base view for a media control overlay: a RelativeLayout whose subclasses implement
 * the playback lifecycle callbacks from prepare through release, plus error reporting. The only
 * shared state is the stop-cast listener, which is set through setOnUserStopCastListener and kept
 * protected so subclasses can invoke it.
 */
package com.welsalio.app.view.activity.video.listener;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class AbsMediaController extends RelativeLayout {
     /**
      * Stays null until setOnUserStopCastListener is called, so subclasses must handle the unset
      * case.
      */
     protected  OnUserStopCastListener stopCastListener;
    public AbsMediaController(Context context) {
        super(context);
    }

    public AbsMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     *  窗口准备
     * */
    public  abstract void prepare() ;
    /**
     *  准备完成
     * */
    public  abstract  void onPrepared();

    /**
     *  窗口恢复
     * */
    public  abstract  void start();

    /**
     *  窗口暂停
     * */
    public  abstract  void pause();

    /**
     *  窗口停止
     * */
    public  abstract  void stop();

    /**
     *  发生错误
     * @param  code 错误代码
     * @param  extra 附加信息
     * */
    public  abstract  void onError(int code ,int extra);

    /**
     *  窗口释放
     * */
    public  abstract  void release() ;

    /**
     * Replaces any earlier listener, and a null argument leaves stopCastListener null.
     */
    public void setOnUserStopCastListener(OnUserStopCastListener mOnUserStopCastListener ) {
        this.stopCastListener = mOnUserStopCastListener;
    }
}
