package com.welsalio.app.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.welsalio.app.AppConfig;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.RetrofitClientFactory;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.OSS;
import com.welsalio.app.api.pojo.location.Location;
import com.welsalio.app.api.pojo.obj.BackstageConfig;
import com.welsalio.app.utlis.SharedPrefUtils;
import com.welsalio.location.LocationInfo;
import com.welsalio.location.LocationInfoRegistry;

import java.util.ArrayList;
import java.util.List;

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
     * Requests the OSS config from the app's server.
     */
    public void requestOSS(RequestOSSCallBack callBack) {
        RetrofitClientFactory.create(NetWorkService.class).requestOSS().enqueue(new ResultCallback<OSS>() {
            @Override
            public void success(OSS data) {
                logBuffer.append("OSS：获取成功\n");
                callBack.onSuccess(data);
            }

            @Override
            public void error(String msg) {
                callBack.onFailed(msg);
            }
        });
    }

    /**
     * Requests the backstage config from the OSS config's servers in turn: a server that fails
     * hands over to the next one (serverChange), the one that answers becomes the app's server
     * (kept as "current_server_url"), and when none answers the failure is reported.
     */
    public void requestMacCms(OSS oss) {
        List<String> servers = new ArrayList<>();
        if (oss != null && oss.getServers() != null) {
            servers.addAll(oss.getServers());
        }
        if (servers.isEmpty()) {
            servers.add(AppConfig.localServerUrl);
        }
        requestMacCms(servers, 0);
    }

    private void requestMacCms(List<String> servers, int index) {
        String server = servers.get(index);
        RetrofitClientFactory.create(NetWorkService.class, server).requestConfig().enqueue(new ResultCallback<BackstageConfig>() {
            @Override
            public void success(BackstageConfig data) {
                AppConfig.localServerUrl = server;
                SharedPrefUtils.putString("current_server_url", server, context);
                macCmsCallBack.onSuccess(data);
            }

            @Override
            public void error(String msg) {
                logBuffer.append(server).append("：").append(msg).append("\n");
                if (index + 1 < servers.size()) {
                    macCmsCallBack.serverChange(index + 1, "api.php/settings/config", servers.get(index + 1));
                    requestMacCms(servers, index + 1);
                } else {
                    macCmsCallBack.onFailed(msg, false);
                }
            }
        });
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
        obtainLocation(0);
    }

    /**
     * The location providers in the order they are asked: the app's own servers (the OSS config's
     * ip_url1..3) first, AMap last.
     */
    private static final String[] LOCATION_PROVIDERS = {"PURE", "SERVER", "vivo", "GAO_DE"};

    /**
     * Asks the provider at index; a provider that fails hands over to the next one, and only when
     * none answers is the failure reported.
     */
    private void obtainLocation(int index) {
        LocationInfoRegistry.getLocationInfo(LOCATION_PROVIDERS[index]).obtainLocation(context, new LocationInfo.OnLocationListener() {
            @Override
            public void onSuccess(Location location) {
                logBuffer.append("定位：").append(location.province).append(location.city).append("\n");
            }

            @Override
            public void onError(String msg) {
                logBuffer.append(msg).append("\n");
                if (index + 1 < LOCATION_PROVIDERS.length) {
                    obtainLocation(index + 1);
                } else {
                    macCmsCallBack.onFailed(msg, true);
                }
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
