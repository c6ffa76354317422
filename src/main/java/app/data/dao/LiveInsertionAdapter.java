/*
 * Turns each live Data into one INSERT OR REPLACE row in the Live table, for
 * LiveDaoImpl.insertLives. If a new row breaks a uniqueness constraint, SQLite deletes the
 * clashing row first, so writing a known id again overwrites it. bind casts each object to the
 * live Data type, so any other element throws ClassCastException. All fifteen placeholders are
 * filled per object.
 */
package app.data.dao;

import com.jalrara.india.data.models.live.Data;
import com.jalrara.india.db.AppDataBase;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LiveInsertionAdapter extends EntityInsertionAdapter<Object> {
  public LiveInsertionAdapter(AppDataBase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // The column list and its order match the highlight table's insert. Placeholder n is the nth
    // column: created_at is 2, team_b_name 10 and url 15.
    return "INSERT OR REPLACE INTO `Live` (`category_id`,`created_at`,`highlight`,`id`,`order`,`published`,`team_a_logo`,`team_a_name`,`team_b_logo`,`team_b_name`,`time`,`tournament_name`,`type`,`updated_at`,`url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object object) {
    Data entity = (Data) object;
    // The int fields are bound directly with bindLong. Only the String fields get null checks.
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
    // A null String field is sent as SQL NULL through bindNull, since Android's bindString does
    // not accept null.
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
