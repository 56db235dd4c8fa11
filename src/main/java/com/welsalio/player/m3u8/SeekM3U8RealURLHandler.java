/*
 * Finds which playlist address to play. It downloads the given HLS playlist, and at the first
 * variant tag it reports the URI on the line after it; with no such tag it reports the original
 * URL, since the playlist is then already a media playlist. The request goes through OkHttp's
 * enqueue, so realURL or onError arrives later on OkHttp's callback thread.
 */
package com.welsalio.player.m3u8;

import androidx.annotation.NonNull;

import com.welsalio.app.utlis.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SeekM3U8RealURLHandler {
    public static void real(String m3u8URL, Map<String,String> headers,OnListener listener){
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .callTimeout(10,TimeUnit.SECONDS) // call的超时时间
                .build();
        Request.Builder requestBuilder = new Request.Builder()
                .url(m3u8URL);
        // Null or empty headers add nothing; otherwise each entry is added to the request with
        // addHeader.
        if(headers !=null && !headers.isEmpty())
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                requestBuilder.addHeader(entry.getKey(), entry.getValue());
            }
        Request request = requestBuilder.build();
        String baseUrl = m3u8URL.substring(0, m3u8URL.lastIndexOf("/")) + "/";

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if(listener !=null) listener.onError();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.isSuccessful()) {
                    BufferedReader reader = null;
                    try {
                        String line;
                        reader = new BufferedReader(new InputStreamReader(response.body().byteStream()));
                        while ((line = reader.readLine()) != null) {
                            if (line.startsWith("#EXT-X-STREAM-INF")) {
                                String key = reader.readLine();
                                // A blank line after the tag reports onError, yet scanning goes
                                // on, so the same listener can later also get realURL from another
                                // variant or from the end of the playlist.
                                if(StringUtils.isEmpty(key)){
                                    if(listener !=null) listener.onError();
                                    continue;
                                }
                                if (key.startsWith("http") || key.startsWith("https")) {
                                    if(listener !=null) listener.realURL(key);
                                }else {
                                    // Resolved against the playlist URL, so "/hls/index.m3u8" keeps
                                    // only the host and "hls/index.m3u8" the playlist's directory.
                                    HttpUrl variant = call.request().url().resolve(key);
                                    if(listener !=null) listener.realURL(variant != null ? variant.toString() : baseUrl + key);
                                }
                                // Only the first usable variant is reported; returning here still
                                // closes the reader in finally.
                                return;
                            }
                        }
                        // No variant tag was found, so the original URL is reported as the
                        // playlist to play.
                        if(listener !=null) listener.realURL(m3u8URL);
                    } catch (Exception e){
                        // Any exception while reading ends in onError, and no realURL follows from
                        // this response.
                        if(listener !=null) listener.onError();
                    }finally {
                        if (reader != null) reader.close();
                    }
                }else {
                    response.close();
                    // A status outside 2xx is closed unread and reported as an error.
                    if (listener!=null) listener.onError();
                }
            }
        });
    }

    public interface OnListener{
        void realURL(String m3u8);
        void onError();
    }
}
