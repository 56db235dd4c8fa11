/*
 * Downloads a chat file's bytes asynchronously with the app's shared HTTP client, guesses their
 * charset and shows the decoded text. On failure it shows a line with the error message or the
 * HTTP status instead.
 */
package com.welsalio.chat.file_preview;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjmore.wuyu.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.http.HttpUtils;

import org.mozilla.universalchardet.UniversalDetector;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shows a text file sent in a chat (extras "url" and "name"): it is downloaded and shown in the
 * charset the detector finds, UTF-8 when it finds none.
 */
public class TXTFilePreActivity extends GlobalBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.chat_txt_file_pre_activity;
    }

    @Override
    public void onInitView() {
        findViewById(R.id.exit).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.file_name)).setText(getIntent().getStringExtra("name"));
        TextView content = findViewById(R.id.file_content);
        content.setText("加载中...");
        Request request = new Request.Builder().url(getIntent().getStringExtra("url")).build();
        // The callbacks run on the HTTP client's thread, so each text change goes through
        // runOnUiThread.
        HttpUtils.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                runOnUiThread(() -> content.setText("文件加载失败：" + e.getMessage()));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (!response.isSuccessful()) {
                    runOnUiThread(() -> content.setText("文件加载失败：" + response.code()));
                    response.close();
                    return;
                }
                // The whole file is held in memory before decoding.
                byte[] bytes = response.body().bytes();
                UniversalDetector detector = new UniversalDetector(null);
                detector.handleData(bytes, 0, bytes.length);
                // dataEnd lets the detector settle on a guess from all the data before the result
                // is read.
                detector.dataEnd();
                String encoding = detector.getDetectedCharset();
                // A null or empty result, or a charset name this runtime cannot decode, falls back
                // to UTF-8.
                String text = new String(bytes, StringUtils.isEmpty(encoding) || !Charset.isSupported(encoding) ? StandardCharsets.UTF_8 : Charset.forName(encoding));
                // Decoding happens off the main thread; only the finished string is posted.
                runOnUiThread(() -> content.setText(text));
            }
        });
    }
}
