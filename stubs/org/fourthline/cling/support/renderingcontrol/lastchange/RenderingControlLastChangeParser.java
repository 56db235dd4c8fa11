// Stand-in for Cling (UPnP/DLNA control-point library, org.fourthline.cling), which no registry serves:
// org.fourthline.cling.support.renderingcontrol.lastchange.RenderingControlLastChangeParser.
package org.fourthline.cling.support.renderingcontrol.lastchange;

import org.fourthline.cling.support.lastchange.EventedValue;
import org.fourthline.cling.support.lastchange.LastChangeParser;
import org.fourthline.cling.support.model.Channel;
import org.w3c.dom.Element;

/**
 * LastChange parser of the RenderingControl service: Mute and Volume carry their channel.
 */
public class RenderingControlLastChangeParser extends LastChangeParser {

    @Override
    protected EventedValue createValue(String name, Element element) {
        String val = element.getAttribute("val").trim();
        if ("Mute".equals(name)) {
            // Any val but 1, true or yes reads as unmuted; Cling's boolean datatype rejects values
            // other than 1/0, true/false, yes/no.
            boolean mute = "1".equals(val) || "true".equalsIgnoreCase(val) || "yes".equalsIgnoreCase(val);
            return new EventedValue<>(name, new ChannelMute(channel(element), mute));
        }
        if ("Volume".equals(name)) {
            return new EventedValue<>(name, new ChannelVolume(channel(element), Integer.valueOf(val)));
        }
        return super.createValue(name, element);
    }

    private static Channel channel(Element element) {
        String channel = element.getAttribute("channel");
        return channel.isEmpty() ? Channel.Master : Channel.valueOf(channel);
    }
}
