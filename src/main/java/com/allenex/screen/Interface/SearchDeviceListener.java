package com.allenex.screen.Interface;

import com.allenex.dlna.moduls.searchdevice.entity.DeviceDisplay;

/**
 * Told of each device that the search finds.
 */
public interface SearchDeviceListener {
    void addDevice(DeviceDisplay device);
}
