package dao

/**
 * The name AppDataBase_Impl returns from AppDataBase.bookmarkDao(); the DAO itself is BookmarkDao.
 */
interface LiveDao : BookmarkDao
