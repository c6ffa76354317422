/*
 * Reads and writes Category rows as Data objects. insertCategories and deleteCategories each pass
 * the whole list to an adapter inside one transaction. Both adapters are built once in the
 * constructor against the same database. getAllCategories runs a fixed query and maps each cursor
 * row into a Data by column name. It returns the rows in ascending `order`. Every method does its
 * database work on the caller's thread and returns only when that work ends.
 */
package app.data.dao;

import android.database.Cursor;

import com.jalrara.india.data.models.Data;
import com.jalrara.india.db.AppDataBase;
import dao.CategoryDao;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CategoryDaoImpl implements CategoryDao {
  // Typed as RoomDatabase so the base transaction and query helpers can be called on it. Both
  // adapters below are bound to this same instance.
  public final RoomDatabase database;

  public final CategoryInsertionAdapter categoryInsertionAdapter;

  public final CategoryDeletionAdapter categoryDeletionAdapter;

  // Each adapter is created once and reused on every call, so its compiled statement stays tied to
  // the database passed here.
  public CategoryDaoImpl(AppDataBase database) {
    this.database = database;
    this.categoryInsertionAdapter = new CategoryInsertionAdapter(database);
    this.categoryDeletionAdapter = new CategoryDeletionAdapter(database);
  }

  @Override
  public void insertCategories(List<Data> categories) {
    // endTransaction() sits in finally, so it runs even when a row throws. setTransactionSuccessful() is reached only after every
    // category in the list was written.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      categoryInsertionAdapter.insert(categories);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteCategories(List<Data> categories) {
    // Same bracketing as insertCategories. A row that throws skips setTransactionSuccessful() for the whole list.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      categoryDeletionAdapter.handleMultiple(categories);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public ArrayList getAllCategories() {
    // `order` is quoted because ORDER is an SQL keyword. No direction is given, so rows come back
    // ascending, and SQLite puts NULL values first.
    final String _sql = "SELECT * FROM Category order by `order` ";
    // No arguments are bound. The object comes from a shared pool and goes back in the finally
    // block, so it must not be used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are found by name, so their position in the table does not matter. A missing
      // column throws IllegalArgumentException before any row is read, and the finally block still
      // closes the cursor.
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      // Pre-sized to the row count. An empty table gives an empty list, not null.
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
        // Integer columns are read without a NULL check. Android's cursor returns 0 for NULL
        // there, so a NULL parent_id comes back as 0.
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
        // Arguments are positional and must follow the Data constructor's order. Swapping two int
        // arguments, such as order and parent_id, would still compile and silently mix the fields.
        _item = new Data(_tmpCreated_at,_tmpId,_tmpOrder,_tmpParent_id,_tmpPublished,_tmpTitle,_tmpLogo,_tmpUpdated_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs after a normal return and after any exception from the lookups or the row mapping.
      _cursor.close();
      _statement.release();
    }
  }
}
