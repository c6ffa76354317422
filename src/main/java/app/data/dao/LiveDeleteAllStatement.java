package app.data.dao;

import com.jalrara.india.db.AppDataBase;

import t1.a0_2;

/**
 * Holds a statement with no placeholders and no WHERE clause, so it applies to every Live row.
 */
public final class LiveDeleteAllStatement extends a0_2 {
  public LiveDeleteAllStatement(AppDataBase database) {
    super(database);
  }

  @Override
  public String c() {
    return "DELETE FROM Live";
  }
}
