package com.allenex.dlna;

import android.app.Application;

import com.allenex.dlna.moduls.searchdevice.entity.DeviceDisplay;
import com.allenex.dlna.upnp.UpnpServiceBiz;

/**
 * Entry point of the DLNA casting library: initialised once from the application, it starts the
 * UPnP control point that device search and media control use.
 */
public final class DLNALibrary {

    private static final DLNALibrary INSTANCE = new DLNALibrary();

    private Application application;

    /**
     * The render device picked for casting, or null.
     */
    private volatile DeviceDisplay deviceDisplay;

    private DLNALibrary() {
    }

    public static DLNALibrary getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the application and opens the UPnP service; a second call does nothing.
     */
    public synchronized void init(Application application) {
        if (this.application != null) {
            return;
        }
        this.application = application;
        UpnpServiceBiz.newInstance().openUpnpService(application);
    }

    public DeviceDisplay getDeviceDisplay() {
        return deviceDisplay;
    }

    public void setDeviceDisplay(DeviceDisplay deviceDisplay) {
        this.deviceDisplay = deviceDisplay;
    }
}
