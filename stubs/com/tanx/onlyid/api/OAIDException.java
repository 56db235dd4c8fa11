// Stand-in for the Tanx OAID library's com.tanx.onlyid.api.OAIDException (ad-SDK part that no registry serves).
package com.tanx.onlyid.api;

/**
 * The device's OAID could not be read.
 */
public class OAIDException extends RuntimeException {

    public OAIDException(String message) {
        super(message);
    }
}
