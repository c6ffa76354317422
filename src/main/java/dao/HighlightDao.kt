package dao

/**
 * The name AppDataBase_Impl returns from AppDataBase.teamDao(); the DAO itself is TeamDao.
 */
interface HighlightDao : TeamDao
