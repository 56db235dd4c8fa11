/*
 * Streams a file as an OkHttp request body and calls the listener after each chunk with the
 * running byte count and the file's length.
 */
package com.welsalio.chat.http;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * A file upload body that reports how many bytes have been written.
 */
public class FileUploadProgressRequestBody extends RequestBody {
    private final File file;
    private final String mimeType;
    private final ProgressListener listener;

    public interface ProgressListener {
        void onProgress(long bytesWritten, long totalFileSize);
    }

    public FileUploadProgressRequestBody(File file, String mimeType, ProgressListener listener) {
        this.file = file;
        this.mimeType = mimeType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return mimeType == null ? null : MediaType.parse(mimeType);
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = contentLength();
        // The count is local, so each new write of the body starts again from zero.
        long written = 0;
        try (Source source = Okio.source(file)) {
            long read;
            while ((read = source.read(sink.buffer(), 8192)) != -1) {
                written += read;
                // Flushing each chunk makes progress follow bytes passed on to the connection; a
                // 20,000-byte file read in full 8192-byte chunks reports 8192, 16384 and 20000.
                sink.flush();
                if (listener != null) listener.onProgress(written, total);
            }
        }
    }
}
