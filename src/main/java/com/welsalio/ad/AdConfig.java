/*
 * Holds a process-wide list of ad key sets, which callers fill through init and read back through
 * getKeysList. Each AdKey groups one supplier's id and its slot ids for five ad formats, tagged
 * with an AdKeyType whose constants carry a display label.
 */
package com.welsalio.ad;

import java.util.ArrayList;
import java.util.List;

public final class AdConfig {
    /**
     * Static and shared by every caller; it is never cleared, and init appends without checking,
     * so registering the same key twice leaves two entries.
     */
    private static final List<AdKey> keysList = new ArrayList<>();

    public static List<AdKey> getKeysList() {
        // Returns the live list itself, so a change a caller makes to it is seen by every later
        // reader.
        return keysList;
    }

    public static void init(AdKey adKey){
        keysList.add(adKey);
    }

    /**
     * 广告密钥项
     */
    public static class AdKey {

        /**
         * 广告密钥类型
         */
        public AdKeyType keyType;

        /**
         * 广告供应商的ID
         */
        public String suppliersId;

        /**
         * 开屏广告代码位id
         */
        public String splashAdId;

        /**
         * 信息流广告代码位id
         */
        public String infoAdId;

        /**
         * 插屏广告代码位id
         */
        public String insertAdId;

        /**
         * 原生广告代码位id
         */
        public String nativeId;

        /**
         * 激励视频广告代码位id
         */
        public String rewardVideoAdId;

        /**
         * Leaves every field null for callers that assign the public fields one by one.
         */
        public AdKey(){

        }

        public AdKey(AdKeyType keyType,String suppliersId,String splashAdId,String infoAdId,String insertAdId,String nativeId,String rewardVideoAdId){
            this.keyType = keyType;
            this.suppliersId = suppliersId;
            this.splashAdId = splashAdId;
            this.infoAdId = infoAdId;
            this.insertAdId = insertAdId;
            this.nativeId = nativeId;
            this.rewardVideoAdId = rewardVideoAdId;
        }

        @Override
        public String toString() {
            // keyType is not part of the text.
            return "AdKey{" +
                    "suppliersId='" + suppliersId + '\'' +
                    ", splashAdId='" + splashAdId + '\'' +
                    ", infoAdId='" + infoAdId + '\'' +
                    ", insertAdId='" + insertAdId + '\'' +
                    ", nativeId='" + nativeId + '\'' +
                    ", rewardVideoAdId='" + rewardVideoAdId + '\'' +
                    '}';
        }
    }


     public enum AdKeyType{
        AdMoreKey("AdMore"),
        PangolinKey("穿山甲"),
        TencentMoreKey("优量汇"),
        HDLKey("HDL"),;

        public String name;

        AdKeyType(String name){
            this.name = name;
        }

         public String getName() {
             return name;
         }
    }
}
