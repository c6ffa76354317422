package app.data.dao;

import android.database.Cursor;

import com.jalrara.india.data.models.DataX;
import com.jalrara.india.db.AppDataBase;
import com.google.android.gms.internal.cast.o3_2;

import java.util.ArrayList;

import t1.v_2;
import t1.x;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ChannelDaoImpl implements ChannelDao {
  public final v_2 database;

  public final ChannelInsertionAdapter channelInsertionAdapter;

  public final ChannelDeletionAdapter channelDeletionAdapter;

  public ChannelDaoImpl(AppDataBase database) {
    this.database = database;
    this.channelInsertionAdapter = new ChannelInsertionAdapter(database);
    this.channelDeletionAdapter = new ChannelDeletionAdapter(database);
  }

  @Override
  public void deleteChannels(ArrayList channels) {
    // j() is in finally, so it runs on failure too. l() is reached only after every channel in the
    // list was handled.
    database.b();
    database.c();
    try {
      channelDeletionAdapter.f(channels);
      database.l();
    } finally {
      database.j();
    }
  }

  @Override
  public void insertChannels(ArrayList channels) {
    // Same bracketing as deleteChannels. If any row throws, l() is skipped for the whole list.
    database.b();
    database.c();
    try {
      channelInsertionAdapter.f(channels);
      database.l();
    } finally {
      database.j();
    }
  }

  @Override
  public ArrayList getChannelsByCategory(String category) {
    // Returns the channels of one category, sorted by ordering. The single placeholder is why 1 is
    // passed as the argument count.
    final String _sql = "SELECT * FROM Channel where category_id=? order by ordering";
    final x _statement = x.o(1, _sql);
    int _argIndex = 1;
    // A null category takes a separate branch instead of being passed as text.
    if (category == null) {
      _statement.Q(_argIndex);
    } else {
      _statement.k(_argIndex, category);
    }
    database.b();
    final Cursor _cursor = o3_2.a(database, _statement);
    try {
      // Positions are resolved by name once, before the loop, so the mapping does not depend on
      // column order.
      final int _cursorIndexOfCategoryId = a1.b_2.a(_cursor, "category_id");
      final int _cursorIndexOfCreatedAt = a1.b_2.a(_cursor, "created_at");
      final int _cursorIndexOfId = a1.b_2.a(_cursor, "id");
      final int _cursorIndexOfOrdering = a1.b_2.a(_cursor, "ordering");
      final int _cursorIndexOfPublished = a1.b_2.a(_cursor, "published");
      final int _cursorIndexOfThumbnail = a1.b_2.a(_cursor, "thumbnail");
      final int _cursorIndexOfTitle = a1.b_2.a(_cursor, "title");
      final int _cursorIndexOfUpdatedAt = a1.b_2.a(_cursor, "updated_at");
      final int _cursorIndexOfUrl = a1.b_2.a(_cursor, "url");
      // Presized to the row count. A category with no channels gives an empty list, not null.
      final ArrayList<DataX> _result = new ArrayList<DataX>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DataX _item;
        final int _tmpCategory_id;
        // Integer columns have no null branch. String columns map SQL NULL to Java null.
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
        // Argument order must match the DataX constructor, the same order as the column list.
        _item = new DataX(_tmpCategory_id,_tmpCreated_at,_tmpId,_tmpOrdering,_tmpPublished,_tmpThumbnail,_tmpTitle,_tmpUpdated_at,_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both are released in finally, including when a row fails to map.
      _cursor.close();
      _statement.s();
    }
  }
}
