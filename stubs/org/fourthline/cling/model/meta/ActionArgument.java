// Stand-in for Cling (UPnP/DLNA control-point library, org.fourthline.cling), which no registry serves:
// org.fourthline.cling.model.meta.ActionArgument.
package org.fourthline.cling.model.meta;

/**
 * A named input or output argument of an action.
 */
public class ActionArgument {

    private final String name;

    public ActionArgument(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
