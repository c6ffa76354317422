package dao

/**
 * The name AppDataBase_Impl returns from AppDataBase.matchDao(); the DAO itself is MatchDao.
 */
interface ChannelDao : MatchDao
