// Stand-in for the Pangle download library's delegate activity (com.ss.android.downloadlib.activity.TTDelegateActivity): a plain Activity, no ad logic.
package com.ss.android.downloadlib.activity;

import android.app.Activity;

public class TTDelegateActivity extends Activity {
}
