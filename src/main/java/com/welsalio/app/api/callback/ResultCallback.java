/*
 * Retrofit callback that unwraps the app's Result envelope: a body with code 200 or 1 goes to
 * success with its data, any other code goes to error with its msg, and a missing body or a
 * transport failure goes to error with a fixed or exception message. Subclasses supply success and
 * error and can read the last body code through getCode, which keeps its previous value, 0 at
 * first, when no body arrives.
 */
package com.welsalio.app.api.callback;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.welsalio.app.api.pojo.Result;
import com.welsalio.app.AppConfig;
import com.welsalio.app.view.activity.user.module.other_function.UserLoginActivity;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.util.concurrent.TimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ResultCallback<T> implements Callback<Result<T>> {
    private int code;
    public int getCode() {
        return code;
    }

    public abstract void success(T data);
    public abstract void error(String msg);
    /**
     * Clears the global premium flag and user before the null check, so the session is dropped
     * even without a context; finishing applies only to an AppCompatActivity with isFinish set.
     */
    public void loginInvalid(String msg, Context context,boolean isFinish){
        AppConfig.premium = false;
        AppConfig.user = null;
        if (context==null) {
            return;
        }
        es.dmoral.toasty.Toasty.warning(context,msg).show();
        Intent intent = new Intent(context,UserLoginActivity.class);
        context.startActivity(intent);
        if (context instanceof AppCompatActivity){
            if (isFinish) {
                ((AppCompatActivity) context).finish();
            }
        }
    }
    @Override
    public void onFailure(@NonNull Call<Result<T>> call, @NonNull Throwable t) {
        // 异常处理
        if (t instanceof ConnectException) {
            // 处理连接异常
            error("网络连接失败，请检查网络。");
        }else if (t instanceof TimeoutException || t instanceof InterruptedIOException){
            error("连接服务器超时");
        }else{
            t.printStackTrace();
            error(t.getMessage());
        }
    }

    @Override
    public void onResponse(@NonNull Call<Result<T>> call, Response<Result<T>> response) {
        Result<T> body = response.body();
        // Retrofit gives a null body for non-2xx responses, so HTTP errors also end here with the
        // busy message.
        if (body != null) {
            code = body.code;
            if(body .code==200||body.code==1){
                success(body.data);
            }else {
                error(body.msg);
            }
        }else{
            error("服务器繁忙，请重试");
        }
    }
}
