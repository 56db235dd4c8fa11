/*
 * Checks that the configuration holds an app key, secret and version, and reports the result
 * through the manager's notice.
 */
package com.miderel.core;

import com.miderel.HotfixConfig;

public final class HotfixAuthenticator {

    private static boolean isEmpty(String content){
        return content==null || "".equals(content);
    }

    public static void authenticator(HotfixConfig configure){
        String appKey = configure.getAppKey();
        String appSecret = configure.getAppSecret();
        String appVersion = configure.getAppVersion();

        // Only the first empty field is reported, with -18; otherwise 7 is sent. A whitespace-only
        // value passes, since isEmpty tests just null and "".
        if(isEmpty(appKey)){
            HotfixManagerImpl.INSTANCE.notice(-18,"appKey is null",null);
        }else if(isEmpty(appSecret)){
            HotfixManagerImpl.INSTANCE.notice(-18,"appSecret is null",null);
        }else if(isEmpty(appVersion)){
            HotfixManagerImpl.INSTANCE.notice(-18,"appVersion is null",null);
        }else{
            HotfixManagerImpl.INSTANCE.notice(7,"Hotfix SDK initialization",null);
        }
    }
}
