/*
 * Supplies the SQL and binding for HighlightDaoImpl.deleteHighlights. Each HighLightModel deletes
 * at most the one highlight row matching its id. Its other fields play no part.
 */
package app.data.dao;

import com.jalrara.india.data.models.highLight.HighLightModel;
import com.jalrara.india.db.AppDataBase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class HighlightDeletionAdapter extends EntityDeletionOrUpdateAdapter<Object> {
  public HighlightDeletionAdapter(AppDataBase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `highlight` WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object object) {
    statement.bindLong(1, ((HighLightModel) object).getId());
  }
}
