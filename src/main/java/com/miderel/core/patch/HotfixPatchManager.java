/*
 * Contract for fetching and installing new patches and for clearing installed ones.
 */
package com.miderel.core.patch;

public interface HotfixPatchManager {

    void queryAndLoadNewPatch();

    void cleanPatches();
}
