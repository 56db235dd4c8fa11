// Stand-in for NiceSpinner's org.angmarch.views.OnSpinnerItemSelectedListener (library published only on JitPack, not served by any registry).
package org.angmarch.views;

import android.view.View;

/**
 * Told which entry the user picked from a {@link NiceSpinner}.
 */
public interface OnSpinnerItemSelectedListener {

    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
