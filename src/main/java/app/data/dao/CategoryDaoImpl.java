package app.data.dao;

import android.database.Cursor;

import com.jalrara.india.data.models.Data;
import com.jalrara.india.db.AppDataBase;
import com.google.android.gms.internal.cast.o3_2;

import java.util.ArrayList;
import java.util.List;

import t1.v_2;
import t1.x;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CategoryDaoImpl implements CategoryDao {
  public final v_2 database;

  public final CategoryInsertionAdapter categoryInsertionAdapter;

  public final CategoryDeletionAdapter categoryDeletionAdapter;

  public CategoryDaoImpl(AppDataBase database) {
    this.database = database;
    this.categoryInsertionAdapter = new CategoryInsertionAdapter(database);
    this.categoryDeletionAdapter = new CategoryDeletionAdapter(database);
  }

  @Override
  public void insertCategories(List<Data> categories) {
    // j() sits in finally, so it runs even when a row throws. l() is reached only after every
    // category in the list was written.
    database.b();
    database.c();
    try {
      categoryInsertionAdapter.f(categories);
      database.l();
    } finally {
      database.j();
    }
  }

  @Override
  public void deleteCategories(List<Data> categories) {
    // Same bracketing as insertCategories. A row that throws skips l() for the whole list.
    database.b();
    database.c();
    try {
      categoryDeletionAdapter.f(categories);
      database.l();
    } finally {
      database.j();
    }
  }

  @Override
  public ArrayList getAllCategories() {
    // `order` is backticked because ORDER is an SQL keyword. Rows come back sorted by that column.
    final String _sql = "SELECT * FROM Category order by `order` ";
    // The query has no placeholders, so the argument count is zero.
    final x _statement = x.o(0, _sql);
    database.b();
    final Cursor _cursor = o3_2.a(database, _statement);
    try {
      // Column positions are looked up by name once, before the loop, so the mapping does not
      // depend on the table's column order.
      final int _cursorIndexOfCreatedAt = a1.b_2.a(_cursor, "created_at");
      final int _cursorIndexOfId = a1.b_2.a(_cursor, "id");
      final int _cursorIndexOfOrder = a1.b_2.a(_cursor, "order");
      final int _cursorIndexOfParentId = a1.b_2.a(_cursor, "parent_id");
      final int _cursorIndexOfPublished = a1.b_2.a(_cursor, "published");
      final int _cursorIndexOfTitle = a1.b_2.a(_cursor, "title");
      final int _cursorIndexOfLogo = a1.b_2.a(_cursor, "logo");
      final int _cursorIndexOfUpdatedAt = a1.b_2.a(_cursor, "updated_at");
      // Presized to the row count so the list does not regrow. An empty table gives an empty list,
      // never null.
      final ArrayList<Data> _result = new ArrayList<Data>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Data _item;
        final String _tmpCreated_at;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final int _tmpId;
        // Integer columns are read directly and have no null branch, unlike the String columns.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final int _tmpParent_id;
        _tmpParent_id = _cursor.getInt(_cursorIndexOfParentId);
        final int _tmpPublished;
        _tmpPublished = _cursor.getInt(_cursorIndexOfPublished);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        final String _tmpUpdated_at;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdated_at = null;
        } else {
          _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        // Argument order must match the Data constructor, which here follows the column list.
        _item = new Data(_tmpCreated_at,_tmpId,_tmpOrder,_tmpParent_id,_tmpPublished,_tmpTitle,_tmpLogo,_tmpUpdated_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and statement are released in finally, including when mapping a row throws.
      _cursor.close();
      _statement.s();
    }
  }
}
