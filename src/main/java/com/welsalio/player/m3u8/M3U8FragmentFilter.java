/*
 * Downloads an HLS playlist, removes unwanted segments and writes the result to a local file whose
 * path goes to the listener. Once the URL, filter list and listener are set, execute lets
 * SeekM3U8RealURLHandler pick a variant, fetches that playlist with OkHttp and walks it line by
 * line. A line equal to a filter entry is dropped. A segment is also dropped when its number jumps
 * more than 5 past the last kept one or can't be parsed, and a dropped segment takes the line kept
 * before it along when there is one. Kept URIs are made absolute against the fetched address.
 * Success and error reports go through ThreadUtils.post, while onFilter is called directly on the
 * network thread.
 */
package com.welsalio.player.m3u8;

import android.content.Context;

import androidx.annotation.NonNull;

import com.welsalio.app.utlis.StringUtils;
import com.welsalio.global.ThreadUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class M3U8FragmentFilter {
    private Context context;
    private String m3u8URL;
    private String baseUrl;
    /**
     * Whole lines to drop, compared by exact string equality; null turns off this check but not
     * the numbering check.
     */
    private List<String> filterList;
    private OnM3U8FilterFragmentListener listener;

    public M3U8FragmentFilter(Context context){
        this.context = context;
    }

    // 使用正则表达式解析并提取连续递增的数字部分（位于以 ".ts" 结尾的情况）
    private String parseSegmentNumber(String line) {
        // Only the digit run just before a final ".ts" counts, so "seg00123.ts" gives "00123", and
        // a line ending in ".dd" or lacking such digits gives null.
        String segmentNumber = null;

        // 使用正则表达式提取
        Pattern pattern = Pattern.compile("(\\d+)(?=\\.ts$)");
        Matcher matcher = pattern.matcher(line);
        if (matcher.find()) {
            segmentNumber = matcher.group(1); // Extract number
        }

        return segmentNumber;
    }

    private String resolveUri(HttpUrl base, String uri) {
        HttpUrl resolved = base.resolve(uri);
        return resolved != null ? resolved.toString() : uri;
    }

    /**
     * Blank lines pass through and plain lines are whole URIs; tag lines keep their text, but each
     * quoted URI attribute, as on key or map tags, is rewritten to an absolute address.
     */
    private String resolveLine(HttpUrl base, String line) {
        if (line.isEmpty()) return line;
        if (!line.startsWith("#")) return resolveUri(base, line);
        Matcher matcher = Pattern.compile("URI=\"([^\"]*)\"").matcher(line);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            // quoteReplacement stops a $ or backslash in the resolved address from being read as a
            // group reference by appendReplacement.
            matcher.appendReplacement(sb, Matcher.quoteReplacement("URI=\"" + resolveUri(base, matcher.group(1)) + "\""));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    private void notifyError() {
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onError();
            }
        });
    }

    /**
     * Unlike the success and error reports, this calls the listener directly, so it runs on the
     * OkHttp callback thread while parsing.
     */
    private void notifyFilter(String filter) {
        if (listener != null) listener.onFilter(filter);
    }

    private void resolveAndFilter() {
        if(StringUtils.isEmpty(m3u8URL)){
            notifyError();
            return;
        }
        // This first request only picks the playlist to use; filtering happens in realURL after a
        // second request to that address.
        SeekM3U8RealURLHandler.real(m3u8URL, null, new SeekM3U8RealURLHandler.OnListener() {
            @Override
            public void onError() {
                ThreadUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) listener.onError();
                    }
                });
            }

            @Override
            public void realURL(String realURL) {
                // Overwrites the configured URL with the chosen variant, so a later execute starts
                // from the variant instead of the original address.
                m3u8URL = realURL;
                baseUrl = m3u8URL.substring(0, m3u8URL.lastIndexOf("/")) + "/";

                // 使用OkHttp获取M3U8文件
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.SECONDS)
                        .callTimeout(10, TimeUnit.SECONDS) // call的超时时间
                        .build();
                Request.Builder requestBuilder = new Request.Builder()
                        .url(m3u8URL);
                Request request = requestBuilder.build();

                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        onError();
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                        // With no listener there is nobody to report to, so the body is just
                        // closed unread.
                        if (listener != null) {
                            if (response.isSuccessful()) {
                                BufferedReader reader = null;
                                try {
                                    List<String> newLines = new ArrayList<>();
                                    String line;
                                    reader = new BufferedReader(new InputStreamReader(response.body().byteStream()));

                                    // 尝试解析出前一个"id"
                                    long previousNumber = -1;
                                    // Index of the last entry in newLines, kept in step with every
                                    // add and remove so that removing "the previous line" hits the
                                    // entry just added, which in HLS is normally the #EXTINF tag
                                    // of the segment; previousNumber of -1 means no segment number
                                    // has been kept yet.
                                    int lastLineIndex = -1;
                                    while ((line = reader.readLine()) != null) {
                                        // 判断是否为需要过滤的行
                                        if (filterList != null && filterList.contains(line)) {
                                            // 如果是要过滤的行，跳过它
                                            notifyFilter(line);
                                            // A filtered segment URI takes its tag line with it,
                                            // while a filtered tag line removes only itself.
                                            if((line.endsWith(".ts") || line.endsWith(".dd")) && lastLineIndex >= 0) newLines.remove(lastLineIndex--);  // 删除上一行
                                            continue;
                                        }

                                        // 以 .ts 或 .dd 结尾的行需要进行分片检测
                                        if (line.endsWith(".ts") || line.endsWith(".dd")) {
                                            // 判断是否包含'id'并且是连续的
                                            String segmentNumber = parseSegmentNumber(line);
                                            // Segments without a trailing number, which includes
                                            // every .dd line, skip the gap check and are kept.
                                            if (!StringUtils.isEmpty(segmentNumber)) {
                                                try {
                                                    long currentNumber = Long.parseLong(segmentNumber);

                                                    // 如果当前数字比前一个数字大出5以上，我们就移除这个分片
                                                    if (previousNumber != -1 && previousNumber + 5 < currentNumber) {
                                                        notifyFilter(line);
                                                        // With no earlier line to remove, the segment is not
                                                        // skipped: it falls through, is kept and becomes the
                                                        // new reference number, though onFilter was already
                                                        // called.
                                                        if(lastLineIndex >= 0) {
                                                            newLines.remove(lastLineIndex--);  // 删除上一行
                                                            continue; // 移除该分片
                                                        }
                                                    }
                                                    previousNumber = currentNumber;
                                                } catch (Exception ignored) {
                                                    // 处理无法解析数字的情况，抛出异常则代表分片错误
                                                    notifyFilter(line);
                                                    // Reached when the digit run won't fit in a long;
                                                    // the segment is skipped either way, and its tag
                                                    // line is removed when there is one.
                                                    if(lastLineIndex >= 0) newLines.remove(lastLineIndex--);  // 删除上一行
                                                    continue;
                                                }
                                            }
                                        } else {
                                            // 非分片行保留，其中的相对 URI 解析为绝对地址
                                            newLines.add(resolveLine(call.request().url(), line));
                                            lastLineIndex++;
                                            continue;
                                        }

                                        // 如果该行没有被过滤，则保留
                                        if (line.startsWith("http") || line.startsWith("https")){
                                            newLines.add(line);
                                        }else {
                                            newLines.add(resolveUri(call.request().url(), line));
                                        }
                                        lastLineIndex++;
                                    }

                                    // 构建新的 M3U8 内容并写入文件
                                    StringBuilder newPlaylist = new StringBuilder();
                                    for (int i = 0; i < newLines.size(); i++) {
                                        newPlaylist.append(newLines.get(i)).append("\n");
                                    }
                                    // A null path from a failed write is reported below as an
                                    // error instead of success; an empty playlist still gives a
                                    // path.
                                    String path = writeModifiedPlaylist(context,newPlaylist.toString());
                                    // 输出修改后的路径
                                    if (!StringUtils.isEmpty(path)) {
                                        ThreadUtils.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onSuccess(path);
                                            }
                                        });
                                    } else {
                                        onError();
                                    }
                                } catch (Exception e) {
                                    // Any parsing or writing exception ends the run with one error
                                    // report; the finally block still closes the reader and the
                                    // body stream under it.
                                    onError();
                                } finally {
                                    if (reader != null) reader.close();
                                }
                            } else {
                                response.close();
                                onError();
                            }
                        } else {
                            response.close();
                        }
                    }
                });
            }
        });
    }

    // 将修改后的 M3U8 内容写入文件
    private String writeModifiedPlaylist(Context context, String content) {
        // Every run writes to the same fixed name in the app's external files directory, so each
        // result replaces the previous file and the returned path stays the same.
        try {
            // 获取当前应用的外部存储目录（私有）
            File dir = context.getExternalFilesDir(null);
            File file = new File(dir, "modified_playlist.m3u8");

            // 使用 BufferedWriter 写入文件
            BufferedWriter writer = new BufferedWriter(new FileWriter(file));
            try {
                writer.write(content);
            } finally {
                writer.close();
            }

            // 返回文件路径
            return dir.getAbsolutePath() + "/modified_playlist.m3u8";
        } catch (IOException e) {
            // The exception is only printed; the null return is what tells the caller that the
            // write failed.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns without waiting for the result; set the URL, filters and listener before calling,
     * since the result arrives later through the listener.
     */
    public void execute(){
        resolveAndFilter();
    }

    public void setFilterList(List<String> filterList){
        this.filterList = filterList;
    }

    public void setM3u8URL(String m3u8URL) {
        this.m3u8URL = m3u8URL;
    }

    public void setOnM3U8FilterFragmentListener(OnM3U8FilterFragmentListener listener){
        this.listener = listener;
    }

    /**
     * onFilter gets each line flagged as filtered, out of sequence or unparsable, including the
     * one case where the gap check still keeps it; onSuccess gets the written file path.
     */
    public interface OnM3U8FilterFragmentListener{
        void onSuccess(String path);

        void onError();

        void onFilter(String line);
    }
}
