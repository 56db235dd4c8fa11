package com.welsalio.ad.activitys;

import bxhd.ClassInitHelper;

import com.welsalio.app.api.pojo.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the VIP reward request. It holds the requester so both response handlers
 * can report back to it.
 */
class RewardVipRequestCallback implements Callback<Result<Object>> {

    final RewardVipRequester requester;

    static {
        ClassInitHelper.classes6Init0(9);
    }

    RewardVipRequestCallback(RewardVipRequester requester){
        this.requester = requester;
    }

    /**
     * Code 200 or 1 means the server added the VIP time; any other answer counts as a failure.
     */
    @Override
    public void onResponse(Call<Result<Object>> call, Response<Result<Object>> response) {
        Result<Object> body = response.body();
        if (body != null && (body.code == 200 || body.code == 1)) {
            requester.onGranted();
        } else {
            handleFailure();
        }
    }

    @Override
    public void onFailure(Call<Result<Object>> call, Throwable t) {
        handleFailure();
    }

    private void handleFailure() {
        requester.onFailed();
    }
}
