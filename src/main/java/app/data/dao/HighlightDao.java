package app.data.dao;

/**
 * The name the HighlightDaoImpl in this package implements; the DAO itself is dao.HighlightDao.
 */
public interface HighlightDao extends dao.HighlightDao {
}
