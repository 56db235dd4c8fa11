// Stand-in for the Evvitra mediation SDK's native ad data as an adapter fills it (cn.evvitra.ad.inland.base.natives.EvvitraNativeAdDataPrivate).
package cn.evvitra.ad.inland.base.natives;

import java.util.ArrayList;

public class EvvitraNativeAdDataPrivate extends EvvitraNativeAdData {
    public void setPrice(int price) {
        this.price = price;
    }

    public void setBrandUrl(String brandUrl) {
        this.brandUrl = brandUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImgList(ArrayList<String> imgList) {
        this.imgList = imgList;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setEvvitraNativeType(int type) {
        this.evvitraNativeType = type;
    }

    public void setInteractionType(int type) {
        this.interactionType = type;
    }

    public void setComplianceInfo(ComplianceInfo info) {
        this.complianceInfo = info;
    }
}
