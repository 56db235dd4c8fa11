/*
 * Adapts Cling's registry callbacks: the two-argument deviceAdded and deviceRemoved pass only the
 * device on to one-argument hooks that do nothing by default. Every other DefaultRegistryListener
 * callback keeps its inherited behaviour.
 */
package com.allenex.dlna.upnp;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.registry.DefaultRegistryListener;
import org.fourthline.cling.registry.Registry;

/**
 * Registry listener with the registry left out: subclasses override deviceAdded(Device) and
 * deviceRemoved(Device).
 */
public abstract class UpnpRegistryListener extends DefaultRegistryListener {

    @Override
    public void deviceAdded(Registry registry, Device device) {
        deviceAdded(device);
    }

    @Override
    public void deviceRemoved(Registry registry, Device device) {
        deviceRemoved(device);
    }

    public void deviceAdded(Device device) {
    }

    public void deviceRemoved(Device device) {
    }
}
