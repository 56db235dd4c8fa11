// Stand-in for the Pangle download library's app-detail compliance activity (com.ss.android.downloadlib.addownload.compliance.AppDetailInfoActivity): a plain Activity, no ad logic.
package com.ss.android.downloadlib.addownload.compliance;

import android.app.Activity;

public class AppDetailInfoActivity extends Activity {
}
