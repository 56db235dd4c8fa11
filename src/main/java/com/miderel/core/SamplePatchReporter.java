/*
 * Turns Tinker's patch-synthesis events into status pushes through ProcessMessenger, each with its
 * own code, a Chinese message and a parameter map. Its code and file type tables match those of
 * the load reporter. No handler calls the superclass, and the service-start event is ignored.
 */
package com.miderel.core;

import android.content.Context;
import android.content.Intent;

import com.miderel.core.process.ProcessMessenger;
import com.miderel.util.ParamsBuilder;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.loader.shareutil.SharePatchInfo;

import java.io.File;
import java.util.List;

public class SamplePatchReporter extends DefaultPatchReporter {

    public SamplePatchReporter(Context context) {
        super(context);
    }


    public String getErrorCode(int code) {
        String error;
        // Codes -12 and -9 to -1 have their own text; other codes, such as -10, give the generic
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

    public String getFileType(int type) {

        String fileType;
        // Same file type table as the load reporter: 1 to 6 are named, anything else is unknown.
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
     * Empty, so starting the patch service produces no status.
     */
    @Override
    public void onPatchServiceStart(Intent intent) {
    }

    @Override
    public void onPatchVersionCheckFail(File file, SharePatchInfo oldInfo, String newPatchMd5) {
        // Shares code -7 with onPatchPackageCheckFail, so only the message tells a version check
        // failure from a package structure failure.
        ProcessMessenger.pushPatchInfo(-7, "patch.info的校验版本失败", new ParamsBuilder().build());
    }


    /**
     * 从补丁包与原始安装包中合成某种类型的文件失败
     *
     * @param type 文件类型
     */
    @Override
    public void onPatchTypeExtractFail(File file, File extractTo, String filename, int type) {
        // Code -8 names only the file type, e.g. type 4 reads as the odex-file text.
        String fileType = getFileType(type);
        ProcessMessenger.pushPatchInfo(-8, "从补丁包与原始安装包中合成某种类型的文件出现错误：" + fileType, new ParamsBuilder().build());
    }


    /**
     * 检查补丁包包结构是否合法
     *
     * @param code 校验错误码
     */
    @Override
    public void onPatchPackageCheckFail(File file, int code) {
        String error = getErrorCode(code);
        ProcessMessenger.pushPatchInfo(-7, error, new ParamsBuilder().build());
    }

    /**
     * 合成补丁的结果
     */
    @Override
    public void onPatchResult(File patchFile, boolean success, long cost) {
        // Success and failure both use code 2, so the outcome must be read from the state flag or
        // the message, not from the code's sign.
        ProcessMessenger.pushPatchInfo(2,
                success?"补丁合成成功":"补丁合成失败",
                new ParamsBuilder().put("state",success).build());
    }

    /**
     * 补丁合成过程出现异常
     *
     * @param patchFile 补丁文件
     * @param e         捕获到的异常
     */
    @Override
    public void onPatchException(File patchFile, Throwable e) {
        // The exception message appears both in the text and under msg in the parameters.
        ProcessMessenger.pushPatchInfo(-11,
                "补丁合成过程捕捉到异常：" + e.getMessage(),
                new ParamsBuilder().put("msg",e.getMessage()).build());
    }

    /**
     * 对合成的dex文件进行dexopt失败
     */
    @Override
    public void onPatchDexOptFail(File dexOptDir, List<File> extractedFiles, Throwable e) {
        // -9 carries no detail: the directory, the extracted files and the exception are not
        // passed on.
        ProcessMessenger.pushPatchInfo(-9, "对合成的dex文件提前进行dexopt时出现异常", new ParamsBuilder().build());
    }

    /**
     * 更新patch.info文件时发生损坏
     */
    @Override
    public void onPatchInfoCorrupted(File patchInfoFile, String oldVersion, String newVersion) {
        // -10 includes both version strings, as the load reporter's version change push does.
        ProcessMessenger.pushPatchInfo(-10,
                "更新patch.info文件时发生损坏",
                new ParamsBuilder().put("oldVersion",oldVersion).put("newVersion",newVersion).build());
    }


}
