package com.welsalio.app.api.pojo.obj;

/**
 * Description of a hotfix patch.
 */
public class HotfixPatchInfo {
    public String remark;
    public String create_time;
}
