// Stand-in for Cling (UPnP/DLNA control-point library, org.fourthline.cling), which no registry serves:
// org.fourthline.cling.registry.Registry.
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.Device;

/**
 * The devices known to the stack, and the listeners told when they come and go.
 */
public interface Registry {

    void addListener(RegistryListener listener);

    void removeListener(RegistryListener listener);

    /**
     * Adds a device (as discovery would) and tells the listeners.
     */
    void addDevice(Device device);

    boolean removeDevice(Device device);

    void shutdown();
}
