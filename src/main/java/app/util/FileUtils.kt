package app.util

import java.io.File
import com.blankj.utilcode.util.FileUtils as Files

/** The file helpers by the names the app calls them (blankj's FileUtils does the work). */
object FileUtils {
    @JvmStatic
    fun fileExists(path: String?): Boolean = Files.isFileExists(path)

    @JvmStatic
    fun exists(file: File?): Boolean = Files.isFileExists(file)

    @JvmStatic
    fun fileExtension(path: String?): String = Files.getFileExtension(path)

    @JvmStatic
    fun getFileByPath(path: String?): File? = Files.getFileByPath(path)

    @JvmStatic
    fun createOrExistsDir(file: File?): Boolean = Files.createOrExistsDir(file)

    @JvmStatic
    fun delete(path: String?): Boolean = Files.delete(path)
}
