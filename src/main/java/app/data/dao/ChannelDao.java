package app.data.dao;

/**
 * The name the ChannelDaoImpl in this package implements; the DAO itself is dao.ChannelDao.
 */
public interface ChannelDao extends dao.ChannelDao {
}
