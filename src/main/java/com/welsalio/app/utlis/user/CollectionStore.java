/*
 * Stores the user's saved videos in the local user_collection table through one shared helper, and
 * offers insert, delete, lookup and progress-update calls on it. getInstance() builds the helper
 * and the single instance once, under a lock, from the first context it receives; later contexts
 * are ignored. Each data method opens a database from the helper and closes it before returning,
 * so no connection is held between calls. Inserts stamp each row with the current time and
 * CustomConfig.collectionStatus. isCollection() and the typed list query filter on that status,
 * and the typed list also sorts by the time; the other reads return rows whatever their status.
 */
package com.welsalio.app.utlis.user;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welsalio.app.view.custom.config.CustomConfig;
import com.welsalio.app.view.obj.collection.UserCollectionObj;
import com.welsalio.app.view.sql.CollectionSqlListOpenHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CollectionStore {
    /**
     * Static so the helper built by the first getInstance() call is shared by every use of the
     * single instance.
     */
    private static CollectionSqlListOpenHelper dbHelper;
    /**
     * Volatile so the double-checked test in getInstance() sees a fully built instance from any
     * thread.
     */
    private static volatile CollectionStore instance;

    private CollectionStore() {
    }

    public static CollectionStore getInstance(Context context) {
        if (instance == null) {
            synchronized (CollectionStore.class) {
                if (instance == null) {
                    dbHelper = new CollectionSqlListOpenHelper(context);
                    instance = new CollectionStore();
                }
            }
        }
        return instance;
    }

    /**
     * 增加一个收藏
     *
     * @param collection 收藏对象
     * @return false添加失败，true添加成功
     */
    public boolean addCollection(UserCollectionObj collection) {
        // The process column is not written here, unlike in addCollections(). insert returns -1
        // when it fails, so any positive row id counts as success. collect_time takes the current
        // wall-clock millis, which the typed list query sorts on, newest first.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        ContentValues value = new ContentValues();
        value.put("video_id", collection.getVideoId());
        value.put("video_type_id", collection.getTypeId());
        value.put("video_type_pid", collection.getTypePid());
        value.put("video_name", collection.getVideoName());
        value.put("video_image", collection.getVideoPic());
        value.put("type_name", collection.getTypeName());
        value.put("area", collection.getArea());
        value.put("remarks", collection.getRemarks());
        value.put("collection", collection.getCollection());
        value.put("collect_time", new Date().getTime());
        value.put("status", CustomConfig.collectionStatus);
        long result = db.insert("user_collection", null, value);
        db.close();
        return result > 0L;
    }

    public void addCollections(List<UserCollectionObj> collections) {
        // Each row is inserted on its own and its result is ignored, so a failed row does not stop
        // the rest. Every row gets its own current time and the caller's progress in process. An
        // empty list only opens and closes the database.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        for (int i = 0; i < collections.size(); i++) {
            UserCollectionObj collection = collections.get(i);
            ContentValues value = new ContentValues();
            value.put("video_id", collection.getVideoId());
            value.put("video_type_id", collection.getTypeId());
            value.put("video_type_pid", collection.getTypePid());
            value.put("video_name", collection.getVideoName());
            value.put("video_image", collection.getVideoPic());
            value.put("type_name", collection.getTypeName());
            value.put("area", collection.getArea());
            value.put("remarks", collection.getRemarks());
            value.put("collection", collection.getCollection());
            value.put("collect_time", new Date().getTime());
            value.put("process", collection.getProgress());
            value.put("status", CustomConfig.collectionStatus);
            db.insert("user_collection", null, value);
        }
        db.close();
    }

    /**
     * 删除所有收藏表
     */
    public void delete() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Removes every row, whatever its status.
        db.execSQL("delete from user_collection");
        db.close();
    }

    /**
     * 取消收藏视频
     *
     * @param videoId 视频ID
     */
    public void delete(int videoId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Removes every row with this video id, whatever its status; an id with no row removes
        // nothing.
        db.execSQL("delete from user_collection where video_id = " + videoId);
        db.close();
    }

    /**
     * 按视频ID批量删除收藏
     */
    public void deleteHistory(String[] ids) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Runs one bound delete per id; an empty array deletes nothing, and ids with no row are
        // passed over silently.
        for (String id : ids) {
            db.execSQL("delete from user_collection where video_id=?", new Object[]{id});
        }
        db.close();
    }

    /**
     * 获取收藏
     *
     * @param videoId 视频ID
     * @return 返回收藏对象
     */
    public UserCollectionObj getCollection(int videoId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        UserCollectionObj obj = null;
        // Matches on video_id only, not on status, and reads just the first matching row.
        Cursor cursor = db.query("user_collection", null, "video_id=?", new String[]{videoId + ""}, null, null, null, null);
        // With no match the method returns null. A found row is built without its process and
        // collection columns.
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            int typeId, typePid;
            String videoName, videoPic, typeName, area, remarks;
            // 视频的分类ID
            typeId = cursor.getInt(cursor.getColumnIndex("video_type_id"));
            // 父级分类ID
            typePid = cursor.getInt(cursor.getColumnIndex("video_type_pid"));
            videoName = cursor.getString(cursor.getColumnIndex("video_name"));
            videoPic = cursor.getString(cursor.getColumnIndex("video_image"));
            area = cursor.getString(cursor.getColumnIndex("area"));
            remarks = cursor.getString(cursor.getColumnIndex("remarks"));
            typeName = cursor.getString(cursor.getColumnIndex("type_name"));
            obj = new UserCollectionObj(typeId, typePid, videoId, typeName, area, remarks, videoName, videoPic);
        }
        cursor.close();
        db.close();
        return obj;
    }

    /**
     * 获取收藏列表的数量
     */
    public int getCollectionCount() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Counts every row in the table, ignoring status, by loading a cursor over all of them.
        Cursor cursor = db.query("user_collection", null, null, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        db.close();
        return count;
    }

    /**
     * 获取收藏列表
     */
    public List<UserCollectionObj> getCollectionList() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // No filter and no ordering, so rows come in whatever order the database returns them.
        Cursor cursor = db.query("user_collection", null, null, null, null, null, null, null);
        int rows = cursor.getCount();
        // Stays null when the table is empty, so callers get null rather than an empty list.
        List<UserCollectionObj> list = null;
        if (rows > 0) {
            list = new ArrayList<>(rows);
            // moveToNext() starts from before the first row, so this loop reads each row once.
            while (cursor.moveToNext()) {
                int videoId, typeId, typePid;
                String videoName, videoPic, typeName, area, remarks, collection;
                long process;
                // 视频的分类ID
                typeId = cursor.getInt(cursor.getColumnIndex("video_type_id"));
                // 父级分类ID
                typePid = cursor.getInt(cursor.getColumnIndex("video_type_pid"));
                // 视频资源ID
                videoId = cursor.getInt(cursor.getColumnIndex("video_id"));
                videoName = cursor.getString(cursor.getColumnIndex("video_name"));
                videoPic = cursor.getString(cursor.getColumnIndex("video_image"));
                area = cursor.getString(cursor.getColumnIndex("area"));
                remarks = cursor.getString(cursor.getColumnIndex("remarks"));
                typeName = cursor.getString(cursor.getColumnIndex("type_name"));
                // 进度
                process = cursor.getLong(cursor.getColumnIndex("process"));
                // 集
                collection = cursor.getString(cursor.getColumnIndex("collection"));
                list.add(new UserCollectionObj(typeId, typePid, videoId, typeName, area, remarks, videoName, videoPic, process, collection));
            }
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * 根据分类类型获取收藏视频列表
     *
     * @param type 分类ID
     */
    public List<UserCollectionObj> getCollectionList(int type, Context context) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor;
        // Type 0 means every category. Any other value matches a row whose own type id or parent
        // type id equals it; for example, type 5 returns rows with video_type_id 5 as well as rows
        // whose video_type_pid is 5. Both branches keep only rows with the current
        // collectionStatus, newest collect_time first.
        if (type == 0) {
            cursor = db.query("user_collection", null,
                    "status=?", new String[]{String.valueOf(CustomConfig.collectionStatus)}, null, null, "collect_time DESC");
        } else {
            cursor = db.query("user_collection", null,
                    "(video_type_id=? or video_type_pid=?) and status=?", new String[]{String.valueOf(type), String
                            .valueOf(type), String.valueOf(CustomConfig.collectionStatus)}, null, null, "collect_time DESC");
        }

        int rows = cursor.getCount();
        // Null, not an empty list, when no row matches.
        List<UserCollectionObj> list = null;
        if (rows > 0) {
            list = new ArrayList<>(rows);
            while (cursor.moveToNext()) {
                int videoId, typeId, typePid;
                String videoName, videoPic, collection, typeName, area, remarks;
                long progress;
                // 视频的分类ID
                typeId = cursor.getInt(cursor.getColumnIndex("video_type_id"));
                // 父级分类ID
                typePid = cursor.getInt(cursor.getColumnIndex("video_type_pid"));
                // 视频资源ID
                videoId = cursor.getInt(cursor.getColumnIndex("video_id"));
                videoName = cursor.getString(cursor.getColumnIndex("video_name"));
                videoPic = cursor.getString(cursor.getColumnIndex("video_image"));
                area = cursor.getString(cursor.getColumnIndex("area"));
                remarks = cursor.getString(cursor.getColumnIndex("remarks"));
                typeName = cursor.getString(cursor.getColumnIndex("type_name"));
                progress = cursor.getLong(cursor.getColumnIndex("process"));
                collection = cursor.getString(cursor.getColumnIndex("collection"));
                list.add(new UserCollectionObj(typeId, typePid, videoId, typeName, area, remarks, videoName, videoPic, progress, collection));
            }
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * 查询视频是否收藏
     *
     * @param videoId 视频ID
     * @return true=收藏了视频
     */
    public boolean isCollection(int videoId) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // True when at least one row has this video id and the current collectionStatus; a row
        // stored under another status counts as not collected.
        Cursor cursor = db.query("user_collection", null,
                "video_id=? and status=?", new String[]{videoId + "", String.valueOf(CustomConfig.collectionStatus)}, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        db.close();
        return count > 0;
    }

    /**
     * 更新收藏视频进度
     *
     * @param progress   毫秒值
     * @param collection 集
     */
    public void updateVideoProcess(int videoId, long progress, String collection) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("process", progress);
        values.put("collection", collection);
        // Updates every row with this video id, regardless of status; when none exists nothing is
        // written and no row is created.
        db.update("user_collection", values, "video_id=?", new String[]{String.valueOf(videoId)});
        db.close();
    }
}
