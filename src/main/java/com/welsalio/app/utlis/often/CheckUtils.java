/*
 * Static checks used across the app. They cover: whether a build class loaded by reflection
 * reports the OS brand "harmony"; whether a user token is stored; whether the device checker
 * reports a non-real device, optionally blocking use with a dialog that ends the process; whether
 * a timestamp falls in the current day, week, month or year; and whether one Version sorts after
 * another. The day, month and year checks format both times with one pattern and compare the text,
 * so they follow the default locale and time zone.
 */
package com.welsalio.app.utlis.often;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.device.id.DeviceChecker;
import com.welsalio.app.api.pojo.obj.Version;
import com.welsalio.app.utlis.SharedPrefUtils;
import com.welsalio.app.view.custom.config.AppConfig;
import com.welsalio.hotfix.tinker.sample.android.util.AppContextHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CheckUtils {
    public static boolean isHarmonyOS() {
        boolean flag = false;
        try {
            // Any failure here (class absent, method missing, invocation error) is swallowed, so
            // the result stays false wherever this class does not exist.
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            // The Class object is passed as the receiver. For a static method the receiver is
            // ignored, and any other outcome throws and is caught above.
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            flag = "harmony".equals(osBrand);
        } catch (Exception e) {}

        return flag;
    }

    public static boolean isLogin() {
        // Logged in means only that a non-empty string is stored under "user_token". A missing key
        // reads as the empty default and gives false.
        String token = SharedPrefUtils.getString( "user_token", "", AppContextHolder.application);
        // 检查token，完成验证
        return !"".equals(token);
    }

    public static boolean isSimulator() {
        DeviceChecker instance = DeviceChecker.INSTANCE;
        boolean ret = !instance.isReal();
        return ret;
    }

    public static boolean isSimulator(Context content) {
        // 检测模拟器
        if (isSimulator() && AppConfig.allowSimulator==0){
            // The dialog is not cancelable, so its button, which kills this process, is the only
            // way out. The method returns true at once without waiting for the tap.
            new AlertDialog.Builder(content).setTitle("提示").setMessage("您当前环境处于模拟器，暂时无法使用该功能，如果您的手机为真机，请联系开发人员进行处理").setCancelable(false).setPositiveButton("确定",  (dialog, which) -> android.os.Process.killProcess(android.os.Process.myPid())).show();
            return true;
        }
        return false;
    }

    public static boolean isThisMonth(long time) {
        return isThisTime(time, "yyyy-MM");
    }

    /**
     * A new formatter is made on each call, so no formatter state is shared. With "yyyy-MM", two
     * times whose text shows the same year and month match whatever their day.
     */
    public static boolean isThisTime(long time, String pattern) {
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String param = sdf.format(date);
        String now = sdf.format(new Date());
        return param.equals(now);
    }

    public static boolean isThisWeek(long time) {
        Calendar calendar = Calendar.getInstance();
        long now = calendar.getTimeInMillis();
        int currentWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        calendar.setTime(new Date(time));
        int paramWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        // Week numbers repeat every year, so the time must also lie within 7 days (604,800,000 ms)
        // of now. For example, the same WEEK_OF_YEAR a year earlier is about 365 days away and
        // fails.
        return currentWeek == paramWeek && Math.abs(now - time) < 7L * 24 * 60 * 60 * 1000;
    }

    public static boolean isThisYear(long time) {
        return isThisTime(time, "yyyy");
    }

    public static boolean isToday(long time) {
        return isThisTime(time, "yyyy-MM-dd");
    }

    public static boolean isVersion(Version newVersions, Version versions) {
        // True only when newVersions sorts strictly after versions by Version.compareTo.
        return (newVersions.compareTo(versions) > 0) && (newVersions.compareTo(versions) != 0);
    }
}
