/*
 * Queries the device's MediaStore for mp4 videos within a duration and size window and publishes
 * them through LiveData. Callers set maxSize and maxDuration first, then call doLoad from a
 * coroutine. The query runs on the IO dispatcher, each row becomes a LocalVideo, and the finished
 * list is posted on the main thread. Rows that fail to read are logged and skipped, so the list
 * can be shorter than the cursor count.
 */
package app.videobg

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrerix.android.features.me.videobg.LocalVideo
import app.debug.DebugFlags as LogFlags
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.concurrent.TimeUnit

private const val TAG_TEXT = "VIDEO"

internal class LocalVideoVM : ViewModel() {
    internal val videos = MutableLiveData<List<LocalVideo>>()

    /**
     * Upper bound in bytes for the SIZE column. At the default 0, only zero-size rows pass the <=
     * filter, so set it before loading.
     */
    internal var maxSize = 0L

    // maximum video duration in seconds
    internal var maxDuration = 0L

    internal suspend fun doLoad(context: Context) {
        withContext(Dispatchers.IO) {
            val list = ArrayList<LocalVideo>()
            val cr = context.applicationContext.contentResolver
            // The 5 second minimum becomes "5000", because DURATION is stored in milliseconds and
            // selection arguments are strings.
            val DURATION_MIN = TimeUnit.MILLISECONDS.convert(5L, TimeUnit.SECONDS).toString()
            val SIZE_MAX = maxSize.toString()
            // maxDuration is in seconds, so 30 becomes "30000". At 0, the range 5000..0 matches
            // nothing and the list comes back empty.
            val DURATION_MAX = TimeUnit.MILLISECONDS.convert(maxDuration, TimeUnit.SECONDS).toString()
            val VIDEO_MIME = "video/mp4"
            val projection = arrayOf(
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.RESOLUTION,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.DURATION,
                    MediaStore.Video.Media.DATE_MODIFIED,
                    MediaStore.Video.Media.WIDTH,
                    MediaStore.Video.Media.HEIGHT)
            // The four placeholders bind in order to selectionArgs: minimum duration, maximum
            // duration, maximum size, then mime type.
            val selection = MediaStore.Video.Media.DURATION + ">=? AND " + MediaStore.Video.Media.DURATION + "<=? AND " + MediaStore.Video.Media.SIZE + "<=? AND " + MediaStore.Video.Media.MIME_TYPE + "=?"
            val selectionArgs = arrayOf(DURATION_MIN, DURATION_MAX, SIZE_MAX, VIDEO_MIME)
            // Rows are sorted newest first by modification date. A null cursor makes the
            // moveToFirst check false and falls to the else branch.
            val cursor: Cursor? = cr?.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection, selection, selectionArgs,
                    MediaStore.Video.Media.DATE_MODIFIED + " DESC"
            )
            if (cursor?.moveToFirst() == true) {
                if (LogFlags.info) {
                    Log.i(TAG_TEXT, "find video size: ${cursor.count}")
                }
                do {
                    // Any exception while reading or building one row is logged and that row is
                    // dropped, so one bad entry does not abort the whole load.
                    try {
                        val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                        val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                        val displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
                        val resolution = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION))
                        val size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
                        val duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                        val dateModified = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED))
                        val w = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH))
                        val h = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT))

                        val video = LocalVideo(id, path, displayName, resolution, size, duration, dateModified, w, h)
                        if (LogFlags.verbose) {
                            Log.v(TAG_TEXT, "find video info: $video ${video.contentUri}")
                        }
                        list.add(video)
                    } catch (err: Exception) {
                        if (LogFlags.error) {
                            Log.e(TAG_TEXT, "load local video failed. because: ${err.localizedMessage}", err)
                        }
                    }
                    // The loop exits once the cursor moves past the last row. The body runs at
                    // least once because moveToFirst already succeeded.
                    if (!cursor.moveToNext()) {
                        break
                    }
                } while (true)

                if (LogFlags.debug) {
                    Log.d(TAG_TEXT, "query video info size: ${list.size}")
                }

                // 关闭游标
                try {
                    cursor.close()
                } catch (err: Exception) {
                    if (LogFlags.error) {
                        Log.e(TAG_TEXT, "cursor close error. because: ${err.localizedMessage}", err)
                    }
                }
            } else {
                if (LogFlags.debug) {
                    Log.d(TAG_TEXT, "no video info in device")
                }
                // The cursor here is either null or empty, and it is closed only when non-null.
                cursor?.close()
            }
            // LiveData.value must be set on the main thread, so the code switches back here. An
            // empty list is still posted when nothing matched.
            withContext(Dispatchers.Main) {
                videos.value = list
            }
        }
    }
}
