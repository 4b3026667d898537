package app.db.coroutine

/** A block of database work, run by withDbScope on the database thread. */
class DbBlock<T>(val block: suspend () -> T)
