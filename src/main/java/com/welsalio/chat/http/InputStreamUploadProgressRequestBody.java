/*
 * Streams an InputStream into an OkHttp request body chunk by chunk and tells an optional listener
 * the running byte total after each chunk. The media type and length come from the constructor,
 * not from the stream, so they must match what the stream holds.
 */
package com.welsalio.chat.http;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * An upload body read from a stream of known length that reports how many bytes have been
 * written. The stream can be sent once.
 */
public class InputStreamUploadProgressRequestBody extends RequestBody {
    private final InputStream in;
    private final String mimeType;
    private final long contentLength;
    private final FileUploadProgressRequestBody.ProgressListener listener;

    /**
     * The body takes over the stream, because writeTo closes it when it finishes. A null listener
     * turns progress reporting off.
     */
    public InputStreamUploadProgressRequestBody(InputStream in, String mimeType, long contentLength,
                                                FileUploadProgressRequestBody.ProgressListener listener) {
        this.in = in;
        this.mimeType = mimeType;
        this.contentLength = contentLength;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        // A null MIME type sends no Content-Type, and MediaType.parse gives null for a string it
        // cannot parse.
        return mimeType == null ? null : MediaType.parse(mimeType);
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long written = 0;
        // Closing the Okio source at the end also closes the wrapped InputStream.
        try (Source source = Okio.source(in)) {
            long read;
            while ((read = source.read(sink.buffer(), 8192)) != -1) {
                written += read;
                // Each chunk is flushed, so the total that is reported follows what has been
                // pushed on toward the network rather than what sits in the buffer.
                sink.flush();
                // The total is cumulative. A 20000-byte stream read in full chunks reports 8192,
                // 16384 and then 20000, each against the declared length.
                if (listener != null) listener.onProgress(written, contentLength);
            }
        }
    }
}
