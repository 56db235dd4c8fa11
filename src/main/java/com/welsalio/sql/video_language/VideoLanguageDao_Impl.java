/*
 * Generated Room implementation of `VideoLanguageDao`. The constructor builds prepared INSERT and
 * UPDATE adapters on the shared `RoomDatabase`. `addVideoLanguage` and `update` each run their
 * adapter inside their own transaction. `query` binds its two arguments into a pooled statement,
 * copies the first result row into a new entity and always closes the cursor and releases the
 * statement. None of these methods may run inside a suspending (coroutine) transaction.
 */
package com.welsalio.sql.video_language;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class VideoLanguageDao_Impl implements VideoLanguageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VideoLanguage> __insertionAdapterOfVideoLanguage;

  private final EntityDeletionOrUpdateAdapter<VideoLanguage> __updateAdapterOfVideoLanguage;

  public VideoLanguageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter that compiles the INSERT once and rebinds it for each entity.
    this.__insertionAdapterOfVideoLanguage = new EntityInsertionAdapter<VideoLanguage>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // `nullif(?, 0)` turns an id of 0 into NULL, so AUTOINCREMENT picks a new key. A nonzero
        // id is stored as given, and OR ABORT fails the insert if that id already exists.
        return "INSERT OR ABORT INTO `video_language` (`id`,`vod_id`,`position`,`subtitle_language`,`subtitle_index`,`subtitle_name`,`audio_language`,`audio_index`,`audio_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VideoLanguage entity) {
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.vod_id);
        statement.bindLong(3, entity.position);
        // The four text columns are nullable and get an explicit bindNull. The int fields are
        // primitives and always bind as longs.
        if (entity.subtitle_language == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.subtitle_language);
        }
        statement.bindLong(5, entity.subtitle_index);
        if (entity.subtitle_name == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.subtitle_name);
        }
        if (entity.audio_language == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.audio_language);
        }
        statement.bindLong(8, entity.audio_index);
        if (entity.audio_name == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.audio_name);
        }
      }
    };
    // Update adapter that rewrites every column of the row whose `id` equals the entity's id.
    this.__updateAdapterOfVideoLanguage = new EntityDeletionOrUpdateAdapter<VideoLanguage>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Parameter 10 is the WHERE key, so the statement binds the same id twice. An entity whose
        // id matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `video_language` SET `id` = ?,`vod_id` = ?,`position` = ?,`subtitle_language` = ?,`subtitle_index` = ?,`subtitle_name` = ?,`audio_language` = ?,`audio_index` = ?,`audio_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VideoLanguage entity) {
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.vod_id);
        statement.bindLong(3, entity.position);
        if (entity.subtitle_language == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.subtitle_language);
        }
        statement.bindLong(5, entity.subtitle_index);
        if (entity.subtitle_name == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.subtitle_name);
        }
        if (entity.audio_language == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.audio_language);
        }
        statement.bindLong(8, entity.audio_index);
        if (entity.audio_name == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.audio_name);
        }
        // Binds the key for the WHERE clause. It must match the id bound at parameter 1, or the
        // row's key would be changed.
        statement.bindLong(10, entity.id);
      }
    };
  }

  @Override
  public void addVideoLanguage(final VideoLanguage language) {
    // Throws if called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Wraps the insert in a transaction. Without `setTransactionSuccessful`, `endTransaction`
    // rolls the insert back, for example when the insert throws on a duplicate id.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoLanguage.insert(language);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public VideoLanguage query(final Integer vod_id, final Integer position) {
    final String _sql = "select * from video_language where vod_id =? AND position = ?";
    // Takes a pooled statement sized for two arguments. `release` in the finally block returns it
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds SQL NULL. Because `vod_id = NULL` is never true, the query then finds
    // no row and returns null.
    if (vod_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, vod_id);
    }
    _argIndex = 2;
    if (position == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, position);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks up column positions by name once, and throws if the table lacks any of the columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVodId = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_id");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfSubtitleLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle_language");
      final int _cursorIndexOfSubtitleIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle_index");
      final int _cursorIndexOfSubtitleName = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle_name");
      final int _cursorIndexOfAudioLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_language");
      final int _cursorIndexOfAudioIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_index");
      final int _cursorIndexOfAudioName = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_name");
      final VideoLanguage _result;
      // Reads only the first row. With several matches and no ORDER BY, SQLite does not define
      // which row comes first.
      if (_cursor.moveToFirst()) {
        _result = new VideoLanguage();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.vod_id = _cursor.getInt(_cursorIndexOfVodId);
        _result.position = _cursor.getInt(_cursorIndexOfPosition);
        if (_cursor.isNull(_cursorIndexOfSubtitleLanguage)) {
          _result.subtitle_language = null;
        } else {
          _result.subtitle_language = _cursor.getString(_cursorIndexOfSubtitleLanguage);
        }
        // Integer columns are NOT NULL in the schema, so they are read without a null check.
        _result.subtitle_index = _cursor.getInt(_cursorIndexOfSubtitleIndex);
        if (_cursor.isNull(_cursorIndexOfSubtitleName)) {
          _result.subtitle_name = null;
        } else {
          _result.subtitle_name = _cursor.getString(_cursorIndexOfSubtitleName);
        }
        if (_cursor.isNull(_cursorIndexOfAudioLanguage)) {
          _result.audio_language = null;
        } else {
          _result.audio_language = _cursor.getString(_cursorIndexOfAudioLanguage);
        }
        _result.audio_index = _cursor.getInt(_cursorIndexOfAudioIndex);
        if (_cursor.isNull(_cursorIndexOfAudioName)) {
          _result.audio_name = null;
        } else {
          _result.audio_name = _cursor.getString(_cursorIndexOfAudioName);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the statement to the pool on every path, including
      // exceptions thrown while mapping the row.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(final VideoLanguage language) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // `handle` returns the number of rows changed, and this method discards it.
      __updateAdapterOfVideoLanguage.handle(language);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
