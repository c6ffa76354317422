/*
 * Turns each DataX into one INSERT OR REPLACE row for the Channel table, for
 * ChannelDaoImpl.insertChannels. When the new row breaks a uniqueness constraint, SQLite removes
 * the clashing row first, so writing a channel again updates it.
 */
package app.data.dao;

import com.jalrara.india.data.models.DataX;
import com.jalrara.india.db.AppDataBase;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ChannelInsertionAdapter extends EntityInsertionAdapter<Object> {
  public ChannelInsertionAdapter(AppDataBase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // Nine placeholders in column order: category_id is 1, id 3, thumbnail 6 and url 9. The
    // indices in bind must stay in step with this list.
    return "INSERT OR REPLACE INTO `Channel` (`category_id`,`created_at`,`id`,`ordering`,`published`,`thumbnail`,`title`,`updated_at`,`url`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object object) {
    DataX entity = (DataX) object;
    statement.bindLong(1, entity.getCategory_id());
    // Each nullable String is sent to bindNull, since Android's bindString does not accept null.
    if (entity.getCreated_at() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getCreated_at());
    }
    statement.bindLong(3, entity.getId());
    statement.bindLong(4, entity.getOrdering());
    statement.bindLong(5, entity.getPublished());
    if (entity.getThumbnail() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getThumbnail());
    }
    if (entity.getTitle() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getTitle());
    }
    if (entity.getUpdated_at() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getUpdated_at());
    }
    if (entity.getUrl() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getUrl());
    }
  }
}
