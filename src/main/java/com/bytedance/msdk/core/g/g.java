package com.bytedance.msdk.core.g;

/**
 * Bidding settings of one network slot: client bidding (hx) or server bidding (vm).
 */
public class g {
    private int biddingType;

    public g(int biddingType) {
        this.biddingType = biddingType;
    }

    /** Client-side bidding: the network reports its price. */
    public boolean hx() {
        return biddingType == 1;
    }

    /** Server-side bidding: the network reports its bidding token. */
    public boolean vm() {
        return biddingType == 2;
    }
}
