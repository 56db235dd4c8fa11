// Stand-in for AndroidAutoSize's me.jessyan.autosize.external.ExternalAdaptManager (library not served by any registry).
package me.jessyan.autosize.external;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the third-party activity classes that must keep the system density.
 */
public class ExternalAdaptManager {

    private final List<String> cancelAdaptList = new ArrayList<>();

    /**
     * Excludes the given activity (or other target) class from adaptation.
     */
    public synchronized ExternalAdaptManager addCancelAdaptOfActivity(Class<?> targetClass) {
        if (targetClass != null && !cancelAdaptList.contains(targetClass.getCanonicalName())) {
            cancelAdaptList.add(targetClass.getCanonicalName());
        }
        return this;
    }

    public synchronized boolean isCancelAdapt(Class<?> targetClass) {
        return targetClass != null && cancelAdaptList.contains(targetClass.getCanonicalName());
    }
}
