/*
 * Retrofit callback that unwraps the Result envelope: code 200 hands data to onSuccess, while any
 * other code, a missing body or a network failure goes to onError, which by default shows a Toasty
 * warning. The code of the last body received is kept for getCode.
 */
package com.welsalio.socket.http;

import android.content.Context;

import com.welsalio.app.api.pojo.Result;

import es.dmoral.toasty.Toasty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 服务回调
 * 统一错误警告
 */

public abstract class CXServerCallback<T> implements Callback<Result<T>> {

    private Context context;
    /**
     * Starts at 500 and is overwritten only when a body arrives, so after a failure or an empty
     * body getCode still returns the earlier value.
     */
    private int statusCode=500;

    public CXServerCallback(Context context) {
        this.context = context;
    }

    public int getCode(){
        return statusCode;
    }


    /**
     * 当状态码为 200 时 调用这个方法
     * @param data 返回的数据
     */
    public abstract void onSuccess(T data);

    /**
     * 错误 时 即 当状态码不等于 200 时 调用这个方法
     * @param msg 错误提示
     */
    public void onError(String msg){

        Toasty.warning(this.context,msg).show();
    }

    @Override
    public void onFailure(Call<Result<T>> call, Throwable t) {
        this.onError(t.getMessage());
    }

    @Override
    public void onResponse(Call<Result<T>> call, Response<Result<T>> response) {
        Result<T> result= response.body();

        if (result!=null){
           this.statusCode= result.code;
            if (result.code==200){
                this.onSuccess(result.data);
            }else{
                this.onError(result.msg);
            }
        }else {
            // Retrofit gives a null body for non-2xx HTTP responses, so those replies end here
            // too.
            this.onError("body为空");
        }
    }
}
