/*
 * Handles the result reported by the Tinker patch service. It stops the patch process, loads the
 * local patch record, and marks it as loaded (state 1) or failed (state -1). It then reports the
 * outcome to the server, raises notice 3 or 4, and saves the record for both outcomes.
 */
package com.miderel.service;

import com.miderel.api.HotfixServerUtils;
import com.miderel.core.HotfixManagerImpl;
import com.miderel.util.ParamsBuilder;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.util.TinkerServiceInternals;
import com.tencent.tinker.loader.LocalPatchManager;
import com.tencent.tinker.loader.app.LocalPatchInfo;

public class SampleResultService extends DefaultTinkerResultService {
    @Override
    public void onPatchResult(final PatchResult result) {
        if (null == result) {
            return;
        }
        //kill tinker的补丁进程
        TinkerServiceInternals.killTinkerPatchServiceProcess(getApplicationContext());
        LocalPatchManager.removePatchDir(getApplicationContext());
        // When no stored record is found, the in-memory record of the loading patch is used so its
        // state can still be saved.
        LocalPatchInfo currentLoadingPatchInfo = LocalPatchManager.getPatchInfo(getApplicationContext());
        if (currentLoadingPatchInfo == null) {
            currentLoadingPatchInfo = LocalPatchManager.currentLoadingPatchInfo;
        }
        if (result.isSuccess) {
            currentLoadingPatchInfo.state = 1;
            //发送通知，提示补丁加载成功
            HotfixManagerImpl.INSTANCE.notice(3, "补丁加载成功！", new ParamsBuilder().build());
            HotfixServerUtils.requestPatchStat(currentLoadingPatchInfo.version, "LoadingSuccessful", "", getApplicationContext());
        } else {
            currentLoadingPatchInfo.state = -1;
            // The failure report carries the stored patch error, while the notice carries the
            // exception message or the text "null".
            HotfixServerUtils.requestPatchStat(currentLoadingPatchInfo.version, "LoadFail", LocalPatchManager.getPatchError(getApplicationContext()), getApplicationContext());
            //发送通知，提示补丁加载失败
            HotfixManagerImpl.INSTANCE.notice(4, "补丁加载失败！", new ParamsBuilder().put("msg", result.e != null ? result.e.getMessage() : "null").build());
            LocalPatchManager.clearPatchRetainPatchInfo(getApplicationContext());
        }
        // Runs after either branch has set state, so the saved record always reflects this result.
        LocalPatchManager.saveLocalPatchInfo(getApplicationContext(), currentLoadingPatchInfo);
    }


}
