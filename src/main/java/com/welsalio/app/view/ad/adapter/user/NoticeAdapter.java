/*
 * Supplies a RecyclerView with rows inflated from the notice item layout; the row count is fixed
 * at ten, and binding leaves each row as the layout defines it.
 */
package com.welsalio.app.view.ad.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wuyu.R;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeHolder> {
    private Context context;

    @Override
    public int getItemCount() {
        return 10;
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeHolder holder, int position) {

    }

    @NonNull
    @Override
    public NoticeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating from the parent's context with attach set to false lets RecyclerView add the
        // row itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new NoticeHolder(inflater.inflate(R.layout.notice_item_layout, parent, false));
    }

    public class NoticeHolder extends RecyclerView.ViewHolder {
        public NoticeHolder(@NonNull View itemView) {
            super(itemView);

        }
    }
}
