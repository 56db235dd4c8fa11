// Stand-in for Cling (UPnP/DLNA control-point library, org.fourthline.cling), which no registry serves:
// a control point without network transport.
package org.fourthline.cling.controlpoint;

/**
 * Searching sends nothing (there is no network transport); actions and subscriptions run their
 * callbacks, which report the failure through the callbacks' own failure methods.
 */
public class ControlPointImpl implements ControlPoint {

    @Override
    public void search() {
    }

    @Override
    public void execute(ActionCallback callback) {
        callback.setControlPoint(this);
        callback.run();
    }

    @Override
    public void execute(SubscriptionCallback callback) {
        callback.setControlPoint(this);
        callback.run();
    }
}
