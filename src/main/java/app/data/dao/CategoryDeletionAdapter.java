package app.data.dao;

import com.jalrara.india.data.models.Data;
import com.jalrara.india.db.AppDataBase;

import t1.d_2;
import x1.f_2;

/**
 * Deletes Category rows matched only by id. No other field of the Data is read.
 */
public final class CategoryDeletionAdapter extends d_2 {
  public CategoryDeletionAdapter(AppDataBase database) {
    super(database);
  }

  @Override
  public String c() {
    return "DELETE FROM `Category` WHERE `id` = ?";
  }

  @Override
  public void e(f_2 statement, Object object) {
    statement.y(1, ((Data) object).getId());
  }
}
