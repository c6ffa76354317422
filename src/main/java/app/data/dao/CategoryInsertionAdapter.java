/*
 * Turns each Data into one INSERT OR REPLACE row for the Category table, for
 * CategoryDaoImpl.insertCategories. If the new row breaks a uniqueness constraint, SQLite deletes
 * the clashing row first, so re-inserting a known category overwrites it instead of failing.
 */
package app.data.dao;

import com.jalrara.india.data.models.Data;
import com.jalrara.india.db.AppDataBase;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CategoryInsertionAdapter extends EntityInsertionAdapter<Object> {
  public CategoryInsertionAdapter(AppDataBase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // Placeholder n takes the nth listed column: created_at is 1, parent_id 4 and updated_at 8,
    // matching the indices used in bind.
    return "INSERT OR REPLACE INTO `Category` (`created_at`,`id`,`order`,`parent_id`,`published`,`title`,`logo`,`updated_at`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object object) {
    Data entity = (Data) object;
    // Nullable text fields go to bindNull because Android's bindString does not accept null.
    if (entity.getCreated_at() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getCreated_at());
    }
    statement.bindLong(2, entity.getId());
    statement.bindLong(3, entity.getOrder());
    statement.bindLong(4, entity.getParent_id());
    statement.bindLong(5, entity.getPublished());
    if (entity.getTitle() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getTitle());
    }
    if (entity.getLogo() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getLogo());
    }
    if (entity.getUpdated_at() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getUpdated_at());
    }
  }
}
