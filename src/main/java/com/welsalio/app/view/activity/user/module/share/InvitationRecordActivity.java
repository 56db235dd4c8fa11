/*
 * Lists the invitations for this device. getLayoutId supplies the layout and onInitView does the
 * setup: it wires the exit control, builds the no-data view and loader, then calls init. init sets
 * a vertical layout manager, and request fetches the share list by device id. The asynchronous
 * callback always hides the loader. On an error or an empty result it hides the list and shows the
 * no-data message; otherwise it attaches a new InvitationRecordAdapter with the data.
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
import com.welsalio.app.api.pojo.user.InvitationInfo;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.app.utlis.often.CheckUtils;
import com.welsalio.app.utlis.often.NoDataView;
import com.welsalio.app.utlis.user.TimeFormatUtils;
import com.welsalio.global.utils.BaseLoader;

import java.util.List;

public class InvitationRecordActivity extends GlobalBaseActivity {

    private NoDataView notData;
    private RecyclerView tableContent;
    private InvitationRecordAdapter adapter;
    /**
     * Loading indicator shown while the share list request is in flight; it is created in
     * onInitView before init so request can use it.
     */
    private BaseLoader baseLoader;

    @Override
    public int getLayoutId() {
        return R.layout.invitation_record_layout;
    }

    @Override
    public void onInitView() {
        findViewById(R.id.exit).setOnClickListener(v -> finish());
        notData = new NoDataView(this);
        notData.setText("未查询到邀请记录");
        // Must be created before init, since init calls request, which shows the loader
        // immediately.
        this.baseLoader = new BaseLoader(this);
        init();
    }

    private void init(){
        tableContent = findViewById(R.id.table_content);
        tableContent.setLayoutManager(new LinearLayoutManager(this));
        request();
    }

    /**
     * The no-data view is dismissed before the call so the message is not shown while loading.
     */
    private void request(){
        baseLoader.show("数据加载中...");
        notData.dismiss();
        // The device id is the only argument sent to getShareList.
        UserServiceFactory.generate().getShareList(DeviceDataUtils.getDeviceId(this))
                .enqueue(new ResultCallback<List<InvitationInfo>>() {
                    @Override
                    public void error(String msg) {
                        // A failure is shown the same way as an empty result: the list is hidden
                        // and the no-data message shown.
                        baseLoader.dismiss();
                        tableContent.setVisibility(View.GONE);
                        notData.show();
                    }

                    @Override
                    public void success(List<InvitationInfo> data) {
                        baseLoader.dismiss();
                        // Null and empty lists both take this branch, so the adapter is only built
                        // when there is at least one row.
                        if(null == data || data.size() <= 0){
                            tableContent.setVisibility(View.GONE);
                            notData.show();
                            return;
                        }
                        // Visibility is set explicitly so the list shows whatever the layout
                        // initially declared.
                        tableContent.setVisibility(View.VISIBLE);
                        // A new adapter is made for each successful response and given its rows
                        // through setData before being attached.
                        adapter = new InvitationRecordAdapter(InvitationRecordActivity.this);
                        adapter.setData(data);
                        tableContent.setAdapter(adapter);
                    }
                });
    }

    public class InvitationRecordAdapter extends BaseAdapter<InvitationInfo>{

        public InvitationRecordAdapter(Context context) {
            super(context);
        }

        @Override
        public void bindView(Holder holder, InvitationInfo data, int position) {
            // Fills one row from an InvitationInfo; the time cell's colour is set before its text.
            holder.setText(R.id.name,data.name);
            holder.setText(R.id.status,data.tips);
            // invitations made today are highlighted in red
            if(CheckUtils.isToday(data.share_time * 1000L)){
                ((TextView)holder.getView(R.id.time)).setTextColor(Color.RED);
            }else{
                ((TextView)holder.getView(R.id.time)).setTextColor(Color.BLACK);
            }
            // share_time is in seconds like in the today check, so both multiply by 1000L and read
            // the same millisecond value; because the colour is set in both branches, a reused row
            // never keeps red from an earlier item.
            holder.setText(R.id.time, TimeFormatUtils.getTimeSecond(data.share_time * 1000L));
        }

        @Override
        public int getLayoutId() {
            return R.layout.invitation_record_table_item;
        }
    }

}
