package com.allenex.dlna.upnp;

import android.content.Context;

import org.fourthline.cling.UpnpService;
import org.fourthline.cling.UpnpServiceImpl;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.RegistryListener;

/**
 * Owns the one UPnP service of the process: opens it, passes registry listeners to it and
 * shuts it down. Despite its name, newInstance() returns the same object every time.
 */
public final class UpnpServiceBiz {

    private static final UpnpServiceBiz INSTANCE = new UpnpServiceBiz();

    private UpnpService upnpService;

    private UpnpServiceBiz() {
    }

    public static UpnpServiceBiz newInstance() {
        return INSTANCE;
    }

    /**
     * Starts the UPnP service if it is not running, and searches for devices.
     */
    public synchronized void openUpnpService(Context context) {
        if (upnpService == null) {
            upnpService = new UpnpServiceImpl();
            upnpService.getControlPoint().search();
        }
    }

    /**
     * Shuts the service down; registry listeners get beforeShutdown and afterShutdown.
     */
    public synchronized void closeUpnpService(Context context) {
        if (upnpService != null) {
            upnpService.shutdown();
            upnpService = null;
        }
    }

    /**
     * Adds a listener for devices coming and going, opening the service if it was closed.
     */
    public synchronized void addListener(RegistryListener listener) {
        openUpnpService(null);
        upnpService.getRegistry().addListener(listener);
    }

    /**
     * The control point that runs actions and subscriptions, opening the service if it was closed.
     */
    public synchronized ControlPoint getControlPoint() {
        openUpnpService(null);
        return upnpService.getControlPoint();
    }

    public synchronized void removeListener(RegistryListener listener) {
        if (upnpService != null) {
            upnpService.getRegistry().removeListener(listener);
        }
    }
}
