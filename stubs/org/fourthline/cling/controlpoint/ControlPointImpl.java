// Stand-in for Cling (UPnP/DLNA control-point library, org.fourthline.cling), which no registry serves:
// a control point without network transport.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.registry.Registry;

import standin.tv.StandInRenderer;

/**
 * There is no network transport: a search finds the devices of this process (the stand-in TV,
 * {@link StandInRenderer}) and adds them to the registry; an action of such a device runs in it
 * and succeeds or fails as it answers. Actions of other devices and subscriptions report the
 * failure through the callbacks' own failure methods.
 */
public class ControlPointImpl implements ControlPoint {

    private final Registry registry;

    public ControlPointImpl(Registry registry) {
        this.registry = registry;
    }

    @Override
    public void search() {
        registry.addDevice(StandInRenderer.getInstance().getDevice());
    }

    @Override
    public void execute(ActionCallback callback) {
        callback.setControlPoint(this);
        Service.Executor executor = callback.getActionInvocation().getAction().getService().getExecutor();
        if (executor == null) {
            callback.run();
            return;
        }
        try {
            executor.execute(callback.getActionInvocation());
        } catch (Exception e) {
            callback.failure(callback.getActionInvocation(), null, String.valueOf(e.getMessage()));
            return;
        }
        callback.success(callback.getActionInvocation());
    }

    @Override
    public void execute(SubscriptionCallback callback) {
        callback.setControlPoint(this);
        callback.run();
    }
}
