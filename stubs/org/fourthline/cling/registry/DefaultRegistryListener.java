// Stand-in for Cling (UPnP/DLNA control-point library, org.fourthline.cling), which no registry serves:
// org.fourthline.cling.registry.DefaultRegistryListener.
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.Device;

/**
 * A registry listener whose callbacks do nothing; subclasses override what they need.
 */
public class DefaultRegistryListener implements RegistryListener {

    @Override
    public void deviceAdded(Registry registry, Device device) {
    }

    @Override
    public void deviceRemoved(Registry registry, Device device) {
    }

    @Override
    public void beforeShutdown(Registry registry) {
    }

    @Override
    public void afterShutdown() {
    }
}
