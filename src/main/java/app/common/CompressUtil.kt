/*
 * Recompresses an image file as a JPEG at quality 85 when it is larger than 200 KB, and returns
 * the new file's path. Smaller files are returned unchanged. Output goes to a compress_image
 * folder under the app cache directory. If creating that folder throws, the root of external
 * storage is used instead. When compression fails the result is null, so callers must handle both
 * the original path and a missing result.
 */
package app.common

import app.debug.DebugFlags
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.util.Log
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import id.zelory.compressor.constraint.destination
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import java.io.File

object CompressUtil {
    /** The callers' spelling `CompressUtil.instance`. */
    val instance get() = this

    /**
     * 图片压缩
     */
    suspend fun compressImage(context: Context, path: String): String? {
        val picFile = File(path)
        // The limit is 200 * 1024 = 204800 bytes, and a file of exactly that size is kept as is. A
        // missing file reports length 0, so its path is also returned.
        if (picFile.length() <= 200 * 1024) {
            return path
        }
        if (DebugFlags.logWarn) Log.w("Compress", "begin compress")

        val dir = context.cacheDir.toString() + File.separator + "compress_image"

        var compressDir = dir
        val compressImageDir = File(compressDir)
        if (!compressImageDir.exists()) {
            try {
                if (compressImageDir.mkdirs()) {
                    if (DebugFlags.logVerbose) {
                        Log.v("Compress", "创建compress image目录成功")
                    }
                }
            } catch (e: Exception) {
                if (DebugFlags.DebugEnabled) {
                    Log.e("Compress", "创建目录失败 \n" + e, null)
                }
                // Only an exception switches the folder. If mkdirs simply returns false, the cache
                // path is still used.
                compressDir = Environment.getExternalStorageDirectory().toString() + File.separator
            }
        }

        // The file is named after the current time in milliseconds plus ".jpg", for example
        // 1700000000000.jpg.
        val compressedPath = compressDir + File.separator + System.currentTimeMillis() + ".jpg"
        val compressedFile = File(compressedPath)

        val file = try {
            Compressor.compress(context, picFile) {
                default()
                quality(85)
                format(Bitmap.CompressFormat.JPEG)
                destination(compressedFile)
            }
        } catch (e: Exception) {
            if (DebugFlags.DebugEnabled) {
                Log.e("Compress", "compress file name ${compressedFile.name} \$ image failed -> " + e + " ", null)
            }
            null
        }

        if (DebugFlags.logWarn) {
            Log.w("Compress", "compressing file name ${compressedFile.name} length -> ${compressedFile.length()} before is ${picFile.length()}")
        }
        // This is null only when Compressor threw. Otherwise it is the path of the file Compressor
        // returned.
        return file?.path
    }
}
