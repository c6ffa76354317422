/*
 * Holds one reusable DELETE with no parameters or WHERE clause, which clears the whole Live table
 * each time it runs.
 */
package app.data.dao;

import com.jalrara.india.db.AppDataBase;

import androidx.room.SharedSQLiteStatement;

public final class LiveDeleteAllStatement extends SharedSQLiteStatement {
  public LiveDeleteAllStatement(AppDataBase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM Live";
  }
}
