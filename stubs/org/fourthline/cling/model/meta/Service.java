// Stand-in for Cling (UPnP/DLNA control-point library, org.fourthline.cling), which no registry serves:
// org.fourthline.cling.model.meta.Service.
package org.fourthline.cling.model.meta;

/**
 * A service of a device (AVTransport, RenderingControl ...), the target of actions and
 * subscriptions.
 */
public class Service {
}
