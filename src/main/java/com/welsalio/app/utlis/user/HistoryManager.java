/*
 * Stores video watch history in the SQLite table "history" through one process-wide
 * HistorySqlLiteOpenHelper, created on the first getInstance call. Each method opens a database
 * from that helper and runs one query, insert, update or delete. It builds HistoryVideo objects
 * from the columns and closes the database before returning, so no cursor or connection outlives a
 * call. Reads skip rows whose video_name is SQL NULL or the text "null", and most also require
 * status to equal AppConfig.HISTORY_STATUS. getHistoryAll(), getHistoryCount and getHistoryList
 * skip that status check. Lookups, updates and deletes select rows by video_id.
 */
package com.welsalio.app.utlis.user;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welsalio.app.view.custom.config.AppConfig;
import com.welsalio.app.view.obj.history.HistoryVideo;
import com.welsalio.app.view.sql.HistorySqlLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史记录管理
 */
public class HistoryManager {

    /**
     * 静态实例对象
     */
    private static volatile HistoryManager instance;
    /**
     * 数据库对象
     */
    private static HistorySqlLiteOpenHelper openHelper;

    /**
     * Private, so instances come only from getInstance.
     */
    private HistoryManager() {
    }

    /**
     * 实例化
     *
     * @param context 上下文
     * @return 返回实例
     */
    public static HistoryManager getInstance(Context context) {
        // Double-checked locking. The outer check avoids taking the lock once the instance exists,
        // and the inner check stops two threads that both saw null from creating two helpers. The
        // volatile field publishes the finished instance to other threads.
        if (instance == null) {
            synchronized (HistoryManager.class) {
                if (instance == null) {
                    // Built with the first caller's context only; contexts passed on later calls
                    // are ignored.
                    openHelper = new HistorySqlLiteOpenHelper(context);
                    instance = new HistoryManager();
                }
            }
        }
        return instance;
    }

    /**
     * Description:获取最近的一条历史记录
     *
     * @return 返回最近的一条历史记录, 没有则返回null
     */
    public HistoryVideo HistoryVideo() {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        // Rows come newest first by time, so the first row is the latest entry. A NULL video_name
        // also fails the != comparison in SQL and is left out.
        Cursor cursor = db.query("history", null, "video_name!=? and status = ?", new String[]{"null", String.valueOf(AppConfig.HISTORY_STATUS)}, null, null, "time desc");
        HistoryVideo video = null;
        // moveToFirst is false on an empty result, which leaves video null.
        if (cursor.moveToFirst()) {
            int typeId = cursor.getInt(cursor.getColumnIndex("type_id"));
            int typePid = cursor.getInt(cursor.getColumnIndex("type_pid"));
            int videoId = cursor.getInt(cursor.getColumnIndex("video_id"));
            String videoName = cursor.getString(cursor.getColumnIndex("video_name"));
            String collection = cursor.getString(cursor.getColumnIndex("collection"));
            String videoPic = cursor.getString(cursor.getColumnIndex("video_pic"));
            long progress = cursor.getLong(cursor.getColumnIndex("progress"));
            String videoImage = cursor.getString(cursor.getColumnIndex("video_image"));
            long time = cursor.getLong(cursor.getColumnIndex("time"));
            String sourceId = cursor.getString(cursor.getColumnIndex("source_id"));
            int position = cursor.getInt(cursor.getColumnIndex("position"));
            // Columns map to constructor arguments by position: video_pic becomes the picture and
            // video_image the slide picture, matching how addHistory writes vodPic and
            // vodPicSlide.
            video = new HistoryVideo(typeId, typePid, videoId, videoName, collection, progress, videoPic, videoImage, time, sourceId, position);
        }
        cursor.close();
        db.close();
        return video;
    }

    /**
     * Description: 增加历史记录成功返回true
     *
     * @param history 添加历史记录
     * @return 添加成功返回ture
     */
    public boolean addHistory(HistoryVideo history) {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("type_id", history.typeId);
        values.put("type_pid", history.typePid);
        values.put("video_id", history.videoId);
        // A null name, or the text "null", keeps this row out of every read that filters on
        // video_name.
        values.put("video_name", history.videoName);
        values.put("collection", history.collection);
        values.put("progress", history.progress);
        values.put("video_pic", history.vodPic);
        values.put("video_image", history.vodPicSlide);
        values.put("time", history.time);
        values.put("source_id", history.sourceId);
        values.put("position", history.position);
        // Stamping HISTORY_STATUS on insert lets the status-filtered reads find the row.
        values.put("status", AppConfig.HISTORY_STATUS);
        // insert 返回新行的 rowId, 失败时返回 -1
        boolean flag = db.insert("history", null, values) != -1;
        db.close();
        return flag;
    }

    /**
     * Description: 增加历史记录
     *
     * @param historyVideo 历史记录列表[]
     */
    public void addHistorys(HistoryVideo[] historyVideo) {
        // Rows are inserted one at a time and each insert result is ignored, so a failed row does
        // not stop the rest. An empty array opens and closes the database without writing.
        SQLiteDatabase db = openHelper.getReadableDatabase();
        for (int i = 0; i < historyVideo.length; i++) {
            HistoryVideo video = historyVideo[i];
            ContentValues values = new ContentValues();
            values.put("type_id", video.typeId);
            values.put("type_pid", video.typePid);
            values.put("video_id", video.videoId);
            values.put("video_name", video.videoName);
            values.put("collection", video.collection);
            values.put("progress", video.progress);
            values.put("video_pic", video.vodPic);
            values.put("video_image", video.vodPicSlide);
            values.put("time", video.time);
            values.put("source_id", video.sourceId);
            values.put("position", video.position);
            values.put("status", AppConfig.HISTORY_STATUS);
            db.insert("history", null, values);
        }
        db.close();
    }

    /**
     * Description: 指定删除ID
     *
     * @param videoId 影片ID
     */
    public void deleteHistory(int videoId) {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        // Removes every row with this video_id, not only the newest.
        db.execSQL("delete from history where video_id=" + videoId);
        db.close();
    }

    /**
     * Description: 删除多条历史记录
     *
     * @param videoId 影片ID列表
     */
    public void deleteHistory(String[] videoId) {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        for (String s : videoId) {
            // Each id is bound as a parameter, one delete per element; an empty array deletes
            // nothing.
            db.execSQL("delete from history where video_id=?", new Object[]{s});
        }
        db.close();
    }

    /**
     * Description: 删除清空全部历史记录
     */
    public void deleteHistoryAll() {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        // Clears every row, whatever its status or video_name.
        db.execSQL("delete from history");
        db.close();
    }

    /**
     * Description:获取单条历史记录
     *
     * @return 返回单条历史记录
     */
    public HistoryVideo get() {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        // Same filter and order as HistoryVideo().
        Cursor cursor = db.query("history", null, "video_name!=? and status = ?", new String[]{"null", String.valueOf(AppConfig.HISTORY_STATUS)}, null, null, "time desc");
        int i = 0;
        HistoryVideo video = null;
        // The counter lets the loop read the first row and stop on the second. The result
        // therefore equals the newest entry, or null when nothing matches.
        while (cursor.moveToNext()) {
            i++;
            if (i > 1) {
                break;
            }
            int typeId = cursor.getInt(cursor.getColumnIndex("type_id"));
            int typePid = cursor.getInt(cursor.getColumnIndex("type_pid"));
            int videoId = cursor.getInt(cursor.getColumnIndex("video_id"));
            String videoName = cursor.getString(cursor.getColumnIndex("video_name"));
            String collection = cursor.getString(cursor.getColumnIndex("collection"));
            String videoPic = cursor.getString(cursor.getColumnIndex("video_pic"));
            long progress = cursor.getLong(cursor.getColumnIndex("progress"));
            String videoImage = cursor.getString(cursor.getColumnIndex("video_image"));
            long time = cursor.getLong(cursor.getColumnIndex("time"));
            String sourceId = cursor.getString(cursor.getColumnIndex("source_id"));
            int position = cursor.getInt(cursor.getColumnIndex("position"));
            video = new HistoryVideo(typeId, typePid, videoId, videoName, collection, progress, videoPic, videoImage, time, sourceId, position);
        }
        cursor.close();
        db.close();
        return video;
    }

    /**
     * Description:获取所有历史记录
     *
     * @return 历史记录
     */
    public HistoryVideo[] getHistoryAll() {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        // No status condition here, so rows with any status are returned, unlike
        // getHistoryAll(int).
        Cursor cursor = db.query("history", null, "video_name!=?", new String[]{"null"}, null, null, "time desc");
        // The array is sized from the row count before iterating, and each row fills the next
        // slot, so no slot stays null.
        HistoryVideo[] videos = new HistoryVideo[cursor.getCount()];
        int i = 0;
        while (cursor.moveToNext()) {
            int typeId = cursor.getInt(cursor.getColumnIndex("type_id"));
            int typePid = cursor.getInt(cursor.getColumnIndex("type_pid"));
            int videoId = cursor.getInt(cursor.getColumnIndex("video_id"));
            String videoName = cursor.getString(cursor.getColumnIndex("video_name"));
            String collection = cursor.getString(cursor.getColumnIndex("collection"));
            long progress = cursor.getLong(cursor.getColumnIndex("progress"));
            String videoImage = cursor.getString(cursor.getColumnIndex("video_image"));
            String videoPic = cursor.getString(cursor.getColumnIndex("video_pic"));
            long time = cursor.getLong(cursor.getColumnIndex("time"));
            String sourceId = cursor.getString(cursor.getColumnIndex("source_id"));
            int position = cursor.getInt(cursor.getColumnIndex("position"));
            videos[i] = new HistoryVideo(typeId, typePid, videoId, videoName, collection, progress, videoPic, videoImage, time, sourceId, position);
            i++;
        }
        cursor.close();
        db.close();
        return videos;
    }

    /**
     * Description:获取单种影片类型全部历史记录
     *
     * @param typeId 影片类型
     * @return 对应类型历史记录, 一般用于展示
     */
    public HistoryVideo[] getHistoryAll(int typeId) {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        Cursor cursor;
        // A typeId of 0 means no type filter. Any other value matches rows whose type_id or
        // type_pid equals it.
        if (typeId == 0) {
            cursor = db.query("history", null, "video_name!=? and status = ?", new String[]{"null", String.valueOf(AppConfig.HISTORY_STATUS)}, null, null, "time desc");
        } else {
            cursor = db.query("history", null, "(video_name!=? and status = ?) and (type_id=" + typeId + " or type_pid=" + typeId + ")", new String[]{"null", String.valueOf(AppConfig.HISTORY_STATUS)}, null, null, "time desc");
        }
        HistoryVideo[] videos = new HistoryVideo[cursor.getCount()];
        int i = 0;
        while (cursor.moveToNext()) {
            int type_id = cursor.getInt(cursor.getColumnIndex("type_id"));
            int type_pid = cursor.getInt(cursor.getColumnIndex("type_pid"));
            int videoId = cursor.getInt(cursor.getColumnIndex("video_id"));
            String videoName = cursor.getString(cursor.getColumnIndex("video_name"));
            String collection = cursor.getString(cursor.getColumnIndex("collection"));
            long progress = cursor.getLong(cursor.getColumnIndex("progress"));
            String videoImage = cursor.getString(cursor.getColumnIndex("video_image"));
            String videoPic = cursor.getString(cursor.getColumnIndex("video_pic"));
            long time = cursor.getLong(cursor.getColumnIndex("time"));
            String sourceId = cursor.getString(cursor.getColumnIndex("source_id"));
            int position = cursor.getInt(cursor.getColumnIndex("position"));
            videos[i] = new HistoryVideo(type_id, type_pid, videoId, videoName, collection, progress, videoPic, videoImage, time, sourceId, position);
            i++;
        }
        cursor.close();
        db.close();

        HistoryVideo[] videos_tmp;
        // Keeps only the first 50 rows, which are the newest because of the time desc order. For
        // example, 73 matches return indices 0 to 49, while 12 matches return the full array
        // unchanged.
        if (videos.length > 50) {
            videos_tmp = new HistoryVideo[50];
            for (i = 0; i < videos_tmp.length; i++) {
                videos_tmp[i] = videos[i];
            }
        } else {
            videos_tmp = videos;
        }

        return videos_tmp;
    }

    /**
     * Description: 获得历史记录历史记录总数
     *
     * @return 返回历史记录总数
     */
    public int getHistoryCount() {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        // Counts the rows that getHistoryAll() would return, ignoring status, by taking the
        // cursor's row count without reading any row.
        Cursor cursor = db.query("history", null, "video_name!=?", new String[]{"null"}, null, null, "time desc");
        int COUNT = cursor.getCount();
        cursor.close();
        db.close();
        return COUNT;
    }

    /**
     * Description:获取历史记录列表
     *
     * @return 历史记录列表
     */
    public List<HistoryVideo> getHistoryList() {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        // Same filter and order as getHistoryAll(), returned as a growable list; it is empty when
        // nothing matches.
        Cursor cursor = db.query("history", null, "video_name!=?", new String[]{"null"}, null, null, "time desc");
        List<HistoryVideo> videoList = new ArrayList<>();
        while (cursor.moveToNext()) {
            int typeId = cursor.getInt(cursor.getColumnIndex("type_id"));
            int typePid = cursor.getInt(cursor.getColumnIndex("type_pid"));
            int videoId = cursor.getInt(cursor.getColumnIndex("video_id"));
            String videoName = cursor.getString(cursor.getColumnIndex("video_name"));
            String collection = cursor.getString(cursor.getColumnIndex("collection"));
            long progress = cursor.getLong(cursor.getColumnIndex("progress"));
            String videoImage = cursor.getString(cursor.getColumnIndex("video_image"));
            String videoPic = cursor.getString(cursor.getColumnIndex("video_pic"));
            long time = cursor.getLong(cursor.getColumnIndex("time"));
            String sourceId = cursor.getString(cursor.getColumnIndex("source_id"));
            int position = cursor.getInt(cursor.getColumnIndex("position"));
            videoList.add(new HistoryVideo(typeId, typePid, videoId, videoName, collection, progress, videoPic, videoImage, time, sourceId, position));
        }
        cursor.close();
        db.close();
        return videoList;
    }

    /**
     * Description:  获得数据库操作实例对象
     *
     * @return 返回数据库操作实例对象
     */
    public HistorySqlLiteOpenHelper getHistorySqlLiteOpenHelper() {
        // Exposes the shared static helper, the same one every method here opens databases from.
        return openHelper;
    }

    /**
     * Description: 获取指定的历史记录
     *
     * @param videoId 历史记录id
     * @return 历史记录
     */
    public HistoryVideo getHistoryVideo(int videoId) {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        // There is no order clause, so when several rows share the video_id, the query does not
        // fix which one is read. The returned object takes videoId from the argument, not the
        // column.
        Cursor cursor = db.query("history", null, "video_id=?", new String[]{videoId + ""}, null, null, null);
        HistoryVideo video = null;
        if (cursor.moveToNext()) {
            int type_id = cursor.getInt(cursor.getColumnIndex("type_id"));
            int type_pid = cursor.getInt(cursor.getColumnIndex("type_pid"));
            String videoName = cursor.getString(cursor.getColumnIndex("video_name"));
            String collection = cursor.getString(cursor.getColumnIndex("collection"));
            long progress = cursor.getLong(cursor.getColumnIndex("progress"));
            String videoPic = cursor.getString(cursor.getColumnIndex("video_pic"));
            String videoImage = cursor.getString(cursor.getColumnIndex("video_image"));
            long time = cursor.getLong(cursor.getColumnIndex("time"));
            String sourceId = cursor.getString(cursor.getColumnIndex("source_id"));
            int position = cursor.getInt(cursor.getColumnIndex("position"));
            video = new HistoryVideo(type_id, type_pid, videoId, videoName, collection, progress, videoPic, videoImage, time, sourceId, position);
        }
        cursor.close();
        db.close();

        return video;
    }

    /**
     * Description: 获取指影片历史记录进度
     *
     * @return 历史记录进度, 没有记录时返回0
     */
    public long getVideoProgress(int videoId) {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        // Only the progress column is fetched, newest row first; when there is no row, the initial
        // 0 is returned.
        Cursor cursor = db.query("history", new String[]{"progress"}, "video_id=?", new String[]{String.valueOf(videoId)}, null, null, "time desc");
        long progress = 0;
        if (cursor.moveToFirst()) {
            progress = cursor.getLong(cursor.getColumnIndex("progress"));
        }
        cursor.close();
        db.close();
        return progress;
    }

    /**
     * 查找是否在最近观看获取历史记录历史记录
     *
     * @param name   搜索的名称
     * @param typeId 分类
     * @return 返回查询到的记录
     */
    public HistoryVideo[] searchHistoryVideo(String name, int typeId) {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        Cursor cursor;
        if (typeId == 0) {
            // Wrapping the name in % matches any video_name that contains it, and a % or _ inside
            // name also acts as a LIKE wildcard. Rows must carry HISTORY_STATUS, but a video_name
            // of the text "null" is not filtered out here.
            cursor = db.query("history", null, "status = ? and video_name like ? ", new String[]{String.valueOf(AppConfig.HISTORY_STATUS), "%" + name + "%"}, null, null, "time desc");
        } else {
            // A non-zero typeId also limits matches to rows whose type_id or type_pid equals it.
            cursor = db.query("history", null, "(type_id=" + typeId + " or type_pid=" + typeId + ") and (status = ? and video_name like ?)", new String[]{String.valueOf(AppConfig.HISTORY_STATUS), "%" + name + "%"}, null, null, "time desc");
        }
        // Sized from the row count, so an empty search returns a zero-length array, not null.
        HistoryVideo[] videos = new HistoryVideo[cursor.getCount()];
        int i = 0;
        while (cursor.moveToNext()) {
            int type_id = cursor.getInt(cursor.getColumnIndex("type_id"));
            int type_pid = cursor.getInt(cursor.getColumnIndex("type_pid"));
            int videoId = cursor.getInt(cursor.getColumnIndex("video_id"));
            String videoName = cursor.getString(cursor.getColumnIndex("video_name"));
            String collection = cursor.getString(cursor.getColumnIndex("collection"));
            long progress = cursor.getLong(cursor.getColumnIndex("progress"));
            String videoPic = cursor.getString(cursor.getColumnIndex("video_pic"));
            String videoImage = cursor.getString(cursor.getColumnIndex("video_image"));
            long time = cursor.getLong(cursor.getColumnIndex("time"));
            String sourceId = cursor.getString(cursor.getColumnIndex("source_id"));
            int position = cursor.getInt(cursor.getColumnIndex("position"));
            videos[i] = new HistoryVideo(type_id, type_pid, videoId, videoName, collection, progress, videoPic, videoImage, time, sourceId, position);
            i++;
        }
        cursor.close();
        db.close();
        return videos;
    }

    /**
     * Description: 修改影片历史记录，成功返回true
     *
     * @param historyVideo 历史记录
     * @return 更新成功返回true
     */
    public boolean updateHistory(HistoryVideo historyVideo) {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        ContentValues value = new ContentValues();
        value.put("type_id", historyVideo.typeId);
        value.put("type_pid", historyVideo.typePid);
        value.put("video_name", historyVideo.videoName);
        value.put("collection", historyVideo.collection);
        value.put("progress", historyVideo.progress);
        value.put("video_pic", historyVideo.vodPic);
        value.put("video_image", historyVideo.vodPicSlide);
        value.put("time", historyVideo.time);
        value.put("source_id", historyVideo.sourceId);
        value.put("position", historyVideo.position);
        // Updates every row with this video_id and returns true when at least one matched. Neither
        // video_id nor status is written, and a missing row is not inserted.
        int id = db.update("history", value, "video_id=?", new String[]{historyVideo.videoId + ""});
        db.close();
        return id > 0;
    }

    /**
     * Description: 修改指定影片播放历史，成功返回true
     *
     * @param historyVideo 历史记录
     * @return 更新成功返回true
     */
    public boolean updateHistoryPart(HistoryVideo historyVideo) {
        // Same as updateHistory except that progress and status keep their stored values, so a
        // saved progress survives a metadata change.
        SQLiteDatabase db = openHelper.getReadableDatabase();
        ContentValues value = new ContentValues();
        value.put("type_id", historyVideo.typeId);
        value.put("type_pid", historyVideo.typePid);
        value.put("video_name", historyVideo.videoName);
        value.put("collection", historyVideo.collection);
        value.put("video_pic", historyVideo.vodPic);
        value.put("video_image", historyVideo.vodPicSlide);
        value.put("time", historyVideo.time);
        value.put("source_id", historyVideo.sourceId);
        value.put("position", historyVideo.position);
        int id = db.update("history", value, "video_id=?", new String[]{historyVideo.videoId + ""});
        db.close();
        return id > 0;
    }

    /**
     * Description: 修改进度
     *
     * @param videoId  指定影片id
     * @param progress 进度
     */
    public void updateProcess(int videoId, long progress) {
        SQLiteDatabase db = openHelper.getReadableDatabase();
        // Overwrites progress on all rows with this video_id and returns nothing, so the caller
        // cannot tell whether any row matched.
        db.execSQL("update history set progress=" + progress + " where video_id=" + videoId);
        db.close();
    }

    // ===============================================SDK管理===============================================

    /**
     * Description: 修改指定影片播放历史，成功返回true
     *
     * @param historyVideo 历史记录
     * @return 更新成功返回true
     */
    public boolean updateSdkHistory(HistoryVideo historyVideo) {
        // Writes only progress, picture, name, time, status and position. Type ids, collection,
        // slide image and source id keep their stored values. Setting status to HISTORY_STATUS
        // makes the row visible to the status-filtered reads. Returns true when at least one row
        // with the video_id changed.
        SQLiteDatabase db = openHelper.getReadableDatabase();
        ContentValues value = new ContentValues();
        value.put("progress", historyVideo.progress);
        value.put("video_pic", historyVideo.vodPic);
        value.put("video_name", historyVideo.videoName);
        value.put("time", historyVideo.time);
        value.put("status", AppConfig.HISTORY_STATUS);
        value.put("position", historyVideo.position);
        int id = db.update("history", value, "video_id=?", new String[]{historyVideo.videoId + ""});
        db.close();
        return id > 0;
    }
}
