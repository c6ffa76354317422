/*
 * Supplies the SQL and binding for ChannelDaoImpl.deleteChannels. Each DataX deletes at most the
 * one Channel row with its id. Any other element type fails the cast in bind.
 */
package app.data.dao;

import com.jalrara.india.data.models.DataX;
import com.jalrara.india.db.AppDataBase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ChannelDeletionAdapter extends EntityDeletionOrUpdateAdapter<Object> {
  public ChannelDeletionAdapter(AppDataBase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `Channel` WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object object) {
    statement.bindLong(1, ((DataX) object).getId());
  }
}
