package com.welsalio.app.view.webview.demo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wuyu.R;
import com.welsalio.app.utlis.often.MiscUtils;

import java.util.List;

public class MyTestAdapter extends RecyclerView.Adapter<MyTestAdapter.MyViewHolder> {
    private Context context;
    /**
     * Holds the caller's list itself; the owner mutates it and must call notify for changes to
     * show.
     */
    private List<String> stringList;

    public MyTestAdapter(List<String> stringList) {
        this.stringList = stringList;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return stringList == null ? 0 : stringList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Captured per row, so each click copies the text bound at that moment.
        String str = stringList.get(position);
        holder.tv1.setText(str);
        holder.tv1.setOnClickListener(v -> {
            MiscUtils.setClipboard(context, str);
            Toast.makeText(context,
                    "已复制",
                    Toast.LENGTH_SHORT).show();
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The only place context is set. Views are created before any bind, so click handlers in
        // onBindViewHolder see it set.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.activity_webview_list_item, null);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv1;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv1 = itemView.findViewById(butterknife.R.id.text);
        }
    }
}
