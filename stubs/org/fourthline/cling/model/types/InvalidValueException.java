// Stand-in for Cling (UPnP/DLNA control-point library, org.fourthline.cling), which no registry serves:
// org.fourthline.cling.model.types.InvalidValueException.
package org.fourthline.cling.model.types;

/**
 * Thrown when a value does not fit the argument or variable it is set on.
 */
public class InvalidValueException extends Exception {

    public InvalidValueException(String message) {
        super(message);
    }
}
