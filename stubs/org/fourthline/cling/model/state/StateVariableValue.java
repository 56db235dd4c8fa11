// Stand-in for Cling (UPnP/DLNA control-point library, org.fourthline.cling), which no registry serves:
// org.fourthline.cling.model.state.StateVariableValue.
package org.fourthline.cling.model.state;

import org.fourthline.cling.model.VariableValue;

/**
 * The current value of a service's state variable, as delivered in an event.
 */
public class StateVariableValue extends VariableValue {

    public StateVariableValue(Object value) {
        super(value);
    }
}
