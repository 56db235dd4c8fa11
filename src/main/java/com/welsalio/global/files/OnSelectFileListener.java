package com.welsalio.global.files;

import java.io.InputStream;

/**
 * Result of letting the user pick a file.
 */
public interface OnSelectFileListener {

    /**
     * The picked file's content; the stream is closed when this returns.
     */
    void onOperationFile(InputStream inputStream);

    void error(String message);
}
