package app.data.dao;

/**
 * The name the LiveDaoImpl in this package implements; the DAO itself is dao.LiveDao.
 */
public interface LiveDao extends dao.LiveDao {
}
