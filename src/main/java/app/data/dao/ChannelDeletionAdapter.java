package app.data.dao;

import com.jalrara.india.data.models.DataX;
import com.jalrara.india.db.AppDataBase;

import t1.d_2;
import x1.f_2;

/**
 * Deletes Channel rows matched by id only. Nothing else on the DataX is read.
 */
public final class ChannelDeletionAdapter extends d_2 {
  public ChannelDeletionAdapter(AppDataBase database) {
    super(database);
  }

  @Override
  public String c() {
    return "DELETE FROM `Channel` WHERE `id` = ?";
  }

  @Override
  public void e(f_2 statement, Object object) {
    statement.y(1, ((DataX) object).getId());
  }
}
