/*
 * Creates and migrates the SQLite table down, which holds one row per download task, through one
 * helper instance shared by the whole process. init must run once with a Context before
 * getInstance, which otherwise throws; the first getInstance builds the helper with database name
 * down and schema version 8. onCreate writes the full current schema. onUpgrade adds the columns
 * that each later schema version introduced, stepping through the versions one at a time.
 * onDowngrade rebuilds the table at an older column set by copying rows into a temporary table and
 * renaming it.
 */
package com.downloader.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

/**
 * getInstance hands out one shared helper; calling the public constructor directly builds a
 * separate helper and also overwrites the stored appContext.
 */
public class DownloadDbHelper extends SQLiteOpenHelper {

    /**
     * Schema version passed to SQLiteOpenHelper; raising it makes onUpgrade run on devices that
     * hold an older file, and the loop there visits every number up to this value, so each new
     * version needs a matching case.
     */
    private static final int version = 8;
    /**
     * Full schema used only for a brand new database; here most columns are not null, while the
     * same columns added later by onUpgrade are nullable, so a freshly created table and an
     * upgraded one enforce different constraints.
     */
    private String createSql = "create table down(id integer primary key autoincrement,"
        + "task_key varchar(64) unique,"
        + "task_name varchar(64) not null,"
        + "task_file_size varchar(32) default 0,"
        + "task_url varchar(1024) not null,"
        + "task_http_headers text,"
        + "task_state integer not null,"
        + "vod_id varchar(32) not null,"
        + "vod_pic varchar(1024) not null,"
        + "position integer not null,"
        + "source_id varchar(255) not null,"
        + "analysis_url varchar(255) not null,"
        + "player_core varchar(255) not null,"
        + "danmukus varchar(255) not null,"
        + "cover varchar(255) not null,"
        + "vod_url varchar(1024) not null,"
        + "type_id integer,"
        + "parent_type_id integer,"
        + "vod_type_name varchar(32)"
        + ");";

    @SuppressLint("StaticFieldLeak")
    private static DownloadDbHelper instance;

    /**
     * Context used to build the helper and, in onUpgrade, to read the running package name; set by
     * init and by the constructor.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    /**
     * Once true, later init calls return at once, so the first Context passed to init is the one
     * kept.
     */
    private static boolean initialized = false;

    public DownloadDbHelper(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        // Replaces the shared appContext with whatever context was passed, including null.
        appContext = context;
    }

    /**
     * Throws ExceptionInInitializerError until init has run, even if the constructor was already
     * called; the first successful call builds the helper and every later call returns that same
     * object.
     */
    public static DownloadDbHelper getInstance() {
        if (!initialized) {
            throw new ExceptionInInitializerError("没有初始化，需要调用DownloadedHelper.init(Context context)进行初始化");
        }
        if (instance == null) {
            // The database file is also named down, the same name as its only table.
            instance = new DownloadDbHelper(appContext, "down", null, version);
        }
        return instance;
    }

    /**
     * Only records the Context; no helper is built and no file is opened until getInstance and a
     * later getWritableDatabase call.
     */
    public static void init(Context context) {
        if (initialized) {
            return;
        }
        appContext = context;
        initialized = true;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when no database file exists yet; the table it creates already has every
        // version 8 column, so onUpgrade is not run for it.
        db.execSQL(createSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every case from oldVersion + 1 up to newVersion runs in order. Columns added here have
        // no not null, so existing rows get NULL.
        for (int v = oldVersion + 1; v <= newVersion; v++) {
        switch (v) {
            case 2:
                // 插入排序
                db.execSQL("ALTER TABLE down ADD COLUMN position integer;");
                break;
            case 3:
                db.execSQL("ALTER TABLE down ADD COLUMN analysis_url varchar(255);");
                db.execSQL("ALTER TABLE down ADD COLUMN source_id varchar(255);");
                break;
            case 4:
                db.execSQL("ALTER TABLE down ADD COLUMN player_core varchar(255);");
                db.execSQL("ALTER TABLE down ADD COLUMN danmukus varchar(255);");
                break;
            // Repeats the version 4 danmukus column; on a database that already passed through
            // version 4 the column exists, SQLite throws, and the empty catch swallows it, so this
            // step only adds the column where it is missing.
            case 5:
                try {
                    db.execSQL("ALTER TABLE down ADD COLUMN danmukus varchar(255);");
                } catch (Exception e) {
                }
                // 仅特定应用包在此版本补加 player_core 列
                if (appContext != null && "com.example.videoplayer".equals(appContext.getPackageName())) {
                    // player_core is re-added only when the app runs under one particular package
                    // name; under any other package this case leaves that column as version 4 left
                    // it.
                    try {
                        db.execSQL("ALTER TABLE down ADD COLUMN player_core varchar(255);");
                    } catch (Exception e) {
                    }
                }
                break;
            case 6:
                db.execSQL("ALTER TABLE down ADD COLUMN cover varchar(255);");
                break;
            // cover may already exist from version 6, so its failure is swallowed; the three type
            // columns sit in finally, so they run whichever way the cover step ends, but they have
            // no catch, so a duplicate column among them stops the upgrade with an exception.
            case 7:
                try {
                    db.execSQL("ALTER TABLE down ADD COLUMN cover varchar(255);");
                } catch (Exception e) {
                } finally {
                    db.execSQL("ALTER TABLE down ADD COLUMN type_id integer;");
                    db.execSQL("ALTER TABLE down ADD COLUMN parent_type_id integer;");
                    db.execSQL("ALTER TABLE down ADD COLUMN vod_type_name varchar(32);");
                }
                break;
            // Same columns again, each group guarded: on a database already at version 7, cover
            // and type_id both exist, both statements throw, and both are ignored, leaving the
            // table unchanged. Because the three type statements share one try, a failure on
            // type_id also skips parent_type_id and vod_type_name.
            case 8:
                try {
                    db.execSQL("ALTER TABLE down ADD COLUMN cover varchar(255);");
                } catch (Exception e) {
                }
                try {
                    db.execSQL("ALTER TABLE down ADD COLUMN type_id integer;");
                    db.execSQL("ALTER TABLE down ADD COLUMN parent_type_id integer;");
                    db.execSQL("ALTER TABLE down ADD COLUMN vod_type_name varchar(32);");
                } catch (Exception e) {
                }
                break;
        }
        }
    }

    /**
     * Rebuilds the table instead of altering it: creates down_test with the target version's
     * columns, copies rows across by naming each column, then drops down and renames down_test
     * into its place.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The INSERT statements below spell this name out as the literal down_test, so the two
        // must stay in step.
        String tmpDowndown = "down" + "_test";

        StringBuilder createDowndownTmpSql = new StringBuilder();
        createDowndownTmpSql.append("create table ").append(tmpDowndown).append("(");

        switch (newVersion) {
            // Version 6 column set stops at vod_url, so any type_id, parent_type_id and
            // vod_type_name values are dropped by the copy.
            case 6:
                createDowndownTmpSql.append("id integer primary key autoincrement,")
                        .append("task_key varchar(64) unique,")
                        .append("task_name varchar(64) not null,")
                        .append("task_file_size varchar(32) default 0,")
                        .append("task_url varchar(1024) not null,")
                        .append("task_http_headers text,")
                        .append("task_state integer not null,")
                        .append("vod_id varchar(32) not null,")
                        .append("vod_pic varchar(1024) not null,")
                        .append("position integer not null,") // 插入排序
                        .append("source_id varchar(255) not null,")
                        .append("analysis_url varchar(255) not null,")
                        .append("player_core varchar(255) not null,")
                        .append("danmukus varchar(255) not null,")
                        .append("cover varchar(255) not null,")
                        .append("vod_url varchar(1024) not null")
                        .append(");");
                // The temporary table must exist before the INSERT that fills it.
                db.execSQL(createDowndownTmpSql.toString());

                // 将旧表内容迁移到临时表
                db.execSQL("INSERT INTO down_test SELECT " +
                        "id,task_key,task_name,task_file_size,task_url,task_http_headers,task_state,vod_id,vod_pic,position,source_id,analysis_url,player_core,danmukus,cover,vod_url FROM down;");
                break;
            // Versions 7 and 8 share one column set, so this branch and the next build the same
            // table and copy the same nineteen columns.
            case 7:
                createDowndownTmpSql.append("id integer primary key autoincrement,")
                        .append("task_key varchar(64) unique,")
                        .append("task_name varchar(64) not null,")
                        .append("task_file_size varchar(32) default 0,")
                        .append("task_url varchar(1024) not null,")
                        .append("task_http_headers text,")
                        .append("task_state integer not null,")
                        .append("vod_id varchar(32) not null,")
                        .append("vod_pic varchar(1024) not null,")
                        .append("position integer not null,") // 插入排序
                        .append("source_id varchar(255) not null,")
                        .append("analysis_url varchar(255) not null,")
                        .append("player_core varchar(255) not null,")
                        .append("danmukus varchar(255) not null,")
                        .append("cover varchar(255) not null,")
                        .append("vod_url varchar(1024) not null,")
                        .append("type_id integer,")
                        .append("parent_type_id integer,")
                        .append("vod_type_name varchar(32)")
                        .append(");");
                db.execSQL(createDowndownTmpSql.toString());

                // 将旧表内容迁移到临时表
                db.execSQL("INSERT INTO down_test SELECT " +
                        "id,task_key,task_name,task_file_size,task_url,task_http_headers,task_state,vod_id,vod_pic,position,source_id,analysis_url,player_core,danmukus,cover,vod_url,type_id,parent_type_id,vod_type_name FROM down;");
                break;
            case 8:
                createDowndownTmpSql.append("id integer primary key autoincrement,")
                        .append("task_key varchar(64) unique,")
                        .append("task_name varchar(64) not null,")
                        .append("task_file_size varchar(32) default 0,")
                        .append("task_url varchar(1024) not null,")
                        .append("task_http_headers text,")
                        .append("task_state integer not null,")
                        .append("vod_id varchar(32) not null,")
                        .append("vod_pic varchar(1024) not null,")
                        .append("position integer not null,") // 插入排序
                        .append("source_id varchar(255) not null,")
                        .append("analysis_url varchar(255) not null,")
                        .append("player_core varchar(255) not null,")
                        .append("danmukus varchar(255) not null,")
                        .append("cover varchar(255) not null,")
                        .append("vod_url varchar(1024) not null,")
                        .append("type_id integer,")
                        .append("parent_type_id integer,")
                        .append("vod_type_name varchar(32)")
                        .append(");");
                db.execSQL(createDowndownTmpSql.toString());

                // 将旧表内容迁移到临时表
                db.execSQL("INSERT INTO down_test SELECT " +
                        "id,task_key,task_name,task_file_size,task_url,task_http_headers,task_state,vod_id,vod_pic,position,source_id,analysis_url,player_core,danmukus,cover,vod_url,type_id,parent_type_id,vod_type_name FROM down;");
                break;
        }
        // 删除旧表
        db.execSQL("DROP TABLE down;");

        // 将临时表重命名为原表
        db.execSQL("ALTER TABLE " + tmpDowndown + " RENAME TO down;");
    }
}
