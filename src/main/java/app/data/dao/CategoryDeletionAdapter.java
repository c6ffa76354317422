/*
 * Supplies the SQL and the binding used by CategoryDaoImpl.deleteCategories. Each Data removes at
 * most the one Category row whose id equals its id; its other fields are ignored.
 */
package app.data.dao;

import com.jalrara.india.data.models.Data;
import com.jalrara.india.db.AppDataBase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CategoryDeletionAdapter extends EntityDeletionOrUpdateAdapter<Object> {
  public CategoryDeletionAdapter(AppDataBase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `Category` WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object object) {
    statement.bindLong(1, ((Data) object).getId());
  }
}
