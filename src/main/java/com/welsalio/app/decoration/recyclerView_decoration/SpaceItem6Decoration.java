/*
 * Sets the same horizontal offset on every item of a six-column grid, based on its adapter
 * position.
 */
package com.welsalio.app.decoration.recyclerView_decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class SpaceItem6Decoration extends RecyclerView.ItemDecoration {


    private int space;

    public SpaceItem6Decoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
        final int cnt = parent.getChildAdapterPosition(view);
        // For any position from 0 up, the offset from the row start is 0 to 5, so exactly one
        // branch below matches. Every item then gets space/2 on both sides: a full space between
        // columns and half a space at the outer edges. Example with space 10: position 13 has row
        // start 12, matches the second column, and gets 5 left and 5 right. A position of -1,
        // which RecyclerView returns for NO_POSITION, gives a row start of 0 under Java's division
        // and matches no branch, so no offset is set.
        final int colPutCartIndex = cnt / 6 * 6;
        final int colNoticeIndex = colPutCartIndex + 1;
        final int col3ComIndex = colPutCartIndex + 2;
        final int col4ComIndex = colPutCartIndex + 3;
        final int col5ComIndex = colPutCartIndex + 4;
        final int col6ComIndex = colPutCartIndex + 5;
        final int maxIndex = Math.min(colPutCartIndex + 6 - 1, parent.getAdapter().getItemCount() - 1);
        if (cnt == colPutCartIndex) {
            outRect.left = space /2;
            outRect.right = space/2;
        } else if (cnt == colNoticeIndex) {
            outRect.left = space /2;
            outRect.right = space/2;
        } else if (cnt == col3ComIndex) {
            outRect.left = space /2;
            outRect.right = space/2;
        } else if (cnt == col4ComIndex) {
            outRect.left = space /2;
            outRect.right = space/2;
        }else if (cnt == col5ComIndex) {
            outRect.left = space /2;
            outRect.right = space/2;
        }else if (cnt == col6ComIndex) {
            outRect.left = space /2;
            outRect.right = space/2;
        }
    }
}
