// Stand-in for the Pangle download library's jump activity (com.ss.android.downloadlib.activity.JumpKllkActivity): a plain Activity, no ad logic.
package com.ss.android.downloadlib.activity;

import android.app.Activity;

public class JumpKllkActivity extends Activity {
}
