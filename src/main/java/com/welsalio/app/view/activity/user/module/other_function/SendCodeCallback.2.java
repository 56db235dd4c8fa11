package com.welsalio.app.view.activity.user.module.other_function;

import com.welsalio.app.api.pojo.obj.Verification;

import es.dmoral.toasty.Toasty;

import java.util.Timer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SendCodeCallback implements Callback<Verification>{
     final UserRetrieveActivity activity;
     final int resetSeconds,intervalSeconds;

    SendCodeCallback(UserRetrieveActivity activity, int reset, int interval) {
        this.activity = activity;
        resetSeconds = reset;
        intervalSeconds = interval;
    }

    @Override public void onFailure(Call<Verification> call, Throwable t) {
         Toasty.error(activity,"服务器异常").show();
         activity.codeButton.setEnabled(true);
         activity.loading.dismiss();
     }

     @Override public void onResponse(Call<Verification> call, Response<Verification> response) {
         Verification result=response.body();
         activity.loading.dismiss();
         if (result==null) {
             activity.codeButton.setEnabled(true);
             Toasty.error(activity,"服务器异常").show();
             return;
         }

         int code=result.code;
         if (code!=200&&code!=1){
             Toasty.error(activity,result.msg).show();
             activity.codeButton.setEnabled(true);
             return;
         }

         activity.codeKey=result.data.key;
         Toasty.success(activity,result.msg).show();
         Timer timer=new Timer();


         timer.schedule(new CountdownTask(this, timer), 0L, intervalSeconds * 1000);

     }
 }
