/*
 * Test screen that asks for external-storage read and write permissions (request code 403),
 * creates the ChatConnectionManager singleton without connecting it, sets AppStatus.APP_STATUS to
 * 1 and opens MyText when button2 is tapped.
 */
package com.welsalio.chat;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.hjmore.wuyu.R;
import com.welsalio.app.view.app.AppStatus;
import com.welsalio.app.view.text.MyText;

public class ChatTestActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_test_activity);
        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 403);
       ChatConnectionManager.getInstance();
        AppStatus.APP_STATUS = 1;
        findViewById(cn.haorui.sdk.R.id.button2).setOnClickListener(v->{

            startActivity(new Intent(ChatTestActivity.this, MyText.class));
        });
    }
}
