/*
 * Turns Tinker's patch-loading events into status pushes through ProcessMessenger, each with a
 * code, a Chinese message and a parameter map. Two tables translate Tinker's check error codes and
 * file type codes into that text. Only the listener-receive failure and interpret callbacks also
 * run the superclass code, and a load exception is also saved as a local patch error.
 */
package com.miderel.core;

import android.content.Context;

import com.miderel.core.process.ProcessMessenger;
import com.miderel.util.ParamsBuilder;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.loader.LocalPatchManager;

import java.io.File;

public class SampleLoadReporter extends DefaultLoadReporter {


    public SampleLoadReporter(Context context) {
        super(context);
    }

    /**
     * 将补丁校验错误码转换为描述文字
     */
    public String getErrorCode(int code) {
        String error;
        // Codes -12 and -9 to -1 have their own text; any other, such as -10, gets the generic
        // check-failed message.
        switch (code) {
            case -12:
                error = "补丁被过滤";
                break;
            case -9:
                error = "tinkerFlag不支持补丁中的某些类型的更改，例如补丁中存在资源更新，但是使用者指定不支持资源类型更新。";
                break;
            case -8:
                error = "\"assets/res_meta.txt\"信息损坏";
                break;
            case -7:
                error = "基准版本与补丁定义的TINKER_ID不相等";
                break;
            case -6:
                error = "找不到补丁中\"assets/package_meta.txt\"中的TINKER_ID";
                break;
            case -5:
                error = "找不到基准apk AndroidManifest中的TINKER_ID";
                break;
            case -4:
                error = "\"assets/so_meta.txt\"信息损坏";
                break;
            case -3:
                error = "\"assets/dex_meta.txt\"信息损坏";
                break;
            case -2:
                error = "找不到\"assets/package_meta.txt\"文件";
                break;
            case -1:
                error = "签名校验失败";
                break;
            default:
                error = "补丁校验失败";
                break;
        }
        return error;
    }

    /**
     * Type codes 1 to 6 get a Chinese name, e.g. 6 gets the resource-file text; any other value
     * gets the unknown-file text.
     */
    public String getFileType(int type) {

        String fileType;
        switch (type) {
            case 4:
                fileType = "odex文件";
                break;
            case 3:
                fileType = "在Dalvik合成全量的Dex文件";
                break;
            case 5:
                fileType = "library文件";
                break;
            case 6:
                fileType = "资源文件";
                break;
            case 1:
                fileType = "补丁文件";
                break;
            case 2:
                fileType = "\"patch.info\"补丁版本配置文件";
                break;
            default:
                fileType = "未知文件";
                break;
        }
        return fileType;
    }

    /**
     * 补丁校验不通过
     *
     * @param file 补丁文件
     * @param code 校验错误码
     */
    @Override
    public void onLoadPackageCheckFail(File file, int code) {
        String error = getErrorCode(code);
        // Uses -5 like onLoadPatchInfoCorrupted, so a listener tells them apart only by message.
        ProcessMessenger.pushPatchInfo(-5,error,new ParamsBuilder().build());
    }

    /**
     * 补丁监听接收补丁失败
     *
     * @param file 补丁文件
     * @param code 校验错误码
     */
    @Override
    public void onLoadPatchListenerReceiveFail(File file, int code) {
        // The superclass handling runs first and is kept; the failure then goes out as -1.
        super.onLoadPatchListenerReceiveFail(file, code);
        String error = getErrorCode(code);
        ProcessMessenger.pushPatchInfo(-1,error,new ParamsBuilder().build());
    }

    /**
     * 版本变化了
     *
     * @param oldVersion 旧的
     * @param newVersion 新的
     */
    @Override
    public void onLoadPatchVersionChanged(String oldVersion, String newVersion, File file, String currentPatchName) {
        // Code 1 carries both version strings under oldVersion and newVersion.
        ProcessMessenger.pushPatchInfo(1,"补丁版本升级",new ParamsBuilder().put("oldVersion",oldVersion).put("newVersion",newVersion).build());
    }

    @Override
    public void onLoadInterpret(int type, Throwable e) {
        super.onLoadInterpret(type, e);
    }

    /**
     * Empty, so a load result triggers neither a push nor the superclass handling.
     */
    @Override
    public void onLoadResult(File file, int loadResult, long loadTime) {
    }

    /**
     * 补丁文件丢失
     *
     * @param file 补丁文件
     * @param type 文件类型
     */
    @Override
    public void onLoadFileNotFound(File file, int type, boolean hasHotFix) {
        String fileType = getFileType(type);
        // Code -2 puts the file type in the message, e.g. type 5 reads as the library-file text.
        ProcessMessenger.pushPatchInfo(-2,"补丁文件丢失："+fileType,new ParamsBuilder().build());
    }

    /**
     * 补丁文件md5不匹配
     */
    @Override
    public void onLoadFileMd5Mismatch(File file, int fileType) {
        String fileName = getFileType(fileType);
            // -4 names the mismatched file's type, not the file itself.
            ProcessMessenger.pushPatchInfo(-4,"部分文件的md5与meta中定义的不一致："+fileName,new ParamsBuilder().build());
    }

    /**
     * 补丁info文件损坏
     */
    @Override
    public void onLoadPatchInfoCorrupted(String oldVersion, String newVersion, File patchInfoFile) {
        ProcessMessenger.pushPatchInfo(-5,"补丁info文件损坏",new ParamsBuilder().build());
    }

    @Override
    public void onLoadException(Throwable e, int errorCode) {

        String error = "";
        // Crash codes -1 to -4 get their own text; any other uses the generic patch-exception
        // message.
        switch (errorCode) {
            case -4:
                error =  "没有捕获到的非java crash,这个是补丁机制的安全模式";
                break;
            case -1:
                error = "没有捕获到的java crash";
                break;
            case -2:
                error = "在加载dex过程中捕获到的crash";
                break;
            case -3:
                error = "在加载res过程中捕获到的crash";
                break;
            default:
                error = "补丁出现异常";
                break;
        }

        // The message is saved as a local patch error using the context inherited from the Tinker
        // reporter, then -6 is pushed with the exception message under msg.
        LocalPatchManager.setPatchError(context, error);
        ProcessMessenger.pushPatchInfo(-6,error,new ParamsBuilder().put("msg",e.getMessage()).build());
    }
}
