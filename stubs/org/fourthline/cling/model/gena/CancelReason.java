// Stand-in for Cling (UPnP/DLNA control-point library, org.fourthline.cling), which no registry serves:
// org.fourthline.cling.model.gena.CancelReason.
package org.fourthline.cling.model.gena;

/**
 * Why a GENA subscription ended.
 */
public enum CancelReason {
    RENEWAL_FAILED,
    DEVICE_WAS_REMOVED
}
