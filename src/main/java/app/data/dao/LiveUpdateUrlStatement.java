package app.data.dao;

import com.jalrara.india.db.AppDataBase;

import t1.a0_2;

/**
 * Holds a two-placeholder update. The first placeholder is url, the second is the id that selects
 * the row.
 */
public final class LiveUpdateUrlStatement extends a0_2 {
  public LiveUpdateUrlStatement(AppDataBase database) {
    super(database);
  }

  @Override
  public String c() {
    return "Update  Live set url=? WHERE id=?";
  }
}
