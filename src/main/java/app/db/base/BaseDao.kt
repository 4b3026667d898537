package app.db.base

/**
 * Writes of a Room DAO: insert (OR IGNORE, so -1 when the row exists) and update by primary key;
 * upsert tries the one, then the other.
 */
abstract class BaseDao<T> {
    abstract suspend fun insert(entity: T): Long

    abstract suspend fun update(entity: T): Int

    /** The new row id, or -1 when the row existed and was updated instead. */
    open suspend fun upsert(entity: T): Long {
        val id = insert(entity)
        if (id == -1L) {
            update(entity)
        }
        return id
    }
}
