// Stand-in for the Pangle download library's privacy-policy compliance activity (com.ss.android.downloadlib.addownload.compliance.AppPrivacyPolicyActivity): a plain Activity, no ad logic.
package com.ss.android.downloadlib.addownload.compliance;

import android.app.Activity;

public class AppPrivacyPolicyActivity extends Activity {
}
