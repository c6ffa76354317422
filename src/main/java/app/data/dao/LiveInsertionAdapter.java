package app.data.dao;

import com.jalrara.india.data.models.live.Data;
import com.jalrara.india.db.AppDataBase;

import t1.e;
import x1.f_2;

/**
 * Binds one Live row per live Data, which is not the category Data of the same simple name. The
 * fifteen positions follow the SQL column order.
 */
public final class LiveInsertionAdapter extends e {
  public LiveInsertionAdapter(AppDataBase database) {
    super(database);
  }

  @Override
  public String c() {
    // Same column layout as the highlight insert, but into `Live`. INSERT OR REPLACE overwrites a
    // row whose key clashes.
    return "INSERT OR REPLACE INTO `Live` (`category_id`,`created_at`,`highlight`,`id`,`order`,`published`,`team_a_logo`,`team_a_name`,`team_b_logo`,`team_b_name`,`time`,`tournament_name`,`type`,`updated_at`,`url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void e(f_2 statement, Object object) {
    Data entity = (Data) object;
    // Int fields are bound without null checks, and String fields branch on null. For example,
    // time is position 11, so inserting a column before it shifts every later index.
    statement.y(1, entity.getCategory_id());
    if (entity.getCreated_at() == null) {
      statement.Q(2);
    } else {
      statement.k(2, entity.getCreated_at());
    }
    statement.y(3, entity.getHighlight());
    statement.y(4, entity.getId());
    statement.y(5, entity.getOrder());
    statement.y(6, entity.getPublished());
    if (entity.getTeam_a_logo() == null) {
      statement.Q(7);
    } else {
      statement.k(7, entity.getTeam_a_logo());
    }
    if (entity.getTeam_a_name() == null) {
      statement.Q(8);
    } else {
      statement.k(8, entity.getTeam_a_name());
    }
    if (entity.getTeam_b_logo() == null) {
      statement.Q(9);
    } else {
      statement.k(9, entity.getTeam_b_logo());
    }
    if (entity.getTeam_b_name() == null) {
      statement.Q(10);
    } else {
      statement.k(10, entity.getTeam_b_name());
    }
    if (entity.getTime() == null) {
      statement.Q(11);
    } else {
      statement.k(11, entity.getTime());
    }
    if (entity.getTournament_name() == null) {
      statement.Q(12);
    } else {
      statement.k(12, entity.getTournament_name());
    }
    if (entity.getType() == null) {
      statement.Q(13);
    } else {
      statement.k(13, entity.getType());
    }
    if (entity.getUpdated_at() == null) {
      statement.Q(14);
    } else {
      statement.k(14, entity.getUpdated_at());
    }
    if (entity.getUrl() == null) {
      statement.Q(15);
    } else {
      statement.k(15, entity.getUrl());
    }
  }
}
