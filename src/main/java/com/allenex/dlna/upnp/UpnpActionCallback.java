/*
 * Lets subclasses receive an action's output arguments as a map from argument name to value
 * instead of raw argument arrays. The setInput overloads fill the inputs of the wrapped
 * invocation, so they belong before the callback is run. On success every output value is keyed by
 * its argument's name and passed to received together with the invocation.
 */
package com.allenex.dlna.upnp;

import java.util.HashMap;
import java.util.Map;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionArgumentValue;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.types.InvalidValueException;

public abstract class UpnpActionCallback extends ActionCallback {

    public UpnpActionCallback(ActionInvocation actionInvocation) {
        super(actionInvocation);
    }

    @Override
    public void success(ActionInvocation invocation) {
        // Each output argument becomes one map entry; an action with no outputs produces an empty
        // map.
        ActionArgumentValue[] output = invocation.getOutput();
        Map<String, Object> result = new HashMap<>();
        for (ActionArgumentValue argumentValue : output) {
            result.put(argumentValue.getArgument().getName(), argumentValue.getValue());
        }
        received(invocation, result);
    }


    /**
     * Cling checks the value against the named argument's type and may throw InvalidValueException
     * when it does not fit.
     */
    public void setInput(String argumentName, Object value) throws InvalidValueException {
        getActionInvocation().setInput(argumentName, value);
    }

    public void setInput(ActionArgumentValue argumentValue) {
        getActionInvocation().setInput(argumentValue);
    }

    public void setInput(ActionArgumentValue[] argumentValues) {
        getActionInvocation().setInput(argumentValues);
    }

    public abstract void received(ActionInvocation invocation, Map<String, Object> result);
}
