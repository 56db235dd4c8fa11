// Stand-in for Cling (UPnP/DLNA control-point library, org.fourthline.cling), which no registry serves:
// org.fourthline.cling.model.gena.GENASubscription.
package org.fourthline.cling.model.gena;

import java.util.LinkedHashMap;
import java.util.Map;

import org.fourthline.cling.model.state.StateVariableValue;

/**
 * An event subscription; holds the variable values of the last event received, by name.
 */
public class GENASubscription {

    private final Map<String, StateVariableValue> currentValues = new LinkedHashMap<>();

    public Map<String, StateVariableValue> getCurrentValues() {
        return currentValues;
    }
}
