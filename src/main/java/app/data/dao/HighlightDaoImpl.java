/*
 * Stores HighLightModel objects in the highlight table and reads them back. insertHighlights and
 * deleteHighlights pass a whole list to adapters created once in the constructor, each inside one
 * transaction. getAllHighlights reads every row and maps fifteen columns by name into a
 * HighLightModel, sorted by updated_at. LiveDaoImpl and LiveInsertionAdapter use the same fifteen
 * columns in the same order. An edit to one mapping is not carried over to the other.
 */
package app.data.dao;

import android.database.Cursor;

import com.jalrara.india.data.models.highLight.HighLightModel;
import com.jalrara.india.db.AppDataBase;
import dao.HighlightDao;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class HighlightDaoImpl implements HighlightDao {
  public final RoomDatabase database;

  public final HighlightInsertionAdapter highlightInsertionAdapter;

  public final HighlightDeletionAdapter highlightDeletionAdapter;

  public HighlightDaoImpl(AppDataBase database) {
    this.database = database;
    this.highlightInsertionAdapter = new HighlightInsertionAdapter(database);
    this.highlightDeletionAdapter = new HighlightDeletionAdapter(database);
  }

  @Override
  public void insertHighlights(List<HighLightModel> highlights) {
    // endTransaction() is in finally, so it runs even if a row throws. setTransactionSuccessful() is reached only after every
    // highlight in the list was written.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      highlightInsertionAdapter.insert(highlights);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Rows are matched by id only. A model whose id is not in the table changes nothing and does not
  // throw.
  @Override
  public void deleteHighlights(List<HighLightModel> highlights) {
    // Same bracketing as insertHighlights. A failure part-way through the list skips setTransactionSuccessful().
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      highlightDeletionAdapter.handleMultiple(highlights);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public ArrayList getAllHighlights() {
    // updated_at is read as text, so the sort compares strings: '10' sorts before '9' unless the
    // stored values share a fixed width. Rows with a NULL updated_at come first.
    final String _sql = "SELECT * FROM highlight order by updated_at";
    // No arguments are bound. The pooled object is returned in the finally block and must not be
    // used afterwards.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Lookups by name make the mapping independent of column position. A column missing from the
      // result throws IllegalArgumentException before the loop starts.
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
      // Pre-sized to the row count. An empty table yields an empty list, not null.
      final ArrayList<HighLightModel> _result = new ArrayList<HighLightModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HighLightModel _item;
        final int _tmpCategory_id;
        // category_id, highlight, id, order and published have no NULL check, so a NULL in any of
        // them comes back as 0.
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
        // time is carried through as a plain string. It is not parsed or checked here.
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
        // Fifteen positional arguments in the HighLightModel constructor's order. Swapping two of
        // the same type, such as team_a_name and team_b_name, compiles and silently crosses the
        // teams.
        _item = new HighLightModel(_tmpCategory_id,_tmpCreated_at,_tmpHighlight,_tmpId,_tmpOrder,_tmpPublished,_tmpTeam_a_logo,_tmpTeam_a_name,_tmpTeam_b_logo,_tmpTeam_b_name,_tmpTime,_tmpTournament_name,_tmpType,_tmpUpdated_at,_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs after a normal return and after any exception, so the cursor is closed and the pooled
      // statement returned on both paths.
      _cursor.close();
      _statement.release();
    }
  }
}
