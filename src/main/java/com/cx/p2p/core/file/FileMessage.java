/*
 * Plain holder for the control messages that the transfer sends to its peer as JSON text. The type
 * decides which of the other fields are filled in.
 */
package com.cx.p2p.core.file;

public class FileMessage {
    private int type;
    private String fileName;
    private long currentReadByteIndex;
    /**
     * Error text on a 1003 message; without it, the receiving observer treats a 1003 as a stop
     * instead of an error.
     */
    private String body;
    private long totalByteSize;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getCurrentReadByteIndex() {
        return currentReadByteIndex;
    }

    public void setCurrentReadByteIndex(long currentReadByteIndex) {
        this.currentReadByteIndex = currentReadByteIndex;
    }

    public long getTotalByteSize() {
        return totalByteSize;
    }

    public void setTotalByteSize(long totalByteSize) {
        this.totalByteSize = totalByteSize;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
