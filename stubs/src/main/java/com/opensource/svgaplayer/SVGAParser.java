package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for SVGAPlayer's loader (not served on Maven Central): reads an SVGA file from the
 * app's assets or a URL on a worker thread and hands the result (or the failure) to the completion on the main
 * thread. It does not decode the animation: the stand-in player renders nothing.
 */
public final class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "svga-parser");
        t.setDaemon(true);
        return t;
    });
    private static SVGAParser shared;
    private Context context;

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    /** The one parser of the app; {@link #init} gives it the context. */
    public static synchronized SVGAParser shareParser() {
        if (shared == null) shared = new SVGAParser(null);
        return shared;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        load(name, () -> {
            if (context == null) throw new IOException("parser has no context");
            return context.getAssets().open(name);
        }, callback);
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        load(url.toString(), url::openStream, callback);
    }

    private interface Source {
        InputStream open() throws IOException;
    }

    private void load(String name, Source source, ParseCompletion callback) {
        Handler main = new Handler(Looper.getMainLooper());
        IO.execute(() -> {
            SVGAVideoEntity entity = null;
            try (InputStream in = source.open()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                entity = new SVGAVideoEntity(name, out.toByteArray());
            } catch (IOException | RuntimeException e) {
                entity = null;
            }
            final SVGAVideoEntity result = entity;
            main.post(() -> {
                if (callback == null) return;
                if (result != null) callback.onComplete(result);
                else callback.onError();
            });
        });
    }
}
