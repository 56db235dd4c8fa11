/*
 * Converts a colon-separated hours:minutes:seconds string into whole seconds, dropping any
 * fractional tail and returning 0 when it cannot parse.
 */
package com.allenex.dlna.utils;

public class MediaControlUtils {

    public static long fromTimeString(String stringtime) {

        long timeInMill = 0;

        //去掉后面的毫秒
        if (stringtime.lastIndexOf(".") != -1)
            stringtime = stringtime.substring(0, stringtime.lastIndexOf("."));

        String[] temp = stringtime.split(":");

        if (temp.length != 3) {
            return 0;
        } else {
            try {
                // Example: "01:02:03.500" is cut to "01:02:03", giving 1*3600 + 2*60 + 3 = 3723.
                timeInMill = Long.parseLong(temp[0]) * 3600 + Long.parseLong(temp[1]) * 60 + Long.parseLong(temp[2]);
            } catch (Exception e) {
                return 0;
            }
        }

        return timeInMill;
    }
}
