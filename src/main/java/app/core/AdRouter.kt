package app.core

import app.common.TTLayoutConfig
import com.garrerix.android.features.home.MainActivity

/** Opens the link of an ad of the layout config: an app package is installed, any other link is routed. */
object AdRouter {
    @JvmStatic
    suspend fun open(activity: MainActivity?, url: String?) = TTLayoutConfig.onFabClick(activity, url)
}
