/*
 * Implements the DAO by running SQL against the given RoomDatabase. The two reads map cursor rows
 * into SkipVideoRecord objects column by column. Insert and update go through statement adapters
 * built once in the constructor. Every method first checks that it is not inside a suspending
 * transaction. The write methods wrap their single statement in a transaction, so a thrown error
 * rolls it back.
 */
package com.welsalio.sql.skip;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SkipVideoDao_Impl implements SkipVideoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SkipVideoRecord> __insertionAdapterOfSkipVideoRecord;

  private final EntityDeletionOrUpdateAdapter<SkipVideoRecord> __updateAdapterOfSkipVideoRecord;

  public SkipVideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // An id of 0 is bound as NULL through nullif, so SQLite picks the next autoincrement key,
    // while a record with id 7 is inserted with id 7. OR ABORT makes a constraint clash, such as
    // an id already taken, throw instead of replacing the row.
    this.__insertionAdapterOfSkipVideoRecord = new EntityInsertionAdapter<SkipVideoRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `skip_video_record` (`id`,`vod_id`,`sk_before_position`,`sk_after_position`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SkipVideoRecord value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.vod_id);
        stmt.bindLong(3, value.sk_before_position);
        stmt.bindLong(4, value.sk_after_position);
      }
    };
    // Rows are matched by id, so a record whose id is in no row changes nothing. The id is bound
    // twice, into SET and into WHERE, so it keeps its value.
    this.__updateAdapterOfSkipVideoRecord = new EntityDeletionOrUpdateAdapter<SkipVideoRecord>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `skip_video_record` SET `id` = ?,`vod_id` = ?,`sk_before_position` = ?,`sk_after_position` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SkipVideoRecord value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.vod_id);
        stmt.bindLong(3, value.sk_before_position);
        stmt.bindLong(4, value.sk_after_position);
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public List<SkipVideoRecord> getAllUsers() {
    final String _sql = "SELECT * FROM skip_video_record";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is resolved by name once, before the loop, and a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVodId = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_id");
      final int _cursorIndexOfSkBeforePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "sk_before_position");
      final int _cursorIndexOfSkAfterPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "sk_after_position");
      // The list is sized to the row count so it does not grow while filling; an empty table gives
      // an empty list, not null.
      final List<SkipVideoRecord> _result = new ArrayList<SkipVideoRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SkipVideoRecord _item;
        _item = new SkipVideoRecord();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _item.vod_id = _cursor.getInt(_cursorIndexOfVodId);
        _item.sk_before_position = _cursor.getInt(_cursorIndexOfSkBeforePosition);
        _item.sk_after_position = _cursor.getInt(_cursorIndexOfSkAfterPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SkipVideoRecord getPeople(Integer vod_id) {
    final String _sql = "select * from skip_video_record where vod_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null vod_id binds SQL NULL, and since vod_id = NULL is never true, that call returns null.
    if (vod_id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, vod_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVodId = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_id");
      final int _cursorIndexOfSkBeforePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "sk_before_position");
      final int _cursorIndexOfSkAfterPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "sk_after_position");
      final SkipVideoRecord _result;
      // Only the first matching row is read; with no match the result is null.
      if(_cursor.moveToFirst()) {
        _result = new SkipVideoRecord();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        _result.vod_id = _cursor.getInt(_cursorIndexOfVodId);
        _result.sk_before_position = _cursor.getInt(_cursorIndexOfSkBeforePosition);
        _result.sk_after_position = _cursor.getInt(_cursorIndexOfSkAfterPosition);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertDataOne(SkipVideoRecord data) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSkipVideoRecord.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(SkipVideoRecord data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This matches by id, so only a record carrying the id of a stored row has any effect.
      __updateAdapterOfSkipVideoRecord.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
