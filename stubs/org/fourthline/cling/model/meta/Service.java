// Stand-in for Cling (UPnP/DLNA control-point library, org.fourthline.cling), which no registry serves:
// org.fourthline.cling.model.meta.Service.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.ServiceType;

/**
 * A service of a device (AVTransport, RenderingControl ...), the target of actions and
 * subscriptions.
 */
public class Service {

    private final ServiceType serviceType;

    public Service(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    /**
     * The action of this service with that name.
     */
    public Action getAction(String name) {
        return new Action(name, this);
    }
}
