package app.data.dao;

import com.jalrara.india.data.models.highLight.HighLightModel;
import com.jalrara.india.db.AppDataBase;

import t1.e;
import x1.f_2;

/**
 * Binds one highlight row per HighLightModel. The fifteen positions are numbered from 1 in the
 * order of the SQL column list.
 */
public final class HighlightInsertionAdapter extends e {
  public HighlightInsertionAdapter(AppDataBase database) {
    super(database);
  }

  @Override
  public String c() {
    // Writes to the lowercase `highlight` table. INSERT OR REPLACE lets a row with a clashing key
    // overwrite the stored one.
    return "INSERT OR REPLACE INTO `highlight` (`category_id`,`created_at`,`highlight`,`id`,`order`,`published`,`team_a_logo`,`team_a_name`,`team_b_logo`,`team_b_name`,`time`,`tournament_name`,`type`,`updated_at`,`url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void e(f_2 statement, Object object) {
    HighLightModel entity = (HighLightModel) object;
    // category_id, highlight, id, order and published are ints, bound directly. Each String field
    // checks null first. For example, team_b_name is position 10, so adding a column before it
    // shifts every later index by one.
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
