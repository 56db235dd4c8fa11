/*
 * Downloads an SRT subtitle file with OkHttp, guesses its character set with UniversalDetector,
 * decodes it, and turns each cue into a Subtitle with start and end times in milliseconds. parse
 * is asynchronous: the listener hears error on a network failure or a non-success status, and
 * otherwise success with the cues that parsed.
 */
package com.welsalio.player.subtitles;

import android.util.Log;

import androidx.annotation.NonNull;

import com.welsalio.app.utlis.StringUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.mozilla.universalchardet.UniversalDetector;

public class SubtitleParser {
    // 解析时间格式 "00:00:00,041" 并转换为毫秒
    private static long parseTimestamp(String timestampString) throws ParseException {
        // For example "01:02:03,500" gives 1*3600000 + 2*60000 + 3*1000 + 500 = 3723500; the regex
        // in parse only passes three-part times, so the seconds fallback is not reached from
        // there.
        String[] temp = timestampString.split(",");
        int millis = Integer.parseInt(temp[1]); // 毫秒

        String[] timeParts = temp[0].split(":");
        int hours = Integer.parseInt(timeParts[0]);
        int minutes = Integer.parseInt(timeParts[1]);
        int seconds = timeParts.length > 2 ? Integer.parseInt(timeParts[2]) : 0; // 如果有秒则解析秒，否则为0

        long durationInMillis = (hours * 3600L * 1000L) + (minutes * 60L * 1000L) + (seconds * 1000L) + millis;
        Log.i("时间", String.valueOf(durationInMillis));
        return durationInMillis;
    }

    public static void parse(String url, OnSubtitleParserListener listener) {
        OkHttpClient client = new OkHttpClient();
        Request request1 = new Request.Builder().url(url).build();
        client.newCall(request1).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (listener != null) {
                    listener.error();
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    if (listener != null) {
                        listener.error();
                    }
                    return;
                }

                // Reads the whole body into memory, because the charset detector and the decoding
                // both need the complete bytes.
                byte[] bytes = response.body().bytes();
                // 字符集检测器实例化
                UniversalDetector detector = new UniversalDetector(null);
                detector.handleData(bytes, 0, bytes.length);
                detector.dataEnd();
                String detectedEncoding = detector.getDetectedCharset();
                String content;
                // Falls back to UTF-8 when the detector cannot decide on a charset or names one the
                // platform does not support.
                if (!StringUtils.isEmpty(detectedEncoding) && Charset.isSupported(detectedEncoding)) {
                    content = new String(bytes, Charset.forName(detectedEncoding));
                } else {
                    content = new String(bytes, Charset.forName("UTF-8"));
                }

                // SRT 格式：序号、时间轴、字幕文本
                // The text may span several lines; it ends at the blank line after the cue, at the
                // next cue header, or at the end of the file.
                Matcher matcher = Pattern.compile("(?ms)(^\\d+)(?:\\r?\\n)(?:(\\d{2}:\\d{2}:\\d{2},\\d{3}) --> (\\d{2}:\\d{2}:\\d{2},\\d{3}))(?:\\r?\\n)(.*?)(?=\\r?\\n\\r?\\n|\\r?\\n^\\d+\\r?\\n\\d{2}:\\d{2}:\\d{2},\\d{3} -->|\\r?\\n?\\z)")
                        .matcher(content);
                // In each match, group 1 is the cue number, groups 2 and 3 the start and end
                // times, and group 4 the text; (?s) lets the text run across lines and (?m) lets ^
                // match at each line start. For example "1\n00:00:01,000 -->
                // 00:00:02,500\nHello\nWorld\n\n" gives cue 1, 1000 to 2500 ms, text
                // "Hello\nWorld".
                List<Subtitle> list = new ArrayList<>();
                while (matcher.find()) {
                    try {
                        int index = Integer.parseInt(matcher.group(1));
                        String startTime = matcher.group(2);
                        String endTime = matcher.group(3);
                        String text = matcher.group(4);
                        long start = parseTimestamp(startTime);
                        long end = parseTimestamp(endTime);
                        list.add(new Subtitle(index, start, end, text));
                    } catch (ParseException e) {
                        // A cue whose times fail to parse is skipped and the loop goes on with the
                        // next match.
                        e.printStackTrace();
                    }
                }
                // Also reached with an empty list when nothing in the body matches the cue
                // pattern, so an empty result is reported as success, not error.
                if (listener != null) {
                    listener.success(list);
                }
            }
        });
    }

    /**
     * Both methods are called on OkHttp's callback thread, not the Android main thread, so a
     * listener that touches views must switch threads.
     */
    public interface OnSubtitleParserListener {
        void success(List<Subtitle> list);

        void error();
    }
}
