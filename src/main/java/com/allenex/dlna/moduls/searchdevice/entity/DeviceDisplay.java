package com.allenex.dlna.moduls.searchdevice.entity;

import org.fourthline.cling.model.meta.Device;

/**
 * A device found by the search, as the device lists show and pick it.
 */
public class DeviceDisplay {

    private final Device device;

    public DeviceDisplay(Device device) {
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }
}
