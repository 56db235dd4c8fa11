// Stand-in for Cling (UPnP/DLNA control-point library, org.fourthline.cling), which no registry serves:
// org.fourthline.cling.model.VariableValue.
package org.fourthline.cling.model;

/**
 * A value of a UPnP variable or argument.
 */
public class VariableValue {

    private final Object value;

    public VariableValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value == null ? "" : value.toString();
    }
}
