// Stand-in for AndroidAutoSize's me.jessyan.autosize.onAdaptListener (library not served by any registry).
package me.jessyan.autosize;

import android.app.Activity;

/**
 * Called around each density adaptation; target is the activity or fragment being adapted.
 */
public interface onAdaptListener {

    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
