/*
 * Shows a short toast when this app gains or loses device-administrator rights, so the user sees
 * the result of switching admin access on or off.
 */
package com.welsalio.receiver;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class ScreenOffAdminReceiver extends DeviceAdminReceiver {

    // 显示提示框提供输出
    private void showToast (Context context, String msg) {
        // Every callback below routes through here, which shows the message for the short toast
        // duration using the given context.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDisabled(Context context, Intent intent) {
        // 设备管理不可用
        showToast(context, "设备管理器没有使能");
    }
    @Override
    public void onEnabled(Context context, Intent intent) {
        // 设备管理可用
        showToast(context, "设备管理器使能");
    }


}
