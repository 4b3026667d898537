package app.gallery.model

import android.content.Context

/**
 * A picture chosen in the album ("gallerySelector"): the file [path] of its copy in the app's cache. The pieces that
 * take it read the path under the names [selection] and [result] too.
 */
class ChatLaunchArgs(@JvmField val context: Context, @JvmField val path: String) {
    @JvmField
    val selection: String = path

    @JvmField
    val result: String = path
}
