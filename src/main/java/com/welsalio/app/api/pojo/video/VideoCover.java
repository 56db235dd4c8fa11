package com.welsalio.app.api.pojo.video;

import java.io.Serializable;

/**
 * A cover (mosaic) over the picture of a play source, given for landscape (h_*) and portrait
 * (v_*) layout.
 */
public class VideoCover implements Serializable {
    /**
     * Id of the play source it applies to.
     */
    public String player;
    public String type;
    public String transparent;
    public String h_left;
    public String h_top;
    public String h_right;
    public String h_bottom;
    public String h_width;
    public String h_height;
    public String v_left;
    public String v_top;
    public String v_right;
    public String v_bottom;
    public String v_width;
    public String v_height;
}
