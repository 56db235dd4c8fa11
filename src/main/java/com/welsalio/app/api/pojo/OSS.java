/*
 * Configuration object holding server addresses, contact and tips text, package and server lists,
 * an upload URL, chat settings and a CA list. Instances get their values through setters or
 * deserialization; otherwise generateDefaultOSS builds one from the class-wide static defaults,
 * which must be assigned before that call or the copied values stay null. Static fields are shared
 * by every instance and are not written when an instance is serialized.
 */
package com.welsalio.app.api.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OSS implements Serializable {
    private String ip_url1;

    private String ip_url2;

    private String ip_url3;

    /**
     * Assigning a static default changes what later generateDefaultOSS calls copy; existing
     * instances keep their values.
     */
    public static transient String default_ip_url3; //默认的接口地址

    public static transient String default_ip_url2; //默认的接口地址

    public static transient String default_ip_url1; //默认的接口地址

    private String contact_us;

    private String chat_id;

    private String chat_server;

    public static transient String default_contact_us;

    /**
     * Stays null unless set, including on instances from generateDefaultOSS.
     */
    private List<CA> ca_list;

    private String tips_text;

    private String tips_url;

    public static transient String default_tips_url;

    private List<String> packages;

    private List<String> servers;

    public static transient String[] default_server;

    private String file_upload_url;

    private String server_name;

    public static transient String default_server_name;

    //是否开启定位，默认0开启
    private int location_enable;

    private String website;

    public static transient String default_website;

    public OSS() {
    }

    /**
     * Copies the current static defaults into a new instance and sets a fixed connection-failure
     * tips text and location_enable 0, which reads as enabled. chat_id, chat_server,
     * file_upload_url and ca_list stay null.
     */
    public static OSS generateDefaultOSS(){
        OSS oss = new OSS();
        oss.setContact_us(default_contact_us);
        oss.setIp_url1(default_ip_url1);
        oss.setIp_url2(default_ip_url2);
        oss.setIp_url3(default_ip_url3);
        oss.tips_text = "服务器连接失败";
        oss.location_enable = 0;
        oss.tips_url = default_tips_url;
        oss.server_name = default_server_name;
        oss.website = default_website;

        // A new list on each call, filled element by element, so later changes to it leave
        // default_server untouched; a null default_server gives an empty list, not null.
        oss.servers = new ArrayList<>();

        if (default_server != null) {
            for (int i = 0; i < default_server.length; i++) {
                oss.servers.add(default_server[i]);
            }
        }

        // Empty rather than null, so callers can iterate it on a fallback instance.
        oss.packages = new ArrayList<>();
        return oss;
    }

    public List<CA> getCa_list() {
        return ca_list;
    }

    public String getChat_id() {
        return chat_id;
    }

    public String getChat_server() {
        return chat_server;
    }

    public String getContact_us() {
        return contact_us;
    }

    public String getFile_upload_url() {
        return file_upload_url;
    }

    public String getIp_url1() {
        return ip_url1;
    }

    public String getIp_url2() {
        return ip_url2;
    }

    public String getIp_url3() {
        return ip_url3;
    }

    public List<String> getPackages() {
        return packages;
    }

    public String getServer_name() {
        return server_name;
    }

    public List<String> getServers() {
        return servers;
    }

    public String getTips_text() {
        return tips_text;
    }

    public String getTips_url() {
        return tips_url;
    }

    public String getWebsite() {
        return website;
    }

    /**
     * Compares with 0: the default 0 gives true, while any other value, such as 1 or -1, gives
     * false.
     */
    public boolean isLocationEnable(){
        return location_enable == 0;
    }

    public void setCa_list(List<CA> ca_list) {
        this.ca_list = ca_list;
    }

    public void setChat_id(String chat_id) {
        this.chat_id = chat_id;
    }

    public void setChat_server(String chat_server) {
        this.chat_server = chat_server;
    }

    public void setContact_us(String contact_us) {
        this.contact_us = contact_us;
    }

    public void setFile_upload_url(String file_upload_url) {
        this.file_upload_url = file_upload_url;
    }

    public void setIp_url1(String ip_url1) {
        this.ip_url1 = ip_url1;
    }

    public void setIp_url2(String ip_url2) {
        this.ip_url2 = ip_url2;
    }

    public void setIp_url3(String ip_url3) {
        this.ip_url3 = ip_url3;
    }

    public void setLocation_enable(int location_enable) {
        this.location_enable = location_enable;
    }

    /**
     * Stores the given list reference as it is, and the getter returns that same list, so the
     * caller and this object share one list.
     */
    public void setPackages(List<String> packages) {
        this.packages = packages;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }

    public void setServers(List<String> servers) {
        this.servers = servers;
    }

    public void setTips_text(String tips_text) {
        this.tips_text = tips_text;
    }

    public void setTips_url(String tips_url) {
        this.tips_url = tips_url;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    @Override
    public String toString() {
        return "OSS{" +
                "ip_url1='" + ip_url1 + '\'' +
                ", ip_url2='" + ip_url2 + '\'' +
                ", ip_url3='" + ip_url3 + '\'' +
                ", contact_us='" + contact_us + '\'' +
                ", tips_text='" + tips_text + '\'' +
                ", tips_url='" + tips_url + '\'' +
                ", packages=" + packages +
                ", servers=" + servers +
                ", file_upload_url='" + file_upload_url + '\'' +
                ", server_name='" + server_name + '\'' +
                ", location_enable=" + location_enable +
                ", website='" + website + '\'' +
                ", chat_id='" + chat_id + '\'' +
                ", chat_server='" + chat_server + '\'' +
                ", ca_list=" + ca_list +
                '}';
    }

    /**
     * Three public string name fields printed by toString; Serializable so it can travel inside an
     * OSS list.
     */
    public static class CA implements Serializable {
        public String common_name;

        public String organization_name;

        public String organizational_unit;

        @Override
        public String toString() {
            return "CA{" +
                    "common_name='" + common_name + '\'' +
                    ", organization_name='" + organization_name + '\'' +
                    ", organizational_unit='" + organizational_unit + '\'' +
                    '}';
        }
    }
}
