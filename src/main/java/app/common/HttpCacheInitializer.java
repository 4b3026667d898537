/*
 * Launch task that installs Android's HttpResponseCache in an "http" folder under the app cache
 * directory, so HttpURLConnection responses can be cached on disk. If installation fails, the task
 * only logs the error, and only when DebugFlags.debug is set. It returns Unit whether or not the
 * install succeeds.
 */
package app.common;

import app.debug.DebugFlags;
import android.content.Context;
import android.net.http.HttpResponseCache;
import android.util.Log;

import app.lifecycle.LaunchTask;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class HttpCacheInitializer implements LaunchTask {

    @Override
    public Object run(Context context, Continuation<? super Unit> continuation) {
        File file = new File(context.getCacheDir(), "http");
        try {
            // The size limit is 1024 * 1024 * 128 = 134,217,728 bytes, which is 128 MiB.
            HttpResponseCache.install(file, 1024 * 1024 * 128);
        } catch (Exception e) {
            if (DebugFlags.debug) {
                StringBuilder builder = new StringBuilder();
                builder.append("svga cache init failed ");
                builder.append(e);
                String message = builder.toString();
                Object text = String.valueOf(message);
                if (text == null) {
                    text = null;
                }
                Log.d("INIT", text.toString());
            }
        }
        return Unit.INSTANCE;
    }
}
