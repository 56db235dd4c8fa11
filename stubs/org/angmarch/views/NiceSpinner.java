// Stand-in for NiceSpinner (org.angmarch.views, a spinner widget published only on JitPack, not served by any registry).
package org.angmarch.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A text view showing the selected entry; a tap opens a drop-down list of the entries.
 */
public class NiceSpinner extends AppCompatTextView {

    private final List<Object> items = new ArrayList<>();
    private OnSpinnerItemSelectedListener onSpinnerItemSelectedListener;
    private ListPopupWindow popupWindow;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> showDropDown());
    }

    /**
     * Sets the entries and selects the first one.
     */
    public <T> void attachDataSource(List<T> list) {
        items.clear();
        items.addAll(list);
        setText(items.isEmpty() ? "" : String.valueOf(items.get(0)));
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        onSpinnerItemSelectedListener = listener;
    }

    private void showDropDown() {
        if (items.isEmpty()) {
            return;
        }
        popupWindow = new ListPopupWindow(getContext());
        popupWindow.setAnchorView(this);
        popupWindow.setModal(true);
        popupWindow.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        popupWindow.setOnItemClickListener((parent, view, position, id) -> {
            setText(String.valueOf(items.get(position)));
            popupWindow.dismiss();
            if (onSpinnerItemSelectedListener != null) {
                onSpinnerItemSelectedListener.onItemSelected(this, view, position, id);
            }
        });
        popupWindow.show();
    }
}
