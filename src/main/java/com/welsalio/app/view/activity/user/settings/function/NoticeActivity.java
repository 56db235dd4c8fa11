package com.welsalio.app.view.activity.user.settings.function;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.NetWorkServiceFactory;
import com.welsalio.app.api.pojo.obj.Notice;
import com.welsalio.app.utlis.often.DataLoadError;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The list of all announcements from the server, newest first.
 */
public class NoticeActivity extends GlobalBaseActivity {
    private LinearLayout noticeList;
    private DataLoadError loadError;

    @Override
    public int getLayoutId() {
        return R.layout.notice_layout;
    }

    @Override
    public void onInitView() {
        noticeList = findViewById(R.id.notice_list);
        findViewById(R.id.notice_back).setOnClickListener(v -> finish());
        loadError = new DataLoadError(this);
        loadError.setAgainLoadListener(this::request);
        request();
    }

    private void request() {
        loadError.dismiss();
        NetWorkServiceFactory.generate().getNotice().enqueue(new ResultCallback<List<Notice>>() {
            @Override
            public void success(List<Notice> data) {
                showNotices(data);
            }

            @Override
            public void error(String msg) {
                loadError.showError(msg);
            }
        });
    }

    private void showNotices(List<Notice> notices) {
        noticeList.removeAllViews();
        if (notices == null) {
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        for (Notice notice : notices) {
            View item = LayoutInflater.from(this).inflate(R.layout.notice_item_layout, noticeList, false);
            ((TextView) item.findViewById(R.id.notice_title)).setText(notice.title);
            ((TextView) item.findViewById(R.id.notice_content)).setText(notice.content);
            ((TextView) item.findViewById(R.id.notice_time)).setText(format.format(new Date(notice.time * 1000)));
            noticeList.addView(item);
        }
    }
}
