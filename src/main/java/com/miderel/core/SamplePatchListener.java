/*
 * Adds three gates after Tinker's patch check: a PatchRecoverChecker call with 60 MB and the app's
 * heap class, a try limit per patch MD5, and a readable package meta.
 */
package com.miderel.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.miderel.util.PatchRecoverChecker;
import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import java.io.File;

public class SamplePatchListener extends DefaultPatchListener {
    private final int memoryClassMb;

    public SamplePatchListener(Context context) {
        super(context);
        memoryClassMb = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
    }

    /**
     * 补丁的检查结果在此处返回
     */
    @Override
    public int patchCheck(String path, String patchMd5) {

        File patchFile = new File(path);

        // Each later gate runs only while the code is 0, so the first failure wins; a patch
        // passing the base check with three recorded tries gets -23.
        int returnCode = super.patchCheck(path, patchMd5);

        // 60MB
        if (returnCode == 0) {
            returnCode = PatchRecoverChecker.checkForPatchRecover(62914560L, memoryClassMb);
        }

        if (returnCode == 0) {
            SharedPreferences sp = context.getSharedPreferences("tinker_share_config", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
            // The count is only read here, keyed by patch MD5; a missing key counts as 0, so 2
            // passes and 3 fails.
            int tryCount = sp.getInt(patchMd5, 0);
            // 同一补丁的尝试次数达到上限
            if (tryCount >= 3) {
                returnCode = -23;
            }
        }

        // 这个补丁是可用的否
        if (returnCode == 0) {
            if (null == ShareTinkerInternals.fastGetPatchPackageMeta(patchFile)) {
                returnCode = -24;
            }
        }
        return returnCode;
    }
}
