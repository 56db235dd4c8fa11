/*
 * Caches a video's danmaku list as a text file in the app's files directory under danmakus/, one
 * <danmaku> element per line, named by HashUtils.md5 of the video URL. saveLocalDanmaku writes
 * each item's delay_time, color, position and type as unquoted attributes followed by its content.
 * getLocalDanmaku reads the file back line by line through parseDanmakuLine, which recognises that
 * same format.
 */
package com.welsalio.global.utils;

import android.content.Context;

import com.welsalio.app.api.pojo.video.VideoBulletScreen;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DanmakuUtils {
    private static VideoBulletScreen parseDanmakuLine(String line) {
        // 匹配 <danmaku> 标签内的属性和内容
        Pattern pattern = Pattern.compile("<danmaku\\s+([^>]+)>([^<]+)</danmaku>");
        // Example: "<danmaku delay_time=3 color=#fff position=1 type=0>hi</danmaku>" gives
        // attribute text "delay_time=3 color=#fff position=1 type=0" and content "hi"; content
        // containing "<" does not match, and the line yields null.
        Matcher matcher = pattern.matcher(line);

        if (matcher.find()) {
            VideoBulletScreen danmaku = new VideoBulletScreen();

            // 提取属性
            String attributesStr = matcher.group(1);
            danmaku.content = matcher.group(2);

            // 解析属性
            Map<String, String> attributes = new HashMap<>();
            // Each name=value pair is taken with optional quotes; a value stops at a space or a
            // quote, so a value containing a space keeps only its first word.
            Matcher attrMatcher = Pattern.compile("(\\w+)=['\"]?([^'\"\\s]+)['\"]?").matcher(attributesStr);
            while (attrMatcher.find()) {
                attributes.put(attrMatcher.group(1), attrMatcher.group(2));
            }

            danmaku.color = attributes.get("color");
            // Integer.valueOf throws when position or type is missing or not a number; the catch
            // in getLocalDanmaku then turns the whole read into null.
            danmaku.position = Integer.valueOf(attributes.get("position"));
            danmaku.type = Integer.valueOf(attributes.get("type"));
            danmaku.delay_time = attributes.get("delay_time");

            return danmaku;
        }

        return null;
    }

    public static String getDanmakuFileName(String url) {
        return HashUtils.md5(url);

    }

    public static List<VideoBulletScreen> getLocalDanmaku(Context context, String url) {
        // Returns null when the directory or file is absent or reading throws, and an empty list
        // when the file exists but no line matches.
        File danmakuDir = new File(context.getFilesDir().getAbsolutePath() + "/danmakus/");
        if (danmakuDir.exists()) {
            File danmakuFile = new File(danmakuDir, DanmakuUtils.getDanmakuFileName(url));
            if (danmakuFile.exists()) {
                List<VideoBulletScreen> danmakus = new ArrayList<>();
                FileInputStream fileInputStream = null;
                BufferedReader reader = null;
                try {
                    fileInputStream = new FileInputStream(danmakuFile);
                    reader = new BufferedReader(new InputStreamReader(fileInputStream));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        VideoBulletScreen danmaku = DanmakuUtils.parseDanmakuLine(line);
                        if (danmaku != null) {
                            danmakus.add(danmaku);
                        }
                    }
                    return danmakus;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Each stream is closed in its own try, so a failure closing one still lets
                    // the other close.
                    try {
                        if (fileInputStream != null) {
                            fileInputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (reader != null) {
                            reader.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    public static void saveLocalDanmaku(List<VideoBulletScreen> danmakuList, Context context, String url) {
        // A null or empty list writes nothing, so any file already cached for this URL is left as
        // it was.
        if (danmakuList != null && danmakuList.size() > 0) {
            File danmakuDir = new File(context.getFilesDir().getAbsolutePath() + "/danmakus/");
            if (!danmakuDir.exists()) {
                // mkdir creates only this one level, under the app's files directory.
                danmakuDir.mkdir();
            }
            StringBuilder content = new StringBuilder();
            for (int i = 0; i < danmakuList.size(); i++) {
                VideoBulletScreen item = danmakuList.get(i);
                content.append("<danmaku delay_time=" + item.delay_time + " color=" + item.color + " position=" + item.position + " type=" + item.type + ">" + item.content + "</danmaku>\n");
            }
            File danmakuFile = new File(danmakuDir, DanmakuUtils.getDanmakuFileName(url));
            FileOutputStream fileOutputStream = null;
            try {
                // FileOutputStream truncates an existing file, so a save replaces the earlier
                // cache for the same URL rather than appending to it.
                fileOutputStream = new FileOutputStream(danmakuFile);
                fileOutputStream.write(content.toString().getBytes(StandardCharsets.UTF_8));
                fileOutputStream.flush();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
