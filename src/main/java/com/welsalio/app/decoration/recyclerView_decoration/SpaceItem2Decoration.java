/*
 * Gives adjacent items in a two-column list a gap of twice the space value.
 */
package com.welsalio.app.decoration.recyclerView_decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class SpaceItem2Decoration extends RecyclerView.ItemDecoration {


    private int space;

    public SpaceItem2Decoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
        // Even positions (left column) get space on their right, and odd positions get it on their
        // left.
        int cnt = parent.getChildAdapterPosition(view) % 2;
        if (cnt==0){
            // 右
            outRect.right=space;
        }else{
            // 左
            outRect.left=space;
        }
    }
}
