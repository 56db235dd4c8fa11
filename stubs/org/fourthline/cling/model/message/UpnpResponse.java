// Stand-in for Cling (UPnP/DLNA control-point library, org.fourthline.cling), which no registry serves:
// org.fourthline.cling.model.message.UpnpResponse.
package org.fourthline.cling.model.message;

/**
 * The HTTP status of a UPnP response.
 */
public class UpnpResponse {

    private final int statusCode;
    private final String statusMessage;

    public UpnpResponse(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public String getResponseDetails() {
        return "(HTTP " + statusCode + ") " + statusMessage;
    }
}
