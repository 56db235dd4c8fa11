// Stand-in for the Pangle app downloader's delete-task activity (com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity): a plain Activity, no ad logic.
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;

public class DownloadTaskDeleteActivity extends Activity {
}
