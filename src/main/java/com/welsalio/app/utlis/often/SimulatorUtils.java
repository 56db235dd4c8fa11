package com.welsalio.app.utlis.often;

import android.content.Context;

/**
 * Emulator check of the share screens; the same check as {@link CheckUtils#isSimulator(Context)}.
 */
public final class SimulatorUtils {

    private SimulatorUtils() {
    }

    /**
     * True on an emulator that the configuration does not allow; the user is told so.
     */
    public static boolean isSimulator(Context context) {
        return CheckUtils.isSimulator(context);
    }
}
