package com.welsalio.global.files.core;

import com.welsalio.app.utlis.StringUtils;
import com.welsalio.global.files.FileApi;
import com.welsalio.global.files.OnFileStateListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 用于管理文件的API
 */
public abstract class BaseFileApi implements FileApi {

    /**
     * 获取流的内容
     *
     * @param inputStream 流
     * @return 对应文本
     */
    public static String getContext(InputStream inputStream) {

        // Every line, the last one included, ends with \n in the result, and \r\n breaks become
        // \n. Bytes are decoded with the platform default charset.
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bufferedReader = null;

        try {
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            // 读取文件的每一行
            while ((line = bufferedReader.readLine()) != null) {
                // 将读取到的每一行添加到StringBuilder中
                stringBuilder.append(line).append("\n");
            }

            return stringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the reader also closes the caller's stream.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after a read failure; null lets callers tell it apart from an empty stream.
        return null;
    }

    /**
     * 获取下载目录
     *
     * @param operational 文件操作监听
     * @return 下载目录的相对路径
     */
    protected String getDownloadPath(OnFileStateListener operational) {
        // Example: dir name "welsalio" gives "Download/welsalio"; an empty name gives "Download".
        return (!StringUtils.isEmpty(operational.getDirName()) ? "Download" + "/" + operational.getDirName() : "Download");
    }
}
