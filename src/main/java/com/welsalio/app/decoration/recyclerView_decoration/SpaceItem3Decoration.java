/*
 * Splits a gap evenly between the columns of a three-column grid, with no offset on the outer
 * edges.
 */
package com.welsalio.app.decoration.recyclerView_decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class SpaceItem3Decoration extends RecyclerView.ItemDecoration {


    private int space;

    public SpaceItem3Decoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
        final int cnt = parent.getChildAdapterPosition(view);
        // Example with space 20: position 7 has row start 6, so it is the middle column and gets
        // 10 on each side. The first and last columns get 10 only on their inner side, so each gap
        // between columns is 20. An odd space such as 21 gives 10 per side.
        final int colPutCartIndex = cnt / 3 * 3;
        final int colNoticeIndex = colPutCartIndex + 1;
        final int maxIndex = Math.min(colPutCartIndex + 3 - 1, parent.getAdapter().getItemCount() - 1);
        if (cnt == colPutCartIndex) {
            outRect.right = space/2;
        } else if (cnt == colNoticeIndex) {
            outRect.left = space /2;
            outRect.right = space/2;
        } else if (cnt == maxIndex) {
            outRect.left = space /2;
        }
    }
}
