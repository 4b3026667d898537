package app.util

import java.io.File

/** File checks of the voice players (app.chat.message). */
object FileUtils {
    /** Whether a file stands at [path]. */
    @JvmStatic
    fun fileExists(path: String): Boolean = File(path).isFile

    /** The extension of [path] (after the last dot of its name), "" when it has none. */
    @JvmStatic
    fun fileExtension(path: String): String = path.substringAfterLast('/').substringAfterLast('.', "")
}
