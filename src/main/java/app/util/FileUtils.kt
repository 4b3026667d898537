package app.util

import java.io.File
import com.blankj.utilcode.util.FileUtils as Files

/** blankj's FileUtils under the names the app calls it by. */
object FileUtils {
    @JvmStatic fun fileExists(path: String?): Boolean = Files.isFileExists(path)
    @JvmStatic fun exists(file: File?): Boolean = Files.isFileExists(file)
    @JvmStatic fun fileExtension(path: String?): String = Files.getFileExtension(path)
    @JvmStatic fun getFileByPath(path: String?): File? = Files.getFileByPath(path)
    @JvmStatic fun createOrExistsDir(dir: File?): Boolean = Files.createOrExistsDir(dir)
    @JvmStatic fun delete(path: String?): Boolean = Files.delete(path)
}
