package app.db.coroutine

/**
 * A map that holds at most maxSize entries and drops the eldest (least recently used when
 * accessOrder is true) when a put goes beyond it. Callers lock it themselves.
 */
class LruCache<K, V>(
    val maxSize: Int,
    accessOrder: Boolean = true,
    initialCapacity: Int = 16
) : LinkedHashMap<K, V>(initialCapacity, 0.75f, accessOrder) {

    /** Bits 2 and 4 of mask replace accessOrder and initialCapacity with their defaults. */
    constructor(maxSize: Int, accessOrder: Boolean, initialCapacity: Int, mask: Int) : this(
        maxSize,
        if (mask and 2 != 0) true else accessOrder,
        if (mask and 4 != 0) 16 else initialCapacity
    )

    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxSize
}
