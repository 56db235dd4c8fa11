// Stand-in for Cling (UPnP/DLNA control-point library, org.fourthline.cling), which no registry serves:
// org.fourthline.cling.support.lastchange.LastChange.
package org.fourthline.cling.support.lastchange;

import java.util.ArrayList;
import java.util.List;

/**
 * A parsed LastChange event: its InstanceID elements in document order.
 */
public class LastChange {

    private final List<InstanceID> instanceIDs = new ArrayList<>();

    public List<InstanceID> getInstanceIDs() {
        return instanceIDs;
    }
}
