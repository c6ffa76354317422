/*
 * Turns each HighLightModel into one INSERT OR REPLACE row in the highlight table, for
 * HighlightDaoImpl.insertHighlights. A row that breaks a uniqueness constraint first causes SQLite
 * to delete the clashing row, so re-sending a highlight overwrites it. bind fills all fifteen
 * placeholders per object. The four int fields are bound directly, and each String field goes
 * through a null check.
 */
package app.data.dao;

import com.jalrara.india.data.models.highLight.HighLightModel;
import com.jalrara.india.db.AppDataBase;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class HighlightInsertionAdapter extends EntityInsertionAdapter<Object> {
  public HighlightInsertionAdapter(AppDataBase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // Fifteen placeholders in the listed column order: category_id is 1, id 4, team_a_logo 7 and
    // url 15. Adding or moving a column means renumbering every later bind index.
    return "INSERT OR REPLACE INTO `highlight` (`category_id`,`created_at`,`highlight`,`id`,`order`,`published`,`team_a_logo`,`team_a_name`,`team_b_logo`,`team_b_name`,`time`,`tournament_name`,`type`,`updated_at`,`url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object object) {
    HighLightModel entity = (HighLightModel) object;
    // The int fields are bound with bindLong without a null check, unlike the String fields below.
    statement.bindLong(1, entity.getCategory_id());
    if (entity.getCreated_at() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getCreated_at());
    }
    statement.bindLong(3, entity.getHighlight());
    statement.bindLong(4, entity.getId());
    statement.bindLong(5, entity.getOrder());
    statement.bindLong(6, entity.getPublished());
    // Nullable Strings use bindNull because Android's bindString does not accept null. A null
    // team_a_logo is therefore stored as SQL NULL.
    if (entity.getTeam_a_logo() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getTeam_a_logo());
    }
    if (entity.getTeam_a_name() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getTeam_a_name());
    }
    if (entity.getTeam_b_logo() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getTeam_b_logo());
    }
    if (entity.getTeam_b_name() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.getTeam_b_name());
    }
    if (entity.getTime() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.getTime());
    }
    if (entity.getTournament_name() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.getTournament_name());
    }
    if (entity.getType() == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, entity.getType());
    }
    if (entity.getUpdated_at() == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, entity.getUpdated_at());
    }
    if (entity.getUrl() == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, entity.getUrl());
    }
  }
}
