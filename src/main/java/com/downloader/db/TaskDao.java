/*
 * Reads and writes download task rows in the down table, mapping each row to and from a
 * VideoDownEntity. Every database call goes through one writable SQLiteDatabase opened lazily via
 * DownloadDbHelper, so DownloadDbHelper.init must have run before the first one. Queries share a
 * single row mapper that fills only the entity fields whose columns the cursor carries. Deletes
 * and updates match rows by task_key, which the schema declares unique, and the header map is
 * stored as a Gson JSON string.
 */
package com.downloader.db;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.downloader.entry.TaskState;
import com.downloader.entry.VideoDownEntity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskDao {
    /**
     * Writable handle shared by every method, opened on first use by getDatabase and kept for
     * reuse after that.
     */
    private static SQLiteDatabase database;
    private static final ExecutorService executor = Executors.newFixedThreadPool(2);

    private static SQLiteDatabase getDatabase() {
        // Locking on the class means two threads arriving together open the handle only once.
        synchronized (TaskDao.class) {
            if (database == null) {
                database = DownloadDbHelper.getInstance().getWritableDatabase();
            }
        }
        return database;
    }

    /**
     * getColumnIndex gives -1 for a column the result set lacks, so a query with a narrower select
     * list leaves those entity fields at their defaults.
     */
    private static boolean isValidColumn(int index) {
        boolean result = (index != -1);
        return result;
    }

    // 全部任务
    @SuppressLint({"NotifyDataSetChanged", "Range"})
    public static List<VideoDownEntity> getDataList() {
        // No filter and no ORDER BY, so rows come back in whatever order SQLite returns them.
        return getDataList("select * from down");
    }

    @SuppressLint({"NotifyDataSetChanged", "Range"})
    public static List<VideoDownEntity> getDataList(String sql, String... selectionArgs) {
        List<VideoDownEntity> dataList = new ArrayList<>();
        // selectionArgs bind to the ? placeholders in sql in order; callers pass none when sql has
        // no placeholders.
        Cursor cursor = getDatabase().rawQuery(sql, selectionArgs);
        while (cursor.moveToNext()) {
            VideoDownEntity entity = new VideoDownEntity();

            // Holds the JSON that save wrote; Gson turns it back into a Map, and a NULL column
            // reads as a null string, which Gson turns into a null map.
            if (isValidColumn(cursor.getColumnIndex("task_http_headers"))) {
                String header = cursor.getString(cursor.getColumnIndex("task_http_headers"));
                Gson gson = new GsonBuilder().create();
                Map<String, String> map = gson.fromJson(header, Map.class);
                entity.setHeader(map);
            }

            if (isValidColumn(cursor.getColumnIndex("task_key"))) {
                entity.setKey(cursor.getString(cursor.getColumnIndex("task_key")));
            }
            if (isValidColumn(cursor.getColumnIndex("task_name"))) {
                entity.setName(cursor.getString(cursor.getColumnIndex("task_name")));
            }
            // Declared varchar but read with getLong; save never writes this column, so a new row
            // reads the default 0 until updateTaskFileSize sets it.
            if (isValidColumn(cursor.getColumnIndex("task_file_size"))) {
                entity.setFileSize(cursor.getLong(cursor.getColumnIndex("task_file_size")));
            }
            if (isValidColumn(cursor.getColumnIndex("vod_pic"))) {
                entity.setPictureUrl(cursor.getString(cursor.getColumnIndex("vod_pic")));
            }
            if (isValidColumn(cursor.getColumnIndex("vod_url"))) {
                entity.setOriginalUrl(cursor.getString(cursor.getColumnIndex("vod_url")));
            }
            if (isValidColumn(cursor.getColumnIndex("task_state"))) {
                // The stored integer is the value getState produced when the row was written, and
                // TaskState.find turns it back into a state.
                entity.setStatus(TaskState.find(cursor.getInt(cursor.getColumnIndex("task_state"))));
            }
            if (isValidColumn(cursor.getColumnIndex("task_url"))) {
                entity.setDownloadUrl(cursor.getString(cursor.getColumnIndex("task_url")));
            }
            if (isValidColumn(cursor.getColumnIndex("vod_id"))) {
                entity.setVideoId(cursor.getString(cursor.getColumnIndex("vod_id")));
            }
            if (isValidColumn(cursor.getColumnIndex("source_id"))) {
                entity.setSourceId(cursor.getString(cursor.getColumnIndex("source_id")));
            }
            if (isValidColumn(cursor.getColumnIndex("analysis_url"))) {
                entity.setAnalysisUrl(cursor.getString(cursor.getColumnIndex("analysis_url")));
            }
            if (isValidColumn(cursor.getColumnIndex("player_core"))) {
                entity.setPlayer_core(cursor.getString(cursor.getColumnIndex("player_core")));
            }
            if (isValidColumn(cursor.getColumnIndex("position"))) {
                entity.setPosition(cursor.getInt(cursor.getColumnIndex("position")));
            }
            // type_id and parent_type_id are nullable, and getInt on a NULL column yields 0.
            if (isValidColumn(cursor.getColumnIndex("type_id"))) {
                entity.setTypeId(cursor.getInt(cursor.getColumnIndex("type_id")));
            }
            if (isValidColumn(cursor.getColumnIndex("parent_type_id"))) {
                entity.setParentTypeId(cursor.getInt(cursor.getColumnIndex("parent_type_id")));
            }
            if (isValidColumn(cursor.getColumnIndex("danmukus"))) {
                entity.setDanmukus(cursor.getString(cursor.getColumnIndex("danmukus")));
            }
            if (isValidColumn(cursor.getColumnIndex("vod_type_name"))) {
               entity.setTypeName(cursor.getString(cursor.getColumnIndex("vod_type_name")));
            }
            if (isValidColumn(cursor.getColumnIndex("cover"))) {
                entity.setCover(cursor.getString(cursor.getColumnIndex("cover")));
            }

            dataList.add(entity);
        }
        cursor.close();
        return dataList;
    }
    //已缓存
    @SuppressLint({"NotifyDataSetChanged", "Range"})
    public static List<VideoDownEntity> getDownloadedList() {

        // Completed tasks only: COMPLETE's state code is bound as text and compared with
        // task_state, and results are sorted ascending by position.
        return getDataList("select * from down where task_state = ? ORDER BY position", String.valueOf(TaskState.COMPLETE.getState()));
    }
    //缓存中
    public static List<VideoDownEntity> getDownloadingList() {
        // Every state other than COMPLETE; task_state is not null in the schema, so this list and
        // getDownloadedList together hold every row.
        return getDataList("select * from down where task_state != ? ORDER BY position", String.valueOf(TaskState.COMPLETE.getState()) );
    }


    /**
     * Plain insert with no conflict clause, so saving a task_key that already exists breaks the
     * unique constraint and execSQL throws SQLException. getStatus must not return null; id comes
     * from autoincrement and task_file_size keeps its default 0.
     */
    public static void save(VideoDownEntity entity) {
        SQLiteDatabase database = getDatabase();
        Gson gson = new GsonBuilder().create();
        String header = gson.toJson(entity.getHeader());
        // Every value is bound as a string; integer affinity on position, task_state and the type
        // columns stores numeric text such as "3" back as an integer.
        database.execSQL("insert into down(task_key, task_name, task_url, task_http_headers, task_state, vod_id, vod_pic, position, analysis_url, vod_url, source_id,player_core,cover,danmukus,type_id,parent_type_id,vod_type_name) values(?, ?, ?, ?, ?, ? ,?, ?,?,?,?,?,?,?,?,?,?)",
                new String[]{entity.getKey(), entity.getName(), entity.getDownloadUrl(), header, String.valueOf(entity.getStatus().getState()), entity.getVideoId(), entity.getPictureUrl(), String.valueOf(entity.getPosition()), entity.getAnalysisUrl(), entity.getOriginalUrl(), entity.getSourceId()
                        ,entity.getPlayer_core(),entity.getCover(),entity.getDanmukus(),String.valueOf(entity.getTypeId()),String.valueOf(entity.getParentTypeId()),entity.getTypeName()});
    }

    public static void deleteTask(String key) {
        SQLiteDatabase database = getDatabase();
        // An unknown key matches no row and deletes nothing; the returned row count is not used.
        database.delete(" down", " task_key = ?", new String[]{key});
    }

    public static void updateTaskState(String key, TaskState state) {
        SQLiteDatabase db = getDatabase();
        // Binds the state's integer code; a key with no matching row changes nothing, and no
        // result is returned to the caller.
        db.execSQL("update down set task_state = ? where task_key = ?", new Object[]{
                state.getState(), key
        });
    }

    public static void updateTaskFileSize(String key, long fileSize) {
        SQLiteDatabase db = getDatabase();
        // Stores the long in the varchar column, which getDataList reads back with getLong.
        db.execSQL("update down set task_file_size = ? where task_key = ?", new Object[]{
                fileSize, key
        });
    }
}
