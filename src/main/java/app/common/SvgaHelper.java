/*
 * Loads SVGA animations into an SVGAImageView from app assets or from URLs through the shared
 * SVGAParser. The decode result goes to a SvgaPlayCallback or SvgaPlayListener built for the
 * target view. Before a load, if initialized is false and the static initCallback is set, the
 * callback runs and the flag is set. The $default methods resolve defaulted arguments from a bit
 * mask, and the other static methods are alternative names that forward to them. An empty asset
 * name, an empty URL string or an unparsable URL starts no load; it only logs when the matching
 * debug or error flag is on.
 */
package app.common;

import app.debug.DebugFlags;
import android.util.Log;


import com.opensource.svgaplayer.SVGAImageView;

import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SvgaHelper {
    public static Function0<Unit> initCallback;
    public static final SvgaHelper instance = new SvgaHelper();
    /** instance under the name the thumb-up row uses. */
    public static final SvgaHelper INSTANCE = instance;
    public static SvgaHelper getInstance() { return instance; }
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static void loadAssert$default(SvgaHelper svgaHelper, SVGAImageView view, String fileName, Function1 callback, Function0 onEnd, boolean flag, int mask) {
        // Bit 2 clears the callback and bit 8 forces the flag to false; other bits change nothing
        // here. For example, mask 10 gives no callback and flag false, while mask 2 keeps the flag
        // that was passed in.
        Function1 resolvedCallback = (mask & 2) != 0 ? null : callback;
        boolean resolvedFlag = (mask & 8) != 0 ? false : flag;
        Intrinsics.checkNotNullParameter(view, "$this$loadAssert");
        Intrinsics.checkNotNullParameter(fileName, "assertFileName");
        if (!(fileName.length() == 0)) {
            // With no initCallback set, initialized stays false, so a callback assigned later
            // still runs before the next load.
            if (!initialized.get() && initCallback != null) {
                Function0<Unit> init = initCallback;
                if (init != null) {
                    init.invoke();
                }
                initialized.set(true);
            }
            SvgaPlayCallback svgaPlayCallback = new SvgaPlayCallback(view, resolvedFlag, resolvedCallback, null);
            // The shared parser reads the named file from assets and reports to svgaPlayCallback,
            // which carries the view, the resolved flag and the callback.
            com.opensource.svgaplayer.SVGAParser.shareParser().decodeFromAssets(fileName, svgaPlayCallback);
            return;
        }
        if (DebugFlags.debug) {
            Log.d("SVGA_HELPER", "assert file name is empty".toString());
        }
    }

    /** loadAssert with the defaults (no callback, no flag), under the name the chat list calls. */
    public static void loadAssert(SVGAImageView view, String fileName) {
        // Mask 10 sets bits 2 and 8, so the callback is null and the flag is false whatever values
        // are passed in.
        loadAssert$default(instance, view, fileName, null, null, false, 10);
    }

    /** loadAssert$default under the name the feed row calls. */
    public static void loadAssert(SvgaHelper svgaHelper, SVGAImageView view, String fileName, Function1 callback, Function0 onEnd, boolean flag, int mask) {
        loadAssert$default(svgaHelper, view, fileName, callback, onEnd, flag, mask);
    }

    public static void loadUrl$default(SvgaHelper svgaHelper, SVGAImageView view, String urlString, Function1 callback, Function0 onEnd, boolean flag, int mask) {
        Function1 resolvedCallback = (mask & 2) != 0 ? null : callback;
        boolean resolvedFlag = (mask & 8) != 0 ? false : flag;
        Intrinsics.checkNotNullParameter(view, "$this$loadUrl");
        Intrinsics.checkNotNullParameter(urlString, "url");
        if (!(urlString.length() == 0)) {
            URL url = null;
            Throwable cause = null;
            try {
                // A string without a protocol, such as "example.com/a.svga", throws
                // MalformedURLException here. url then stays null, and the method only logs.
                url = new URL(urlString);
            } catch (Exception e) {
                if (DebugFlags.error) {
                    String message = "url transform throw " + e;
                    Object text = String.valueOf(message);
                    if (text == null) {
                        text = null;
                    }
                    Log.e("SVGA_HELPER", text.toString(), cause);
                }
            }
            if (url != null) {
                if (!initialized.get() && initCallback != null) {
                    Function0<Unit> init = initCallback;
                    if (init != null) {
                        init.invoke();
                    }
                    initialized.set(true);
                }
                SvgaPlayListener svgaPlayListener = new SvgaPlayListener(view, resolvedFlag, resolvedCallback, null);
                com.opensource.svgaplayer.SVGAParser.shareParser().decodeFromURL(url, svgaPlayListener);
                return;
            }
            if (DebugFlags.debug) {
                Log.d("SVGA_HELPER", "url is null".toString());
                return;
            }
            return;
        }
        if (DebugFlags.debug) {
            Log.d("SVGA_HELPER", "url string is empty".toString());
        }
    }

    /**
     * Does nothing for a null view or for a view whose isAnimating is set.
     */
    // The local tab's spellings (MatchPage): play a view that is not playing, load an asset or a URL and play it.
    public static void startAnimation(SVGAImageView view) {
        instance.stopAnimation(view);
    }

    public static void loadAsset(SVGAImageView view, String fileName) {
        // Mask 2 drops the callback but keeps the true flag, so asset loads made through this
        // method run with the flag on.
        loadAssert$default(instance, view, fileName, null, null, true, 2);
    }

    public static void loadUrl(SvgaHelper svgaHelper, SVGAImageView view, String urlString, Function1 callback, Function0 onEnd, boolean flag, int mask) {
        loadUrl$default(svgaHelper, view, urlString, callback, onEnd, flag, mask);
    }

    public static void load(SVGAImageView view, String url) {
        // Uses the same mask as loadAsset: no callback, flag true.
        loadUrl$default(instance, view, url, null, null, true, 2);
    }

    public final void stopAnimation(SVGAImageView view) {
        if (view == null || view.isAnimating()) {
            return;
        }
        view.startAnimation();
    }
}
