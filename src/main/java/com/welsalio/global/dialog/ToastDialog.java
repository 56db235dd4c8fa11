/*
 * Builds a toast from an inflated custom layout and shows it at the bottom of the screen, offset
 * 20 dp upward. Build creates the instance with a context, setLayout and setDuration fill it in,
 * and build returns that same instance. Each show call creates a fresh Toast from the stored view
 * and duration.
 */
package com.welsalio.global.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ToastDialog {
    private View view;
    /**
     * Stays 0, which equals Toast.LENGTH_SHORT, when setDuration is not called.
     */
    private int duration;
    private Context context;

    private ToastDialog(){

    }
   private  ToastDialog(Context context){
        this.context = context;
    }


    public void show(){
        Toast toast = new Toast(context);
        // 设置Toast显示时间
        toast.setDuration(duration);
        //设置Toast显示视图
        toast.setView(view);
        //Toast的显示位置
        toast.setGravity(Gravity.BOTTOM, 0, AutoSizeUtils.dp2px(context,20f));
        toast.show();
    }

     public static class Build{
        private ToastDialog dialog;

        public Build(Context context){
            dialog = new ToastDialog(context);
        }

        public ToastDialog build(){
            return dialog;
        }

        public Build setDuration(int duration){
            dialog.duration = duration;
            return this;
        }

        public Build setLayout(int id){
            // Inflated with no parent, so the root layout params of the layout are not applied.
            View view = LayoutInflater.from(dialog.context).inflate(id,null);
            dialog.view = view;
            return this;
        }
    }
}
