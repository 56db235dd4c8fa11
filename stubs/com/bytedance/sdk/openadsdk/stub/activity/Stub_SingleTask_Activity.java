// Stand-in for the Pangle ad SDK's host activity (com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity): a plain Activity, no ad logic.
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

public class Stub_SingleTask_Activity extends Activity {
}
