package com.miderel.util;

import android.os.Environment;
import android.os.StatFs;

import com.tencent.tinker.loader.shareutil.ShareConstants;

/**
 * Checks that the device can take a patch before Tinker starts on it.
 */
public final class PatchRecoverChecker {
    /** Not enough free internal storage. */
    private static final int ERROR_PATCH_ROM_SPACE = -21;
    /** The app's heap is too small to apply a patch. */
    private static final int ERROR_PATCH_MEMORY_LIMIT = -22;
    /** Smallest heap, in MB, that patching needs. */
    private static final int MIN_MEMORY_HEAP_SIZE = 45;

    /**
     * Returns 0 when the heap limit reaches MIN_MEMORY_HEAP_SIZE and the data partition has more than roomSize bytes
     * free, otherwise the error code of the first check that fails.
     */
    public static int checkForPatchRecover(long roomSize, int maxMemory) {
        if (maxMemory < MIN_MEMORY_HEAP_SIZE) {
            return ERROR_PATCH_MEMORY_LIMIT;
        }
        if (new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes() <= roomSize) {
            return ERROR_PATCH_ROM_SPACE;
        }
        return ShareConstants.ERROR_PATCH_OK;
    }
}
