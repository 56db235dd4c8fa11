package com.welsalio.global.files;

/**
 * {@link OnFileStateListener}的适配器
 */
public abstract class FileStateListenerAdapter<Stream> implements OnFileStateListener<Stream> {
    /**
     * Files default to Download/welsalio; return an empty name to use the Download root itself.
     */
    @Override
    public String getDirName() {
        return "welsalio";
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSuccessComplete() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(String msg) {

    }
}
