// Stand-in for the Evvitra mediation SDK's slot config handed to a network adapter (cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig).
package cn.evvitra.ad.inland.base.javabean;

public class EvvitraAdapterADConfig {
    public String slotID;
    /** 1 always, 2 Wi-Fi only, other values manual. */
    public int autoPlay;
    public boolean closedVolume;
    public float widthPx;
    public float heightPx;
    public boolean clickBack = true;
    private EvvitraReportMaterialBean reportMaterialBean;
    private String adTitle;
    private String adnMaterialUrl;

    public void setEvvitraReportMaterialBean(EvvitraReportMaterialBean bean) {
        this.reportMaterialBean = bean;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public void setAdnMaterialUrl(String url) {
        this.adnMaterialUrl = url;
    }
}
