/*
 * Reads and writes Channel rows as DataX objects. insertChannels and deleteChannels each hand a
 * raw ArrayList to an adapter inside one transaction. The adapters are built once in the
 * constructor. getChannelsByCategory binds one category value and maps each matching row into a
 * DataX by column name. It returns them sorted ascending by ordering.
 */
package app.data.dao;

import android.database.Cursor;

import com.jalrara.india.data.models.DataX;
import com.jalrara.india.db.AppDataBase;
import dao.ChannelDao;
import androidx.room.util.DBUtil;

import java.util.ArrayList;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ChannelDaoImpl implements ChannelDao {
  public final RoomDatabase database;

  public final ChannelInsertionAdapter channelInsertionAdapter;

  public final ChannelDeletionAdapter channelDeletionAdapter;

  public ChannelDaoImpl(AppDataBase database) {
    this.database = database;
    this.channelInsertionAdapter = new ChannelInsertionAdapter(database);
    this.channelDeletionAdapter = new ChannelDeletionAdapter(database);
  }

  // The list is raw, so element types are not checked at compile time. A non-DataX element fails
  // only when the adapter casts it to DataX, throwing ClassCastException.
  @Override
  public void deleteChannels(ArrayList channels) {
    // endTransaction() is in finally, so it runs on failure too. setTransactionSuccessful() is reached only after every channel in the
    // list was handled.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      channelDeletionAdapter.handleMultiple(channels);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertChannels(ArrayList channels) {
    // Same bracketing as deleteChannels. If any row throws, setTransactionSuccessful() is skipped for the whole list.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      channelInsertionAdapter.insert(channels);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public ArrayList getChannelsByCategory(String category) {
    // One placeholder, filled from the category argument. ordering is not an SQL keyword, so
    // unlike `order` elsewhere it needs no quoting.
    final String _sql = "SELECT * FROM Channel where category_id=? order by ordering";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null category binds NULL. category_id = NULL is never true in SQL, so a null argument
    // returns an empty list, not every row.
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The value is bound as text while category_id is read back as an int. Whether '5' matches a
      // stored 5 follows the column's declared type affinity in SQLite.
      _statement.bindString(_argIndex, category);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Each lookup throws IllegalArgumentException if the result lacks that column. The finally
      // block still closes the cursor and releases the statement.
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // A category with no channels gives an empty, non-null list.
      final ArrayList<DataX> _result = new ArrayList<DataX>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DataX _item;
        final int _tmpCategory_id;
        // category_id, id, ordering and published are read without NULL checks, so a NULL in any
        // of them reads as 0.
        _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpCreated_at;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpOrdering;
        _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
        final int _tmpPublished;
        _tmpPublished = _cursor.getInt(_cursorIndexOfPublished);
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpUpdated_at;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdated_at = null;
        } else {
          _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        // Argument order must match the DataX constructor, from category_id first to url last. The
        // four int values and the five Strings can each be swapped without a compile error.
        _item = new DataX(_tmpCategory_id,_tmpCreated_at,_tmpId,_tmpOrdering,_tmpPublished,_tmpThumbnail,_tmpTitle,_tmpUpdated_at,_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
