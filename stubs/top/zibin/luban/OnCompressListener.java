// Stand-in for Luban's top.zibin.luban.OnCompressListener (image-compression library published only on JCenter, not served by any registry).
package top.zibin.luban;

import java.io.File;

/**
 * Called on the main thread around one compression.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
