package com.welsalio.app.view.activity.video;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

/**
 * Screen callbacks of the casting layer: the devices found by a browse, and connection changes.
 */
public interface IUIUpdateListener {
    void onUpdateDevices(List<LelinkServiceInfo> deviceList);

    void onConnect(LelinkServiceInfo info);

    void onDisconnect(LelinkServiceInfo info);

    void onBindSuccess();

    void onNetChanged();
}
