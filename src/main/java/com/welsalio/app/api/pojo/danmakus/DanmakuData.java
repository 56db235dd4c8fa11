package com.welsalio.app.api.pojo.danmakus;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the danmaku API: {"code": 23, "name": ..., "danum": N, "danmuku": [[time, position,
 * color, size, text, ...], ...]}. Code 23 means success.
 */
public class DanmakuData {
    public int code;
    public String name;
    public int danum;
    public List<List<Object>> danmuku;

    /**
     * Reads the "danmuku" array from the stream. Every value of a row is kept as a String (numbers
     * too), null as null; nested values are skipped.
     */
    public List<List<Object>> readDanmukuArray(JsonReader reader) throws IOException {
        List<List<Object>> rows = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            if (reader.peek() != JsonToken.BEGIN_ARRAY) {
                reader.skipValue();
                continue;
            }
            List<Object> row = new ArrayList<>();
            reader.beginArray();
            while (reader.hasNext()) {
                JsonToken token = reader.peek();
                if (token == JsonToken.NULL) {
                    reader.nextNull();
                    row.add(null);
                } else if (token == JsonToken.STRING || token == JsonToken.NUMBER) {
                    row.add(reader.nextString());
                } else if (token == JsonToken.BOOLEAN) {
                    row.add(String.valueOf(reader.nextBoolean()));
                } else {
                    reader.skipValue();
                    row.add(null);
                }
            }
            reader.endArray();
            rows.add(row);
        }
        reader.endArray();
        return rows;
    }
}
