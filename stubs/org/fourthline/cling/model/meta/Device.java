// Stand-in for Cling (UPnP/DLNA control-point library, org.fourthline.cling), which no registry serves:
// org.fourthline.cling.model.meta.Device.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.DeviceType;

/**
 * A UPnP device known to the registry.
 */
public class Device {

    private final DeviceType type;

    public Device(DeviceType type) {
        this.type = type;
    }

    public DeviceType getType() {
        return type;
    }
}
