/*
 * Supplies the concrete database. It builds the SQLite open helper, whose callbacks create, drop,
 * open and validate the skip_video_record table, and RoomOpenHelper invokes them as the file is
 * created, migrated and opened. It also registers that table with the invalidation tracker, clears
 * its rows on request and lazily creates one DAO per database.
 */
package com.welsalio.sql.skip;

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

@SuppressWarnings("unchecked")
public final class SkipVideoDataBase_Impl extends SkipVideoDataBase {
  /**
   * This field is set lazily by getDao and is volatile so other threads see the finished instance.
   */
  private volatile SkipVideoDao _skipVideoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 matches the @Database version. The hash strings passed after the delegate
    // are what RoomOpenHelper compares with the value stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `skip_video_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vod_id` INTEGER NOT NULL, `sk_before_position` INTEGER NOT NULL, `sk_after_position` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 keeps the same identity hash that is passed to RoomOpenHelper below, so later
        // opens can detect a changed schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '236d414304dfea879b882e8368be20cd')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `skip_video_record`");
        // Registered callbacks are told after the table is dropped, so they can react to the lost
        // data.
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
        // The open database is stored before the invalidation tracker and the callbacks use it.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of the table: four NOT NULL INTEGER columns with id at
        // primary-key position 1, no foreign keys and no indices.
        final HashMap<String, TableInfo.Column> _columnsSkipVideoRecord = new HashMap<String, TableInfo.Column>(4);
        _columnsSkipVideoRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkipVideoRecord.put("vod_id", new TableInfo.Column("vod_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkipVideoRecord.put("sk_before_position", new TableInfo.Column("sk_before_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkipVideoRecord.put("sk_after_position", new TableInfo.Column("sk_after_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSkipVideoRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSkipVideoRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSkipVideoRecord = new TableInfo("skip_video_record", _columnsSkipVideoRecord, _foreignKeysSkipVideoRecord, _indicesSkipVideoRecord);
        // Reads the actual table from the file; any difference in columns, keys or indices fails
        // validation, with both shapes in the message.
        final TableInfo _existingSkipVideoRecord = TableInfo.read(_db, "skip_video_record");
        if (! _infoSkipVideoRecord.equals(_existingSkipVideoRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "skip_video_record(com.welsalio.sql.skip.SkipVideoRecord).\n"
                  + " Expected:\n" + _infoSkipVideoRecord + "\n"
                  + " Found:\n" + _existingSkipVideoRecord);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "236d414304dfea879b882e8368be20cd", "943e71c07bb4e2912ae2a0a8bfac9833");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so only skip_video_record is tracked for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "skip_video_record");
  }

  @Override
  public void clearAllTables() {
    // Main-thread calls are rejected because the delete and the vacuum both touch the file.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `skip_video_record`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction ends, a full WAL checkpoint writes the changes into the main file.
      // VACUUM runs only outside any transaction, which is the only place SQLite allows it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SkipVideoDao getDao() {
    // This is the fast path without locking; the synchronized block re-checks so two threads never
    // build two DAOs.
    if (_skipVideoDao != null) {
      return _skipVideoDao;
    } else {
      synchronized(this) {
        if(_skipVideoDao == null) {
          _skipVideoDao = new SkipVideoDao_Impl(this);
        }
        return _skipVideoDao;
      }
    }
  }
}
