// Stand-in for the iQiyi SSP ad SDK's banner/native slot (decompiler-renamed class) (com.mcto.sspsdk.a_2).
package com.mcto.sspsdk;

public class a_2 {
    String codeId;
    /**
     * Only codeId and adCount are read in this stub; the SDK also applies channel, autoplay, mute,
     * style and type.
     */
    long channelId;
    QyVideoPlayOption autoPlayPolicy = QyVideoPlayOption.MANUAL;
    boolean mute;
    QyBannerStyle bannerStyle;
    int adType;
    int adCount = 1;

    public static Builder newQyBannerAdSlot() {
        return new Builder();
    }

    public static Builder newQyNativeAdSlot() {
        return new Builder();
    }

    public static class Builder {
        private final a_2 slot = new a_2();

        public Builder codeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder channelId(long channelId) {
            slot.channelId = channelId;
            return this;
        }

        public Builder setAutoPlayPolicy(QyVideoPlayOption policy) {
            slot.autoPlayPolicy = policy;
            return this;
        }

        public Builder isMute(boolean mute) {
            slot.mute = mute;
            return this;
        }

        public Builder bannerStyle(QyBannerStyle style) {
            slot.bannerStyle = style;
            return this;
        }

        public Builder adType(int adType) {
            slot.adType = adType;
            return this;
        }

        public Builder adCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public a_2 build() {
            return slot;
        }
    }
}
