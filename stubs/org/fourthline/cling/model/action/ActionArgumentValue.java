// Stand-in for Cling (UPnP/DLNA control-point library, org.fourthline.cling), which no registry serves:
// org.fourthline.cling.model.action.ActionArgumentValue.
package org.fourthline.cling.model.action;

import org.fourthline.cling.model.VariableValue;
import org.fourthline.cling.model.meta.ActionArgument;

/**
 * A value bound to one action argument.
 */
public class ActionArgumentValue extends VariableValue {

    private final ActionArgument argument;

    public ActionArgumentValue(ActionArgument argument, Object value) {
        super(value);
        this.argument = argument;
    }

    public ActionArgument getArgument() {
        return argument;
    }
}
