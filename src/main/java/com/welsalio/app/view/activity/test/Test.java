/*
 * Test activity with no content view of its own. start(View) enqueues the call returned by
 * NetWorkServiceFactory.generate().get(), logs the result's toString under the tag 数据 on success,
 * and does nothing on error.
 */
package com.welsalio.app.view.activity.test;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.welsalio.app.api.callback.ResultCallback;
import com.welsalio.app.api.core.NetWorkServiceFactory;

public class Test extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void start(View view) {
        NetWorkServiceFactory.generate().get().enqueue(new ResultCallback<Object>() {
            @Override
            public void error(String message) {

            }

            @Override
            public void success(Object data) {
               Log.i("数据",data .toString());
            }
        });
    }
}
