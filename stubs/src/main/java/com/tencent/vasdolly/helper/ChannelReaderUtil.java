package com.tencent.vasdolly.helper;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * Stands in for VasDolly's channel reader (the library is not served on Maven Central): reads the
 * channel written into the installed APK's ZIP comment; null when the APK carries none (or there is no APK, as
 * under Robolectric), which the app treats as "no channel".
 */
public final class ChannelReaderUtil {
    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        String apk = context.getApplicationInfo() == null ? null : context.getApplicationInfo().sourceDir;
        if (apk == null || !new File(apk).isFile()) return null;
        try (RandomAccessFile f = new RandomAccessFile(apk, "r")) {
            long len = f.length();
            // End of central directory: 22 bytes plus a comment of at most 65535 bytes.
            for (long pos = len - 22; pos >= Math.max(0, len - 22 - 65535); pos--) {
                f.seek(pos);
                if (f.readInt() == 0x504b0506) {
                    f.seek(pos + 20);
                    int commentLen = (f.read() & 0xff) | ((f.read() & 0xff) << 8);
                    if (commentLen == 0) return null;
                    byte[] comment = new byte[commentLen];
                    f.readFully(comment);
                    String channel = new String(comment, StandardCharsets.UTF_8).trim();
                    return channel.isEmpty() ? null : channel;
                }
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }
}
