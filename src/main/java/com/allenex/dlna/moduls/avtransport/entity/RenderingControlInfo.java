/*
 * Plain holder built from one RenderingControl event and sent to MediaEventBiz's handler as what
 * 1. Its fields stay false, 0 and null until they are set.
 */
package com.allenex.dlna.moduls.avtransport.entity;

/**
 * Volume, mute and preset names of a render device, from one RenderingControl event.
 */
public class RenderingControlInfo {

    private boolean mute;
    /**
     * MediaControlBiz sets volume in the range 0-100.
     */
    private int volume;
    private String presetNameList;

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public String getPresetNameList() {
        return presetNameList;
    }

    public void setPresetNameList(String presetNameList) {
        this.presetNameList = presetNameList;
    }
}
