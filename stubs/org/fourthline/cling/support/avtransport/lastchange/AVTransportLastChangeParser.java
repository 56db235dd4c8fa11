// Stand-in for Cling (UPnP/DLNA control-point library, org.fourthline.cling), which no registry serves:
// org.fourthline.cling.support.avtransport.lastchange.AVTransportLastChangeParser.
package org.fourthline.cling.support.avtransport.lastchange;

import org.fourthline.cling.support.lastchange.LastChangeParser;

/**
 * LastChange parser of the AVTransport service: each variable (TransportState, CurrentTrackURI ...)
 * keeps its "val" attribute as text.
 */
public class AVTransportLastChangeParser extends LastChangeParser {
}
