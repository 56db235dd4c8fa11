package com.bytedance.msdk.core.model;

/**
 * Bidding settings of one native network slot.
 */
public class AdNetworkModel {
    /** 0 none, 1 client bidding, 2 server bidding. */
    private int biddingType;
    private boolean reportPriceOnShow;

    public AdNetworkModel(int biddingType, boolean reportPriceOnShow) {
        this.biddingType = biddingType;
        this.reportPriceOnShow = reportPriceOnShow;
    }

    public boolean isClientBidding() {
        return biddingType == 1;
    }

    public boolean isServerBidding() {
        return biddingType == 2;
    }

    public boolean isReportPriceOnShow() {
        return reportPriceOnShow;
    }
}
