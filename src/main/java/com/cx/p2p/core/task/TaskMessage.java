/*
 * Holds a task id, a kind and raw bytes for one data-channel message. The kind is stored as its
 * int code and converted back through the Type enum.
 */
package com.cx.p2p.core.task;

public class TaskMessage {

    private String taskId;
    /** 类型 */
    private int type;
    /** 数据体 */
    private byte[] body;

    public byte[] getBody() {
        return body;
    }

    public String getTaskId() {
        return taskId;
    }

    /**
     * Unknown codes map back to TEXT; for example, a stored 0, the default for an unset field, or
     * 7 both yield TEXT.
     */
    public Type getType() {
        return Type.getType(type);
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setType(Type type) {
        // Stores only the code, 1, 2 or 3; passing a null type throws a NullPointerException.
        this.type = type.getType();
    }

    public enum Type {
        TEXT(1), // 文本
        NOT_BINARY(2), // 非二进制数据
        BINARY(3);// 二进制数据

        private int type;

        Type(int type) {
            this.type = type;
        }

        /**
         * Codes 1, 2 and 3 map to TEXT, NOT_BINARY and BINARY, and anything else falls back to
         * TEXT instead of null.
         */
        public static Type getType(int type) {
            if (type == TEXT.type) {
                return TEXT;
            }
            if (type == NOT_BINARY.type) {
                return NOT_BINARY;
            }
            if (type == BINARY.type) {
                return BINARY;
            }
            return TEXT;
        }

        public int getType() {
            return type;
        }
    }
}
