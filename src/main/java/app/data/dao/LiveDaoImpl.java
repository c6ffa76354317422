/*
 * Keeps the Live table filled from lists of live Data objects and reads them back. insertLives
 * writes a list through an adapter inside one transaction. deleteAllLives empties the table
 * through a reused statement. getAllLives maps every row into a Data by column name, ordered by
 * `order`. The Data imported here is the live model, not the category class of the same name.
 * Replacing the stored set takes deleteAllLives and then insertLives as two separate transactions,
 * so a reader in between can see an empty table.
 */
package app.data.dao;

import android.database.Cursor;

import com.jalrara.india.data.models.live.Data;
import com.jalrara.india.db.AppDataBase;
import dao.LiveDao;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class LiveDaoImpl implements LiveDao {
  public final RoomDatabase database;

  public final LiveInsertionAdapter liveInsertionAdapter;

  // Kept for the life of this object, so deleteAllLives reuses one compiled DELETE across calls.
  public final LiveDeleteAllStatement liveDeleteAllStatement;

  public LiveDaoImpl(AppDataBase database) {
    this.database = database;
    this.liveInsertionAdapter = new LiveInsertionAdapter(database);
    // The URL update statement is built but never kept or used.
    new LiveUpdateUrlStatement(database);
    this.liveDeleteAllStatement = new LiveDeleteAllStatement(database);
  }

  // Rows that break a uniqueness constraint are replaced, not duplicated, because the adapter's
  // SQL uses INSERT OR REPLACE. An empty list opens and commits a transaction that writes nothing.
  @Override
  public void insertLives(List<Data> lives) {
    // endTransaction() is in finally, so it runs even when a row throws. setTransactionSuccessful() follows only a complete write of
    // the whole list.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      liveInsertionAdapter.insert(lives);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public ArrayList getAllLives() {
    // `order` is quoted as an SQL keyword, and the trailing spaces have no effect. Rows come back
    // ascending, with NULL order values first.
    final String _sql = "SELECT * FROM Live order by `order`  ";
    // No arguments are bound. The pooled query object goes back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Each name lookup throws IllegalArgumentException if the result lacks that column. Nothing
      // is read from the cursor before all fifteen lookups pass.
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfHighlight = CursorUtil.getColumnIndexOrThrow(_cursor, "highlight");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
      final int _cursorIndexOfTeamALogo = CursorUtil.getColumnIndexOrThrow(_cursor, "team_a_logo");
      final int _cursorIndexOfTeamAName = CursorUtil.getColumnIndexOrThrow(_cursor, "team_a_name");
      final int _cursorIndexOfTeamBLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "team_b_logo");
      final int _cursorIndexOfTeamBName = CursorUtil.getColumnIndexOrThrow(_cursor, "team_b_name");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTournamentName = CursorUtil.getColumnIndexOrThrow(_cursor, "tournament_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // Pre-sized to the row count. After deleteAllLives this is an empty list, not null.
      final ArrayList<Data> _result = new ArrayList<Data>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Data _item;
        final int _tmpCategory_id;
        // The five int columns are read without NULL checks, so a NULL in any of them becomes 0.
        _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpCreated_at;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final int _tmpHighlight;
        _tmpHighlight = _cursor.getInt(_cursorIndexOfHighlight);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final int _tmpPublished;
        _tmpPublished = _cursor.getInt(_cursorIndexOfPublished);
        final String _tmpTeam_a_logo;
        if (_cursor.isNull(_cursorIndexOfTeamALogo)) {
          _tmpTeam_a_logo = null;
        } else {
          _tmpTeam_a_logo = _cursor.getString(_cursorIndexOfTeamALogo);
        }
        final String _tmpTeam_a_name;
        if (_cursor.isNull(_cursorIndexOfTeamAName)) {
          _tmpTeam_a_name = null;
        } else {
          _tmpTeam_a_name = _cursor.getString(_cursorIndexOfTeamAName);
        }
        final String _tmpTeam_b_logo;
        if (_cursor.isNull(_cursorIndexOfTeamBLogo)) {
          _tmpTeam_b_logo = null;
        } else {
          _tmpTeam_b_logo = _cursor.getString(_cursorIndexOfTeamBLogo);
        }
        final String _tmpTeam_b_name;
        if (_cursor.isNull(_cursorIndexOfTeamBName)) {
          _tmpTeam_b_name = null;
        } else {
          _tmpTeam_b_name = _cursor.getString(_cursorIndexOfTeamBName);
        }
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final String _tmpTournament_name;
        if (_cursor.isNull(_cursorIndexOfTournamentName)) {
          _tmpTournament_name = null;
        } else {
          _tmpTournament_name = _cursor.getString(_cursorIndexOfTournamentName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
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
        // Same fifteen-argument order as HighLightModel. Two String or two int arguments swapped
        // here would compile and quietly misplace values.
        _item = new Data(_tmpCategory_id,_tmpCreated_at,_tmpHighlight,_tmpId,_tmpOrder,_tmpPublished,_tmpTeam_a_logo,_tmpTeam_a_name,_tmpTeam_b_logo,_tmpTeam_b_name,_tmpTime,_tmpTournament_name,_tmpType,_tmpUpdated_at,_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both the return path and the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  // On an empty table the DELETE still succeeds and affects zero rows.
  @Override
  public void deleteAllLives() {
    // _stmt is obtained before the try, so the finally block can pass it to release() on every path,
    // after endTransaction().
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = liveDeleteAllStatement.acquire();
    database.beginTransaction();
    try {
      // The SQL behind _stmt has no WHERE clause, so every Live row is affected. setTransactionSuccessful() runs only if
      // this call returns normally.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      liveDeleteAllStatement.release(_stmt);
    }
  }
}
