package com.welsalio.app.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.welsalio.app.api.pojo.OSS;
import com.welsalio.app.api.pojo.location.Location;
import com.welsalio.app.api.pojo.obj.BackstageConfig;
import com.welsalio.location.LocationInfo;
import com.welsalio.location.LocationInfoRegistry;

/**
 * 灰度处理: the splash screen's start-up remote configuration. It gets the OSS config and the
 * backstage (MacCMS) config for the splash screen, whose callbacks take the results, and makes the
 * location mandatory where the OSS config switches it on. It also keeps the start-up log that the
 * ad proxy writes to.
 */
public class GrayscaleHandler {
    /**
     * Start-up and ad log, one message a line; written from callbacks on any thread.
     */
    public static final StringBuffer logBuffer = new StringBuffer();

    private final Context context;
    private final RequestMacCmsCallBack macCmsCallBack;

    public GrayscaleHandler(Context context, RequestMacCmsCallBack macCmsCallBack) {
        this.context = context;
        this.macCmsCallBack = macCmsCallBack;
    }

    /**
     * When the OSS config switches the location on, the start cannot go on without it: a missing
     * location permission is reported (onUnPermission) so that the splash screen asks for it and
     * comes back here; otherwise the location is looked up, and a failed lookup is a hard failure.
     */
    public void mandatoryLocation(OSS oss) {
        if (oss == null || !oss.isLocationEnable()) {
            return;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            macCmsCallBack.onUnPermission();
            return;
        }
        LocationInfoRegistry.getLocationInfo("GAO_DE").obtainLocation(context, new LocationInfo.OnLocationListener() {
            @Override
            public void onSuccess(Location location) {
                logBuffer.append("定位：").append(location.province).append(location.city).append("\n");
            }

            @Override
            public void onError(String msg) {
                logBuffer.append(msg).append("\n");
                macCmsCallBack.onFailed(msg, true);
            }
        });
    }

    /**
     * Result of the OSS config request.
     */
    public interface RequestOSSCallBack {
        void onSuccess(OSS oss);

        void onFailed(Object error);
    }

    /**
     * Result of the backstage config request: the config, a failure (hardFailure: the start cannot
     * go on), a missing permission, or a switch to another server.
     */
    public interface RequestMacCmsCallBack {
        void onSuccess(BackstageConfig backstageConfig);

        void onFailed(Object error, boolean hardFailure);

        void onUnPermission();

        void serverChange(int our, String position, String server);
    }
}
