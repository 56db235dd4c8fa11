/*
 * Turns a rendering-control LastChange event into one RenderingControlInfo for subclasses. The
 * base subscription callback parses the event text with the parser supplied here. It merges the
 * values of every instance into one list and calls onReceive. onReceive keeps master mute, master
 * volume and the preset name list, then hands the filled object to received. Subclasses only
 * implement received.
 */
package com.allenex.dlna.moduls.avtransport.event;

import com.allenex.dlna.moduls.avtransport.entity.RenderingControlInfo;
import com.allenex.dlna.upnp.UpnpSubscriptionCallback;

import java.util.List;

import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.lastchange.EventedValue;
import org.fourthline.cling.support.lastchange.LastChangeParser;
import org.fourthline.cling.support.model.Channel;
import org.fourthline.cling.support.renderingcontrol.lastchange.ChannelMute;
import org.fourthline.cling.support.renderingcontrol.lastchange.ChannelVolume;
import org.fourthline.cling.support.renderingcontrol.lastchange.RenderingControlLastChangeParser;

public abstract class RenderingControlEvent extends UpnpSubscriptionCallback {

    public RenderingControlEvent(Service service) {
        super(service);
    }

    public RenderingControlEvent(Service service, int requestedDurationSeconds) {
        super(service, requestedDurationSeconds);
    }

    /**
     * The base class calls this on every event to decode the LastChange text, and its output is
     * what onReceive type-checks below.
     */
    @Override
    public LastChangeParser getLastChangeParser() {
        return new RenderingControlLastChangeParser();
    }

    @Override
    public void onReceive(List<EventedValue> eventedValues) {
        // One info object collects values from every instance in the list, so if two instances
        // report master volume, the later one in list order wins. Fields never reported keep
        // whatever RenderingControlInfo starts with.
        RenderingControlInfo renderingControlInfo = new RenderingControlInfo();
        for (EventedValue eventedValue : eventedValues) {
            if ("Mute".equals(eventedValue.getName())) {
                Object value = eventedValue.getValue();
                if (value instanceof ChannelMute) {
                    ChannelMute channelMute = (ChannelMute) value;
                    // Only the Master channel is kept; values for any other channel are skipped.
                    if (Channel.Master.equals(channelMute.getChannel())) {
                        renderingControlInfo.setMute(channelMute.getMute());
                    }
                }
            }
            if ("Volume".equals(eventedValue.getName())) {
                Object value = eventedValue.getValue();
                if (value instanceof ChannelVolume) {
                    ChannelVolume channelVolume = (ChannelVolume) value;
                    if (Channel.Master.equals(channelVolume.getChannel())) {
                        renderingControlInfo.setVolume(channelVolume.getVolume());
                    }
                }
            }
            if ("PresetNameList".equals(eventedValue.getName())) {
                renderingControlInfo.setPresetNameList(eventedValue.getValue().toString());
            }
        }
        // This is called once per event even when nothing matched, so received may get an object
        // with no field set.
        received(renderingControlInfo);
    }

    public abstract void received(RenderingControlInfo renderingControlInfo);
}
