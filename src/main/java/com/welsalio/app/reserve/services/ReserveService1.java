/*
 * Declares a service with no behaviour of its own. onBind returns null, so binding to it yields no
 * IBinder.
 */
package com.welsalio.app.reserve.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class ReserveService1 extends Service {
    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }
}
