package h.a.r.d.e.n;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Stand-in for the native request/response encoding library the app calls as h.a.r.d.e.n.u (keyed by a Context;
 * not in the tree, not served). A plain reversible encoding, written for this build, that the stand-in servers of
 * stubs/server undo:
 * e/d: Base64 (standard alphabet, no line breaks) of the text's UTF-8 bytes, and back;
 * ee/dd: the bytes unchanged (IM frames, protobuf bodies).
 */
public final class u {
    private u() {
    }

    public static String e(Context context, String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String d(Context context, String text) {
        return new String(Base64.getMimeDecoder().decode(text.trim()), StandardCharsets.UTF_8);
    }

    public static byte[] ee(Context context, byte[] bytes) {
        return bytes;
    }

    public static byte[] dd(Context context, byte[] bytes) {
        return bytes;
    }
}
