/*
 * Holds a reusable UPDATE that sets url on the Live row matching an id. Placeholder 1 takes the
 * new url and placeholder 2 the id.
 */
package app.data.dao;

import com.jalrara.india.db.AppDataBase;

import androidx.room.SharedSQLiteStatement;

public final class LiveUpdateUrlStatement extends SharedSQLiteStatement {
  public LiveUpdateUrlStatement(AppDataBase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "Update  Live set url=? WHERE id=?";
  }
}
