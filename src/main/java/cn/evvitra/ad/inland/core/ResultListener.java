/*
 * Reports either a plain success or a result code with an error message.
 */
package cn.evvitra.ad.inland.core;

public interface ResultListener {

    void onSuccess();

    void onResult(int code,String errorMessage);

}
