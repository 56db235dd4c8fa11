// Stand-in for Cling (UPnP/DLNA control-point library, org.fourthline.cling), which no registry serves:
// the control point interface.
package org.fourthline.cling.controlpoint;

/**
 * Runs actions and subscriptions against remote services and searches for devices.
 */
public interface ControlPoint {

    void search();

    void execute(ActionCallback callback);

    void execute(SubscriptionCallback callback);
}
