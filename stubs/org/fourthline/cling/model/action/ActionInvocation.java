// Stand-in for Cling (UPnP/DLNA control-point library, org.fourthline.cling), which no registry serves:
// org.fourthline.cling.model.action.ActionInvocation.
package org.fourthline.cling.model.action;

import java.util.LinkedHashMap;
import java.util.Map;

import org.fourthline.cling.model.meta.Action;
import org.fourthline.cling.model.meta.ActionArgument;
import org.fourthline.cling.model.types.InvalidValueException;

/**
 * One call of an action: the input values set before it runs and the output values it returned.
 */
public class ActionInvocation {

    private final Action action;
    private final Map<String, ActionArgumentValue> input = new LinkedHashMap<>();
    private final Map<String, ActionArgumentValue> output = new LinkedHashMap<>();

    public ActionInvocation(Action action) {
        this.action = action;
    }

    public Action getAction() {
        return action;
    }

    public void setInput(String argumentName, Object value) throws InvalidValueException {
        if (argumentName == null) {
            throw new InvalidValueException("Argument name is null");
        }
        setInput(new ActionArgumentValue(new ActionArgument(argumentName), value));
    }

    public void setInput(ActionArgumentValue value) {
        input.put(value.getArgument().getName(), value);
    }

    public void setInput(ActionArgumentValue[] values) {
        for (ActionArgumentValue value : values) {
            setInput(value);
        }
    }

    /**
     * The value of an input argument, or null when it was not set.
     */
    public Object getInputValue(String argumentName) {
        ActionArgumentValue value = input.get(argumentName);
        return value == null ? null : value.getValue();
    }

    public void setOutput(String argumentName, Object value) {
        output.put(argumentName, new ActionArgumentValue(new ActionArgument(argumentName), value));
    }

    public ActionArgumentValue[] getOutput() {
        return output.values().toArray(new ActionArgumentValue[0]);
    }
}
