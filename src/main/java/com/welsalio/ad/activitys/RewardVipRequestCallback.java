package com.welsalio.ad.activitys;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.pojo.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the VIP reward request. It holds the requester so both native response
 * handlers can report back to it.
 */
class RewardVipRequestCallback implements Callback<Result<Object>> {

    final RewardVipRequester requester;

    static {
        ClassInitHelper.classes6Init0(9);
    }

    RewardVipRequestCallback(RewardVipRequester requester){
        this.requester = requester;
    }

    @Override
    public native void onResponse(Call<Result<Object>> call, Response<Result<Object>> response);

    @Override
    public native void onFailure(Call<Result<Object>> call, Throwable t);

    private native void handleFailure();
}
