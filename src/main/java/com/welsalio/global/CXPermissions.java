/*
 * Requests runtime permissions through a chained builder. with sets the context, permission and
 * setRequestCode configure the request, setOnPermissionListener registers the callback, and
 * request either asks the system or answers at once. The system's reply must be routed into the
 * static onRequestPermissionsResult, which splits granted from denied permissions and hands the
 * outcome to the stored listener.
 */
package com.welsalio.global;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared singleton. with() reuses one instance, so the permissions and request code carry over
 * from earlier calls unless set again. The context is let go once request() has used it, and the
 * listener once it has been answered.
 */
public final class CXPermissions {
    private OnPermissionListener listener;
    private static CXPermissions instance;
    private Context context;
    private String[] permissions;
    private int requestCode;

    public interface OnPermissionListener {
        void callBack(int requestCode, List<String> success, boolean allSuccess);
    }

    public static void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                  @NonNull int[] grantResults) {
        // Empty arrays report nothing, and the listener stays registered.
        if (permissions.length > 0 && grantResults.length > 0) {
            List<String> success = new ArrayList<>();
            boolean allSuccess = true;
            // Pairs each permission with the result at the same index; for permissions A and B
            // with results granted and denied, success is [A] and allSuccess is false.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    success.add(permissions[i]);
                } else {
                    allSuccess = false;
                }
            }
            if (instance != null && instance.listener != null) {
                // Answered once: the listener, which holds its screen, is not kept past the answer.
                OnPermissionListener listener = instance.listener;
                instance.listener = null;
                // The listener receives the request code from the system callback, not the stored
                // one.
                listener.callBack(requestCode, success, allSuccess);
            }
        }
    }

    public static CXPermissions with(Context context) {
        if (instance == null)
            instance = new CXPermissions();
        instance.context = context;
        return instance;
    }

    public CXPermissions permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * Context is read and then cleared here, so with() must be called again before each request;
     * it must be an Activity when a prompt is needed.
     */
    public void request() {
        OnPermissionListener listener = this.listener;
        Context context = this.context;
        this.context = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On M and above, null or empty permissions mean nothing is asked, and the listener is
            // neither called nor cleared.
            if (permissions != null && permissions.length > 0) {
                boolean success = true;
                for (int i = 0; i < permissions.length; i++) {
                    // Stops at the first permission not yet granted; a single missing one brings
                    // up a prompt for the whole array.
                    if (context.checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                        success = false;
                        break;
                    }
                }
                if (!success) {
                    // The listener is kept so the static result handler can answer it once the
                    // user responds.
                    ActivityCompat.requestPermissions(((Activity) context), permissions, requestCode);
                } else {
                    this.listener = null;
                    // When everything is already granted, it reports an empty success list with
                    // allSuccess true, unlike the result handler, which lists the granted
                    // permissions.
                    listener.callBack(requestCode, new ArrayList<>(), true);
                }
            }
        } else {
            this.listener = null;
            // Below M, runtime grants do not exist, so the request is answered at once as fully
            // granted.
            listener.callBack(requestCode, new ArrayList<>(), true);
        }
    }

    public CXPermissions setOnPermissionListener(OnPermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public CXPermissions setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
