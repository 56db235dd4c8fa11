/*
 * Sets horizontal offsets for items in a three-column grid, based on each item's adapter position.
 */
package com.welsalio.app.decoration.recyclerView_decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class NewSpaceItem3Decoration extends RecyclerView.ItemDecoration {
    private int space;

    public NewSpaceItem3Decoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
        final int cnt = parent.getChildAdapterPosition(view);
        // The start of the item's row of three. Example with space 20: position 4 has start 3 and
        // is the second column, so it gets left 20. Position 5 matches maxIndex and gets right 20.
        // Position 3 gets 10 on each side.
        final int colPutCartIndex = cnt / 3 * 3;
        final int colNoticeIndex = colPutCartIndex + 1;
        // The last index in this row, capped at the adapter's final item so a short last row is
        // handled.
        final int maxIndex = Math.min(colPutCartIndex + 3 - 1, parent.getAdapter().getItemCount() - 1);
        if (cnt == colPutCartIndex) {
            outRect.left = space / 2;
            outRect.right = space / 2;
        } else if (cnt == colNoticeIndex) {
            outRect.left = space;
        } else if (cnt == maxIndex) {
            outRect.right = space;
        }
    }
}
