/*
 * Carries an ad failure to OnAdvertisementListener.onError as a code, a message and a flag telling
 * whether the ad format is switched off rather than failing to load.
 */
package com.welsalio.ad;

public  class AdError2 {
    private  String code;
    private  String msg;
    private boolean notEnable;

    /**
     * notEnable stays false here.
     */
    public  AdError2(String code, String msg){
        this.code = code;
        this.msg =msg;
    }

    /**
     * 广告错误
     * @param code 代码
     * @param msg 文本
     * @param notEnable 是否无法使用
     */
    public AdError2(String code,String msg,boolean notEnable){
        this.code = code;
        this.msg =msg;
        this.notEnable = notEnable;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isNotEnable() {
        return notEnable;
    }

    @Override
    public String toString() {
        // notEnable is left out of the text.
        return "ADError{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
