// Stand-in for Cling (UPnP/DLNA control-point library, org.fourthline.cling), which no registry serves:
// org.fourthline.cling.support.lastchange.InstanceID.
package org.fourthline.cling.support.lastchange;

import java.util.ArrayList;
import java.util.List;

/**
 * The values a LastChange event reports for one service instance.
 */
public class InstanceID {

    private final long id;
    private final List<EventedValue> values = new ArrayList<>();

    public InstanceID(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public List<EventedValue> getValues() {
        return values;
    }
}
