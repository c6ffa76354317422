package app.data.dao;

import com.jalrara.india.data.models.DataX;
import com.jalrara.india.db.AppDataBase;

import t1.e;
import x1.f_2;

/**
 * Binds one Channel row per DataX. The nine positions follow the SQL column list, starting at 1.
 */
public final class ChannelInsertionAdapter extends e {
  public ChannelInsertionAdapter(AppDataBase database) {
    super(database);
  }

  @Override
  public String c() {
    // INSERT OR REPLACE means a row that clashes with an existing key overwrites the stored one
    // instead of failing.
    return "INSERT OR REPLACE INTO `Channel` (`category_id`,`created_at`,`id`,`ordering`,`published`,`thumbnail`,`title`,`updated_at`,`url`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void e(f_2 statement, Object object) {
    DataX entity = (DataX) object;
    // category_id, id, ordering and published are ints and are bound without a null check. Every
    // String field branches on null.
    statement.y(1, entity.getCategory_id());
    if (entity.getCreated_at() == null) {
      statement.Q(2);
    } else {
      statement.k(2, entity.getCreated_at());
    }
    statement.y(3, entity.getId());
    statement.y(4, entity.getOrdering());
    statement.y(5, entity.getPublished());
    if (entity.getThumbnail() == null) {
      statement.Q(6);
    } else {
      statement.k(6, entity.getThumbnail());
    }
    if (entity.getTitle() == null) {
      statement.Q(7);
    } else {
      statement.k(7, entity.getTitle());
    }
    if (entity.getUpdated_at() == null) {
      statement.Q(8);
    } else {
      statement.k(8, entity.getUpdated_at());
    }
    if (entity.getUrl() == null) {
      statement.Q(9);
    } else {
      statement.k(9, entity.getUrl());
    }
  }
}
