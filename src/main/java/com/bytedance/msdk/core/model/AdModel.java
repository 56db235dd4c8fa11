package com.bytedance.msdk.core.model;

/**
 * Bidding and show settings of one network slot.
 */
public class AdModel {
    /** 0 none, 1 client bidding, 2 server bidding. */
    private int biddingType;
    private boolean ecpmOnShow;
    private int showType;

    public AdModel(int biddingType, boolean ecpmOnShow, int showType) {
        this.biddingType = biddingType;
        this.ecpmOnShow = ecpmOnShow;
        this.showType = showType;
    }

    public boolean isClientBidding() {
        return biddingType == 1;
    }

    public boolean isBidding() {
        return isClientBidding();
    }

    public boolean isServerBidding() {
        return biddingType == 2;
    }

    public boolean needExtraInfo() {
        return isServerBidding();
    }

    public boolean needEcpmOnShow() {
        return ecpmOnShow;
    }

    /** 0 or 1: the view goes to the network; 2: the network attaches to the decor view. */
    public int getShowType() {
        return showType;
    }
}
