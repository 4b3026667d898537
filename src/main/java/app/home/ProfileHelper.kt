package app.home

import app.navigation.NavigationHost
import app.navigation.RouterHolder
import java.util.concurrent.ConcurrentHashMap

/**
 * The profiles of other users looked at in this session (by user id), dropped when the user changes, and the
 * navigator the auth pages open their next page with.
 */
object ProfileHelper {
    @JvmField
    val instance = this

    @JvmField
    val cache: MutableMap<Long, Any> = ConcurrentHashMap()

    @JvmStatic
    fun getNavigator(owner: ProfileHelper): NavigationHost = RouterHolder.getInstance()
}
