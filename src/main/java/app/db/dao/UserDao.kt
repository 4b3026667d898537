package app.db.dao

import app.db.base.BaseDao
import pub.fury.im.db.table.TUser

/**
 * The Room DAO of the `users` table (UserDaoImpl): its reads are the callables run by
 * UserDaoWrapperImpl on this DAO's database.
 */
abstract class UserDao : BaseDao<TUser>()
