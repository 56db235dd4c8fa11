/*
 * Shows a points-record screen. onCreate inflates the layout, makes the exit control close the
 * screen and prepares a no-data view with its message, then calls init. init gives the list a
 * vertical linear layout manager and then calls request. IntegralRecordAdapter turns each
 * PointsRecord into one table row showing its id, type, formatted time and points. Its holder
 * keeps the four TextViews so each bind skips the view lookups.
 */
package com.welsalio.app.view.activity.user.module.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wuyu.R;
import com.welsalio.app.BaseApplication;
import com.welsalio.app.api.pojo.user.PointsRecord;
import com.welsalio.app.utlis.often.NoDataView;
import com.welsalio.app.utlis.user.TimeFormatUtils;

import java.util.List;

public class IntegralRecordActivity extends BaseApplication {

    /**
     * Placeholder for when there are no records; it is built in onCreate before init, so it exists
     * before request runs.
     */
    private NoDataView notData;
    private RecyclerView tableContent;
    private IntegralRecordAdapter adapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.integral_record_layout);
        findViewById(R.id.exit).setOnClickListener(v -> finish());
        notData = new NoDataView(this);
        notData.setText("该账号未有收入记录");
        init();
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated layout; the layout
     * manager is set before request so the list can lay out rows once it has an adapter.
     */
    private void init(){
        tableContent = findViewById(R.id.table_content);
        tableContent.setLayoutManager(new LinearLayoutManager(this));

        request();
    }

    private void request(){

    }

    public class IntegralRecordAdapter extends RecyclerView.Adapter<IntegralRecordAdapter.IntegralRecordHolder>{
        private List<PointsRecord> data;

        /**
         * Keeps the given list as is; the adapter reads rows from it directly.
         */
        public IntegralRecordAdapter(List<PointsRecord> data) {
            this.data = data;
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the list draws no rows instead of throwing on
            // size().
            if(data == null)
                return 0;
            return data.size();
        }

        @Override
        public void onBindViewHolder(@NonNull IntegralRecordHolder holder, int position) {
            PointsRecord entity = data.get(position);
            // Concatenating with an empty string turns the value into a CharSequence, so setText
            // takes the text overload and never the resource-id one.
            holder.number.setText(entity.plog_id+"");
            holder.content.setText(entity.plog_type);
            // plog_time is in seconds
            holder.time.setText(TimeFormatUtils.getTimeSecond(entity.plog_time * 1000L));
            holder.points.setText(entity.plog_points+"");
        }

        @NonNull
        @Override
        public IntegralRecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // params while leaving the RecyclerView to attach it.
            return new IntegralRecordHolder(LayoutInflater.from(IntegralRecordActivity.this).inflate(R.layout.integral_record_table_item,parent,false));
        }

        public class IntegralRecordHolder extends RecyclerView.ViewHolder{
            TextView number;
            TextView content;
            TextView time;
            TextView points;
            /**
             * Looks up the four cells once per row view so onBindViewHolder only sets text.
             */
            public IntegralRecordHolder(View itemView) {
                super(itemView);
                number = itemView.findViewById(R.id.number);
                content = itemView.findViewById(R.id.content);
                time = itemView.findViewById(R.id.time);
                points = itemView.findViewById(R.id.points);
            }
        }
    }
}
