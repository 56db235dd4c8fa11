// Stand-in for the Evvitra mediation SDK's report of a loaded ad's material (cn.evvitra.ad.inland.base.javabean.EvvitraReportMaterialBean).
package cn.evvitra.ad.inland.base.javabean;

public class EvvitraReportMaterialBean {
    private String s_price;
    private String title;
    private String descripition;
    private String img_url;

    public void setS_price(String s_price) {
        this.s_price = s_price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescripition(String descripition) {
        this.descripition = descripition;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
