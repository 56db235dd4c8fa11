package com.bytedance.msdk.core.dk.dk.yp;

import com.bytedance.msdk.core.g.g;

/**
 * Load context of a custom full-screen ad: its bidding settings and whether bridge calls leave the main thread.
 */
public class dk_2 {
    public g yp_3;
    private boolean async;

    public dk_2(g settings, boolean async) {
        this.yp_3 = settings;
        this.async = async;
    }

    /** Whether calls into the network run off the caller's thread. */
    public boolean v() {
        return async;
    }
}
