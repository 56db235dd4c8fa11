/*
 * Static helpers that locate, check and delete the folders behind download tasks, and that also
 * format sizes, hash strings, join URLs and read or write byte files. Each task's folder sits
 * under downloadDir and is named by the MD5 hex of its videoId, while TaskDao's list serves as the
 * task record, looked up by videoId or key. The directory fields are computed from
 * AriaFileDownload.context when the class loads, so that context must be set before this class is
 * first used.
 */
package com.downloader.util;

import android.text.TextUtils;

import com.downloader.core.AriaFileDownload;
import com.downloader.db.TaskDao;
import com.downloader.entry.TaskState;
import com.downloader.entry.VideoDownEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;

public class DownloadFileUtil {

    public static String downloadDir = AriaFileDownload.context.getExternalFilesDir("downloader").getPath();
    public static String cacheDir = AriaFileDownload.context.getExternalCacheDir().getPath();
    private static String cacheJsonPath = cacheDir + File.separator + "com.downloader.json";


    /**
     * Scans the whole list, and the last entry whose videoId equals url decides. The result is
     * true only when the folder exists and that entry is COMPLETE, so a COMPLETE entry followed by
     * an ERROR one for the same videoId gives false.
     */
    public static boolean checkFIleIsExist(String url) {
        boolean isExist = false;
        File localFile = DownloadFileUtil.getDownloadPath(url);
        boolean exists = localFile.exists();
        List<VideoDownEntity> list = TaskDao.getDataList();
        for (VideoDownEntity model : list) {
            if (url.equals(model.getVideoId())) {
                if (exists && model.getStatus() == TaskState.COMPLETE){
                    isExist = true;
                } else {
                    isExist = false;
                }
            }
        }
        return isExist;
    }

    /**
     * Deletes depth first, since File.delete fails on a non-empty directory. A missing path
     * returns true, and a directory's result is only that of deleting the directory itself, with
     * failures below it ignored.
     */
    public static boolean clearDir(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                return file.delete();
            }
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        clearDir(files[i]);
                    }
                    return file.delete();
                }
            }
        }
        return true;
    }

    public static boolean clearDir(File file, String fileName) {
        if (file.exists()) {
            if (file.isFile()) {
                return file.delete();
            }
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        // Only a direct child whose name equals fileName is kept, along with
                        // everything inside it; the recursive calls pass null, so nothing deeper
                        // is spared.
                        if (fileName == null || fileName.isEmpty() || !fileName.equals(files[i].getName())) {
                            clearDir(files[i], null);
                        }
                    }
                } else return true;
            }
        }
        return true;
    }


    public static void deleteVideo(VideoDownEntity model) {
        List<VideoDownEntity> task_list = TaskDao.getDataList();
        for (int i = 0; i < task_list.size(); i++) {
            // Matches by key, then deletes the record and the folder named from model's videoId;
            // unlike deleteVideos, it does not stop the task first.
            if (model.getKey().equals(task_list.get(i).getKey())) {
                TaskDao.deleteTask(model.getKey());
                DownloadFileUtil.clearDir(DownloadFileUtil.getDownloadPath(model.getVideoId()));
            }
        }
    }

    /**
     * 删除视频
     */
    public static void deleteVideos(List<VideoDownEntity> models) {
        List<VideoDownEntity> task_list = TaskDao.getDataList();
        for (VideoDownEntity entity1 : models) {
            for (int i = 0; i < task_list.size(); i++) {
                VideoDownEntity entity2 = task_list.get(i);
                if (entity2.getKey().equals(entity1.getKey())) {
                    AriaFileDownload.getInstance().stopTask(entity2);
                    TaskDao.deleteTask(entity1.getKey());
                    clearDir(getDownloadPath(entity2.getVideoId()));
                }
            }
        }
    }

    /**
     * Divides by 1024 per unit and reports the first unit whose value is below 1, rounded half up
     * to two places: 1536 gives "1.50KB", while 512 stays in bytes as "512.0B" without rounding.
     */
    public static String formatFileSize(double size) {
        if (size < 0) {
            return "0KB";
        }
        double kb = size / 1024;
        if (kb < 1) {
            return size + "B";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            BigDecimal bigDecimal = new BigDecimal(kb + "");
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            BigDecimal bigDecimal = new BigDecimal(mb + "");
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double tb = gb / 1024;
        if (tb < 1) {
            BigDecimal bigDecimal = new BigDecimal(gb + "");
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal bigDecimal = new BigDecimal(tb);
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    public static File getBaseFilePath(String url) {
        // Unlike getDownloadPath, uses the name as given, without hashing.
        return new File(DownloadFileUtil.downloadDir, url);
    }

    /**
     * Returns the first stored task whose videoId equals url, or null when none does.
     */
    public static VideoDownEntity getDownLoadEntity(String url) {
        File localFile = DownloadFileUtil.getDownloadPath(url);
        boolean exists = localFile.exists();
        List<VideoDownEntity> list = TaskDao.getDataList();
        for (VideoDownEntity model : list) {
            if (url.equals(model.getVideoId())) {
                return model;
            }
        }
        return null;
    }

    public static File getDownloadPath(String url) {
        String fDir = md5(url);
        return new File(downloadDir, fDir);
    }

    public static boolean isUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String regex = "^(http|https)://.+";
        return url.trim().matches(regex);
    }

    public static String md5(String value) {
        String newString = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(value.getBytes(StandardCharsets.UTF_8));
            byte[] hash = digest.digest();
            // Signum 1 reads the digest as positive, and toString(16) drops leading zeros, so a
            // digest starting with byte 0x0a yields 31 hex digits and the loop pads it back to 32.
            BigInteger bi = new BigInteger(1, hash);
            newString = bi.toString(16);
            StringBuilder builder = new StringBuilder(newString);
            while (builder.length() < 32) {
                builder.insert(0, "0");
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 合并url
     */
    public static String mergeUrl(String baseUrl, String url) {
        if (url.startsWith("/")) {
            url = url.replaceFirst("/", "");
        }  //以"/"开头
        String[] dirs = url.split("/");  //开头没有/
        for (String dir : dirs) {
            if (baseUrl.contains(dir)) {
                baseUrl = baseUrl.replace("/" + dir + "/", "/");
            }
        }
        // No slash is inserted here, so baseUrl is expected to end with one.
        baseUrl = baseUrl + url;
        return baseUrl;
    }

    public static byte[] readFile(String filePath) throws IOException {
        File file = new File(filePath);
        FileInputStream is = new FileInputStream(file);
        try {
            int available = is.available();
            byte[] buffer = new byte[available];
            is.read(buffer);
            return buffer;
        } finally {
            is.close();
        }
    }

    public static void saveFile(byte[] bytes, String filePath) throws IOException {
        File file = new File(filePath);
        // Opening without append truncates any existing file, and the stream is closed in finally
        // even when writing throws.
        FileOutputStream os = new FileOutputStream(file);
        try {
            os.write(bytes);
            os.flush();
        } finally {
            os.close();
        }
    }

}
