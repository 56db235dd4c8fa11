// Stand-in for the Pangle app downloader's unknown-source jump activity (com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity): a plain Activity, no ad logic.
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;

public class JumpUnknownSourceActivity extends Activity {
}
