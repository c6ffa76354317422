package app.data.dao;

import com.jalrara.india.data.models.Data;
import com.jalrara.india.db.AppDataBase;

import t1.e;
import x1.f_2;

/**
 * Binds one Category row per object; the object must be a Data or the cast throws.
 */
public final class CategoryInsertionAdapter extends e {
  public CategoryInsertionAdapter(AppDataBase database) {
    super(database);
  }

  @Override
  public String c() {
    // With INSERT OR REPLACE, a row that clashes with an existing key replaces the stored row
    // instead of failing the batch.
    return "INSERT OR REPLACE INTO `Category` (`created_at`,`id`,`order`,`parent_id`,`published`,`title`,`logo`,`updated_at`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public void e(f_2 statement, Object object) {
    Data entity = (Data) object;
    // Bind positions follow the SQL column list, starting at 1: created_at is 1 and updated_at is
    // 8. String fields check for null first.
    if (entity.getCreated_at() == null) {
      statement.Q(1);
    } else {
      statement.k(1, entity.getCreated_at());
    }
    statement.y(2, entity.getId());
    statement.y(3, entity.getOrder());
    statement.y(4, entity.getParent_id());
    statement.y(5, entity.getPublished());
    if (entity.getTitle() == null) {
      statement.Q(6);
    } else {
      statement.k(6, entity.getTitle());
    }
    if (entity.getLogo() == null) {
      statement.Q(7);
    } else {
      statement.k(7, entity.getLogo());
    }
    if (entity.getUpdated_at() == null) {
      statement.Q(8);
    } else {
      statement.k(8, entity.getUpdated_at());
    }
  }
}
