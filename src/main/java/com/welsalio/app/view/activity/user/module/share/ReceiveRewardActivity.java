/*
 * Lists the reward cash-outs recorded for this device. getLayoutId supplies the layout, and
 * onInitView wires exit, the no-data view and the loader before init sets the layout manager.
 * request then fetches the cash list by device id. The callback hides the loader. On an error,
 * null or empty data it shows the no-data message; otherwise it attaches a new
 * ReceiveRewardAdapter built with the list. Each row shows points, money, a time coloured red when
 * it is today, and a status whose wording and colour depend on cash_status.
 */
package com.welsalio.app.view.activity.user.module.share;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.adapter.BaseAdapter;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.UserServiceFactory;
import com.welsalio.app.api.pojo.user.CashInfo;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.often.CheckUtils;
import com.welsalio.app.utlis.often.NoDataView;
import com.welsalio.app.utlis.user.TimeFormatUtils;
import com.welsalio.global.utils.BaseLoader;

import java.util.List;

public class ReceiveRewardActivity extends GlobalBaseActivity {

    private NoDataView notData;
    private RecyclerView tableContent;
    /**
     * Loading indicator for the cash list request; it must exist before init runs request.
     */
    private BaseLoader baseLoader;

    @Override
    public int getLayoutId() {
        return R.layout.receive_reward_layout;
    }

    @Override
    public void onInitView() {
        findViewById(R.id.exit).setOnClickListener(v -> finish());
        notData = new NoDataView(this);
        notData.setText("未有领取记录");
        this.baseLoader = new BaseLoader(this);
        init();
    }

    private void init(){
        tableContent = findViewById(R.id.table_content);
        tableContent.setLayoutManager(new LinearLayoutManager(this));
        request();
    }

    private void request(){
        baseLoader.show("数据加载中...");
        // Hides the no-data message while loading, so it only appears after a failed or empty
        // response.
        notData.dismiss();
        // The device id is the only argument sent to getCashList.
        UserServiceFactory.generate().getCashList(DeviceDataUtils.getDeviceId(this))
                .enqueue(new ResultCallback<List<CashInfo>>() {
                    @Override
                    public void error(String msg) {
                        // Errors are shown like an empty list: the list is hidden and the no-data
                        // message shown.
                        baseLoader.dismiss();
                        tableContent.setVisibility(View.GONE);
                        notData.show();
                    }

                    @Override
                    public void success(List<CashInfo> data) {
                        baseLoader.dismiss();
                        // Null and zero-size lists both count as no records.
                        if(null == data || data.size() <= 0){
                            tableContent.setVisibility(View.GONE);
                            notData.show();
                            return;
                        }
                        tableContent.setVisibility(View.VISIBLE);
                        // The list goes straight into the adapter constructor, so the adapter has
                        // its rows when it is attached.
                        tableContent.setAdapter(new ReceiveRewardAdapter(ReceiveRewardActivity.this,data));
                    }
                });
    }

    public class ReceiveRewardAdapter extends BaseAdapter<CashInfo>{

        public ReceiveRewardAdapter( Context context,List<CashInfo> data) {
            super(context,data);
        }

        @Override
        public void bindView(Holder holder, CashInfo data, int position) {
            // String.valueOf turns the amounts into text whatever type the fields hold, so setText
            // gets a string.
            holder.setText(R.id.point,String.valueOf(data.cash_point));
            holder.setText(R.id.money,String.valueOf(data.cash_money));
            // Computed once so the today check and the formatter use the same milliseconds; for
            // example, 3600 seconds becomes 3600000 ms, multiplied in long.
            long time = data.cash_time * 1000L;
            if(CheckUtils.isToday(time)){
                ((TextView)holder.getView(R.id.time)).setTextColor(Color.RED);
            }else{
                ((TextView)holder.getView(R.id.time)).setTextColor(Color.BLACK);
            }
            holder.setText(R.id.time, TimeFormatUtils.getTimeSecond(time));
            // Only a status of exactly 0 shows as not yet reviewed in grey; every other value,
            // including negatives or codes above 1, shows as paid out in green.
            if(data.cash_status == 0) {
                holder.setText(R.id.status, "未审核");
                ((TextView)holder.getView(R.id.status)).setTextColor(Color.parseColor("#999999"));
            } else {
                holder.setText(R.id.status, "已发放");
                ((TextView)holder.getView(R.id.status)).setTextColor(Color.parseColor("#77d034"));
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.receive_reward_table_item;
        }
    }

    /**
     * Only defers to the superclass; the list is loaded once from onInitView and is not reloaded
     * on each resume.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }
}
