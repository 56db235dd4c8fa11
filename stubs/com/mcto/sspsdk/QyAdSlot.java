// Stand-in for the iQiyi SSP ad SDK's reward video slot (com.mcto.sspsdk.QyAdSlot).
package com.mcto.sspsdk;

public class QyAdSlot {
    String codeId;
    /**
     * Only codeId is read in this stub; the SDK also applies channel, orientation, deeplink and
     * mute.
     */
    long channelId;
    int orientation;
    boolean supportDeeplink;
    boolean mute;

    public static Builder newQyAdSlot() {
        return new Builder();
    }

    public static class Builder {
        private final QyAdSlot slot = new QyAdSlot();

        public Builder codeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder channelId(long channelId) {
            slot.channelId = channelId;
            return this;
        }

        public Builder rewardVideoAdOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public Builder supportDeeplink(boolean support) {
            slot.supportDeeplink = support;
            return this;
        }

        public Builder isMute(boolean mute) {
            slot.mute = mute;
            return this;
        }

        public QyAdSlot build() {
            return slot;
        }
    }
}
