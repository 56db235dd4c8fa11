/*
 * Holds a server reply's code, message and typed payload; toString prints all three fields.
 */
package com.miderel.api.pojo;

public class PatchServerResult<T> {
    public int code;
    public String msg;
    public T data;

    @Override
    public String toString() {
        return "PatchServerResult{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
