/*
 * Turns a camera capture or a gallery pick into a local file path. createImageFile makes an empty
 * .jpg and stores its path in the static currentPhotoPath, and the camera writes into that file.
 * For request 1002, handleActivityResult checks that same path. For request 1001, it copies the
 * chosen content URI into the cache on a background coroutine through saveUriToCache.
 * createImageFile must therefore run before the capture starts.
 */
package app.drawable;

import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import com.garrerix.android.R;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;


import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhotoUtils {
    /**
     * Holds only the latest path, so a second createImageFile before the result arrives replaces
     * the first.
     */
    public static String currentPhotoPath;
    public static String fileProviderAuthority;
    public static final PhotoUtils INSTANCE = new PhotoUtils();

    public static final String saveUriToCache(PhotoUtils photoUtils, Context context, Uri uri)
            throws IOException {
        File targetDir;
        String displayName;
        Cursor cursor = null;
        // Prefers external cache storage and falls back to internal cache when getExternalCacheDir
        // returns null.
        targetDir = context.getExternalCacheDir();
        if (targetDir == null) {
            targetDir = context.getCacheDir();
        }

        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            Objects.requireNonNull(cursor);
            // A null cursor, an empty result, a missing column (index -1) or a null name (which
            // makes new File throw) all land in the catch. In that case the name becomes the
            // current time in milliseconds plus ".png".
            int columnIndex = cursor.getColumnIndex("_display_name");
            cursor.moveToFirst();
            displayName = cursor.getString(columnIndex);
            // keep only the last path segment so the name cannot point outside targetDir
            displayName = new File(displayName).getName();
        } catch (Exception e) {
            Log.e("PhotoUtils", "get file name failed " + e.getMessage());
            displayName = System.currentTimeMillis() + ".png";
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignored) {
                }
            }
        }

        File targetFile;
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            // A cached file with the same display name is overwritten.
            targetFile = new File(targetDir + "/" + displayName);
            Objects.requireNonNull(inputStream);
            BufferedInputStream bis = new BufferedInputStream(inputStream);
            try (FileOutputStream fileOutputStream = new FileOutputStream(targetFile)) {
                // Copies in 1024-byte chunks until read returns -1, then returns the absolute
                // path; a 2500-byte image takes reads of 1024, 1024 and 452 bytes.
                while(true) {
                    byte[] buffer = new byte[1024];
                    int count = bis.read(buffer);
                    if (count == -1) {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        return targetFile.getAbsolutePath();
                    }

                    fileOutputStream.write(buffer, 0, count);
                }
            }
        } catch (FileNotFoundException e) {
            Log.e("PhotoUtils", "fuck file not found");
            throw e;
        } catch (IOException e) {
            Log.e("PhotoUtils", "fuck IOException " + e.getLocalizedMessage());
            throw e;
        }
    }

    public final File createImageFile(Context context) throws IOException {
        try {
            Locale locale;
            // A language code saved under CHOOSE_LANGUAGE takes precedence over the system locale;
            // the locale only affects how the timestamp is formatted.
            SharedPreferences preferences = context.getSharedPreferences("language", 0);
            String language = preferences.getString("CHOOSE_LANGUAGE", (String)null);
            if (language != null) {
                locale = new Locale(language);
            } else {
                Resources resources = context.getResources();
                Configuration config = resources.getConfiguration();
                locale = Build.VERSION.SDK_INT >= 24 ? config.getLocales().get(0) : config.locale;
            }

            String timestamp = (new SimpleDateFormat("yyyyMMdd_HHmmss", locale)).format(new Date());
            File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // createTempFile creates the empty file on disk with random digits between prefix and
            // suffix, as in JPEG_<yyyyMMdd_HHmmss>_<digits>.jpg.
            File image = File.createTempFile("JPEG_" + timestamp + '_', ".jpg", storageDir);
            currentPhotoPath = image.getAbsolutePath();
            return image;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void handleActivityResult(Context context, int requestCode, int resultCode, Intent data,
            Function1<? super Exception, Unit> onError, Function1<? super String, Unit> onSuccess) {
        // Only RESULT_OK (-1) is handled; cancelled results and unknown request codes produce no
        // callback at all.
        if (resultCode != -1) {
        } else {
            if (requestCode == 1001) {
                Uri uri;
                if (data != null) {
                    uri = data.getData();
                } else {
                    uri = null;
                }

                // A missing URI is reported at once on the calling thread, before any background
                // work starts.
                if (uri == null) {
                    onError.invoke(new IllegalArgumentException("uri == null"));
                    return;
                }

                // Each call makes a new scope with its own parentless Job on the IO dispatcher, so
                // the copy and both callbacks run off the calling thread.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(((Job)JobKt.Job((Job) null)).plus(Dispatchers.getIO())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HandleImageSelectionCoroutine(context, uri, onSuccess, onError, null));
            }

            if (requestCode == 1002) {
                String path = currentPhotoPath;
                if (path != null && path.length() != 0) {
                    File photoFile = new File(path);
                    // The camera writes into the file that createImageFile already created empty,
                    // so zero length means no image data arrived even though the result was OK.
                    if (!photoFile.isFile() || !photoFile.exists() || !(photoFile.length() > 0L)) {
                        onError.invoke(new FileNotFoundException(context.getString(R.string.photo_cache_image_error)));
                        return;
                    }

                    onSuccess.invoke(path);
                    return;
                }

                onError.invoke(new IllegalStateException(context.getString(R.string.photo_cache_path_error)));
            }

        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
