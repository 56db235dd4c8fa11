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
    private final Executor executor;

    public Service(ServiceType serviceType) {
        this(serviceType, null);
    }

    /**
     * A service of a device in this process, whose actions the executor runs.
     */
    public Service(ServiceType serviceType, Executor executor) {
        this.serviceType = serviceType;
        this.executor = executor;
    }

    /**
     * The runner of this service's actions when its device is in this process, else null.
     */
    public Executor getExecutor() {
        return executor;
    }

    /**
     * Runs an action of a device in this process: reads its inputs, sets its outputs, and throws
     * when the action fails.
     */
    public interface Executor {
        void execute(org.fourthline.cling.model.action.ActionInvocation invocation) throws Exception;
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
