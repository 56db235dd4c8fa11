/*
 * Lists every record SkipVideoDao2 returns in a single-column vertical list, one row per record
 * showing its video name, before time and after time. onCreate sets the layout and creates the
 * NoDataView before initView, which needs it when the list is empty. initView loads the records
 * once into the data field and attaches the inner adapter, which reads that same field for its
 * count and its rows. Nothing reloads the list after creation.
 */
package com.welsalio.app.view.activity.user.module.other_function;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.hjmore.wuyu.R;
import com.welsalio.app.BaseApplication;
import com.welsalio.app.utlis.often.NoDataView;
import com.welsalio.app.utlis.user.SkipVideoDao2;
import com.welsalio.app.view.obj.video.SkipVideo;

import java.util.List;

public class AuthNextActivity extends BaseApplication {
    /**
     * Filled once in initView and read directly by the adapter for both the row count and row
     * binding.
     */
    private List<SkipVideo> data;
    private RecyclerView table;
    private AuthNextAdapter adapter;
    private NoDataView notData;

    private void initView() {
        table = findViewById(R.id.table_content);
        // A staggered grid with one span behaves as a plain vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        table.setLayoutManager(layoutManager);
        data = SkipVideoDao2.getInstance(this).getAll();
        adapter = new AuthNextAdapter();
        table.setAdapter(adapter);
        // An empty result shows the NoDataView placeholder, while the list stays attached with
        // zero rows.
        if (data.size() == 0) notData.show();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_next_layout);
        notData = new NoDataView(this);
        initView();
    }

    public class AuthNextAdapter extends RecyclerView.Adapter<AuthNextAdapter.AuthNextHolder> {


        @NonNull
        @Override
        public AuthNextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AuthNextHolder(LayoutInflater.from(AuthNextActivity.this).inflate(R.layout.auth_next_table_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull AuthNextHolder holder, int position) {
            // Position always lies within data's size because getItemCount reports that size.
            SkipVideo item = data.get(position);
            holder.videoName.setText(item.videoName);
            holder.beforeTime.setText(item.beforeTime);
            holder.afterTime.setText(item.afterTime);

        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.size();
        }

        public class AuthNextHolder extends RecyclerView.ViewHolder {
            TextView videoName, beforeTime, afterTime;

            public AuthNextHolder(@NonNull View itemView) {
                super(itemView);
                videoName = itemView.findViewById(R.id.video_name);
                beforeTime = itemView.findViewById(R.id.before_time);
                afterTime = itemView.findViewById(R.id.after_time);
            }
        }
    }
}
