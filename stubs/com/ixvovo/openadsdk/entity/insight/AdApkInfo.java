// Stand-in for the Fanti (ixvovo) ad SDK's app-download info of an ad (com.ixvovo.openadsdk.entity.insight.AdApkInfo).
package com.ixvovo.openadsdk.entity.insight;

import java.io.Serializable;

public class AdApkInfo implements Serializable {
}
