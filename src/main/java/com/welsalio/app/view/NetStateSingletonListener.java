/*
 * Network-state callback shared through INSTANCE; each onChange hands the reported state string
 * straight to the static SplashActivity.exitIfVpnBlocked, which decides from it whether to exit.
 */
package com.welsalio.app.view;

import bxhd.ClassInitHelper;

import com.welsalio.app.receiver.NetWorkStateReceiver;

public final class NetStateSingletonListener implements NetWorkStateReceiver.NetStateListener
{
  public static final NetStateSingletonListener INSTANCE;

  static
  {
    // Native setup for this class, before the instance is created.
    ClassInitHelper.classes8Init0(91);
    INSTANCE = new NetStateSingletonListener();
  }

  /**
   * Private, so INSTANCE, built after the setup call, is the only instance.
   */
  private NetStateSingletonListener()
  {
  }

  @Override
  public final void onChange(String state) {
    SplashActivity.exitIfVpnBlocked(state);
  }
}
