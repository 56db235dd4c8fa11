/*
 * Generated Room implementation of `VideoLanguageDataBase`. `createOpenHelper` wires a
 * `RoomOpenHelper` delegate that creates, drops and validates the single table and records its
 * identity hash in `room_master_table`. `createInvalidationTracker` registers `video_language` for
 * change tracking. `clearAllTables` empties the table and compacts the file. `getDao` lazily
 * creates one shared `VideoLanguageDao_Impl`.
 */
package com.welsalio.sql.video_language;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class VideoLanguageDataBase_Impl extends VideoLanguageDataBase {
  /**
   * `volatile` supports the double-checked creation in `getDao`.
   */
  private volatile VideoLanguageDao _videoLanguageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate for schema version 1. `RoomOpenHelper` calls these hooks on create, open, migration
    // and validation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and nullability mirror the entity: primitive ints are NOT NULL and the
        // String fields are nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `video_language` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vod_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `subtitle_language` TEXT, `subtitle_index` INTEGER NOT NULL, `subtitle_name` TEXT, `audio_language` TEXT, `audio_index` INTEGER NOT NULL, `audio_name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores this schema's identity hash in row 42. When the database is opened later, the
        // hash is compared to detect a schema change.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd0f30dfc9bd192668d6a9041f1af313a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Called for destructive migration. After dropping the table, each registered callback is
        // notified.
        _db.execSQL("DROP TABLE IF EXISTS `video_language`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened database and starts the invalidation tracker before user callbacks run,
        // so those callbacks can already use the database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before migrating. This schema has no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected table description and compares it with what `TableInfo.read` finds
        // on disk.
        final HashMap<String, TableInfo.Column> _columnsVideoLanguage = new HashMap<String, TableInfo.Column>(9);
        // `true, 1` marks `id` as NOT NULL and as the first primary key column. The other columns
        // have primary key position 0.
        _columnsVideoLanguage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLanguage.put("vod_id", new TableInfo.Column("vod_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLanguage.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLanguage.put("subtitle_language", new TableInfo.Column("subtitle_language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLanguage.put("subtitle_index", new TableInfo.Column("subtitle_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLanguage.put("subtitle_name", new TableInfo.Column("subtitle_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLanguage.put("audio_language", new TableInfo.Column("audio_language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLanguage.put("audio_index", new TableInfo.Column("audio_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoLanguage.put("audio_name", new TableInfo.Column("audio_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoLanguage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoLanguage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoLanguage = new TableInfo("video_language", _columnsVideoLanguage, _foreignKeysVideoLanguage, _indicesVideoLanguage);
        final TableInfo _existingVideoLanguage = TableInfo.read(_db, "video_language");
        // A mismatch returns a failed result whose message lists the expected and found schemas,
        // and Room then refuses to open the database.
        if (! _infoVideoLanguage.equals(_existingVideoLanguage)) {
          return new RoomOpenHelper.ValidationResult(false, "video_language(com.welsalio.sql.video_language.VideoLanguage).\n"
                  + " Expected:\n" + _infoVideoLanguage + "\n"
                  + " Found:\n" + _existingVideoLanguage);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d0f30dfc9bd192668d6a9041f1af313a", "d130a37d29ec728657b56c4c560a598a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The SQLite helper comes from the factory in the configuration, so a custom factory set on
    // the builder is used here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views, so the tracker watches only `video_language`.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "video_language");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deletes all rows but keeps the table. The AUTOINCREMENT counter in `sqlite_sequence` is
      // not reset by this statement.
      _db.execSQL("DELETE FROM `video_language`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs a full write-ahead-log checkpoint, then VACUUMs only when no outer transaction is
      // open, because SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public VideoLanguageDao getDao() {
    // Lock-free fast path once the DAO exists. Otherwise the DAO is created under the database's
    // monitor, so every caller shares a single DAO instance.
    if (_videoLanguageDao != null) {
      return _videoLanguageDao;
    } else {
      synchronized(this) {
        if(_videoLanguageDao == null) {
          _videoLanguageDao = new VideoLanguageDao_Impl(this);
        }
        return _videoLanguageDao;
      }
    }
  }
}
