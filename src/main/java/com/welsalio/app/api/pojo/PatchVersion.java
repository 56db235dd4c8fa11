/*
 * Plain holder with public fields and no logic of its own.
 */
package com.welsalio.app.api.pojo;

/**
 * 服务器端的补丁数据
 */
public class PatchVersion {
    public String plat_form;
    //sdk版本号
    public int sdk_version;
    //补丁程序版本号
    public String version;
    //下载地址
    public String url;
    //状态
    public int state;
    public String patch_id;
}
