package app.data.dao;

import com.jalrara.india.data.models.highLight.HighLightModel;
import com.jalrara.india.db.AppDataBase;

import t1.d_2;
import x1.f_2;

/**
 * Deletes rows of the `highlight` table matched by id only. Other fields of the model are not
 * read.
 */
public final class HighlightDeletionAdapter extends d_2 {
  public HighlightDeletionAdapter(AppDataBase database) {
    super(database);
  }

  @Override
  public String c() {
    return "DELETE FROM `highlight` WHERE `id` = ?";
  }

  @Override
  public void e(f_2 statement, Object object) {
    statement.y(1, ((HighLightModel) object).getId());
  }
}
