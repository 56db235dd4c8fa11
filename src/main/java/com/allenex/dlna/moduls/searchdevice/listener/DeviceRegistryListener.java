/*
 * Forwards device additions and removals from the registry to an Android Handler as messages, so
 * they are handled on the thread that owns the Handler's looper. Each device is wrapped in a new
 * DeviceDisplay and sent with what set to 0 when added and 1 when removed. The shutdown callbacks
 * only log.
 */
package com.allenex.dlna.moduls.searchdevice.listener;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.allenex.dlna.moduls.searchdevice.entity.DeviceDisplay;
import com.allenex.dlna.upnp.UpnpRegistryListener;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.registry.Registry;

public class DeviceRegistryListener extends UpnpRegistryListener {

    private Handler handler;

    public DeviceRegistryListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void afterShutdown() {
        Log.i("提示", "afterShutdown");
    }

    @Override
    public void beforeShutdown(Registry registry) {
        Log.i("提示", "beforeShutdown");
    }

    @Override
    public void deviceAdded(Device device) {
        // With no handler the event is dropped without a message.
        if (handler == null) return;
        DeviceDisplay deviceDisplay = new DeviceDisplay(device);
        // Message.obtain takes a pooled message already aimed at this handler, which is why
        // sendToTarget needs no handler argument.
        Message msg = Message.obtain(handler);
        msg.what = 0;
        msg.obj = deviceDisplay;
        msg.sendToTarget();
    }

    @Override
    public void deviceRemoved(Device device) {
        if (handler == null) return;
        Message msg = Message.obtain(handler);
        msg.what = 1;
        // The removal message carries a newly built DeviceDisplay, not the instance that was sent
        // when the device was added.
        msg.obj = new DeviceDisplay(device);
        msg.sendToTarget();
    }
}
