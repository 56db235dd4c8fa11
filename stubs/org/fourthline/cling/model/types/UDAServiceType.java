// Stand-in for Cling (UPnP/DLNA control-point library, org.fourthline.cling), which no registry serves:
// org.fourthline.cling.model.types.UDAServiceType.
package org.fourthline.cling.model.types;

/**
 * A standard (schemas-upnp-org) service type, version 1.
 */
public class UDAServiceType extends ServiceType {

    public UDAServiceType(String type) {
        super("schemas-upnp-org", type, 1);
    }
}
