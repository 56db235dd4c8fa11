/*
 * Splits a gap between the four columns of a grid; the outer edges get no offset.
 */
package com.welsalio.app.decoration.recyclerView_decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class SpaceItem4Decoration extends RecyclerView.ItemDecoration {


    private int space;

    public SpaceItem4Decoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
        final int cnt = parent.getChildAdapterPosition(view);
        // Example: space 15 gives s = 7. Position 6 has row start 4 and is the third column, so it
        // gets 7 on each side. Column one gets only a right offset and column four only a left
        // one, so every gap between columns is 14.
        final int colPutCartIndex = cnt / 4 * 4;
        final int colNoticeIndex = colPutCartIndex + 1;
        final int col3ComIndex = colPutCartIndex + 2;
        final int col4ComIndex = colPutCartIndex + 3;
        final int maxIndex = Math.min(colPutCartIndex + 4 - 1, parent.getAdapter().getItemCount() - 1);
        int s = space/2;
        if (cnt == colPutCartIndex) {
            outRect.right = s;
        } else if (cnt == colNoticeIndex) {
            outRect.right = s;
            outRect.left = s;
        } else if (cnt == col3ComIndex) {
            outRect.right = s;
            outRect.left = s;
        } else if (cnt == col4ComIndex) {
            outRect.left = s;
        }
    }
}
