package app.data.dao;

/**
 * The name the CategoryDaoImpl in this package implements; the DAO itself is dao.CategoryDao.
 */
public interface CategoryDao extends dao.CategoryDao {
}
