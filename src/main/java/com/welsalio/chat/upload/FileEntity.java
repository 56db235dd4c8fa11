/*
 * Describes one file to upload and, after the upload, the URL it ended up at. It is built either
 * from a File with a MIME type or from an InputStream with a name, MIME type and size.
 * FileUploadService picks its path by whichever of file or inputStream is set. getFileType maps
 * the MIME type to a rough category, which chooses compression and, after a successful upload,
 * replaces mimeType.
 */
package com.welsalio.chat.upload;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.InputStream;

public class FileEntity {

    /**
     * 文件的ID号
     */
    private String id;

    /**
     * 文件
     */
    private File file;
    /**
     * 文件名称
     */
    private String fileName;
    /**
     * 文件类型
     */
    private String mimeType;
    /**
     * 文件流
     */
    private InputStream inputStream;

    /**
     * 文件大小
     */
    private long fileSize;

    /**
     * 上传成功的文件地址
     */
    private String url;

    /**
     * Not printed by toString.
     */
    private boolean log;

    public FileEntity() {

    }

    public FileEntity(@NonNull File file, @NonNull String mimeType) {
        this.file = file;
        this.mimeType = mimeType;
    }

    /**
     * The size given here is passed on with the stream for the upload body. The File-based
     * constructor instead leaves fileSize at 0 and fileName null.
     */
    public FileEntity(@NonNull InputStream inputStream, @NonNull String fileName, @NonNull String mimeType, long size) {
        this.inputStream = inputStream;
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.fileSize = size;
    }

    public File getFile() {
        return file;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getFileType() {
        return getFileType(getMimeType());
    }

    public static String getFileType(String type) {
        // JPEG and PNG types give "image", "video/mp4" gives "video" and "text/plain" gives "txt";
        // any other string, such as "audio/mpeg", falls to "text". A null type throws
        // NullPointerException from the switch.
        switch (type) {
            case "image/jpeg":
            case "image/jpg":
            case "image/png":
                return "image";
            case "video/mp4":
                return "video";
            case "text/plain":
                return "txt";
            default:
                return "text";
        }
    }

    public String getId() {
        return id;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getUrl() {
        return url;
    }

    public boolean isLog() {
        return log;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public void setLog(boolean log) {
        this.log = log;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "FileEntity{" +
                "id='" + id + '\'' +
                ", file=" + file +
                ", fileName='" + fileName + '\'' +
                ", mimeType='" + mimeType + '\'' +
                ", inputStream=" + inputStream +
                ", fileSize=" + fileSize +
                ", url='" + url + '\'' +
                '}';
    }
}
