package app.party.model;

import kotlin.io.CloseableKt;
import android.content.ContentResolver;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import k0.g0_2;

/**
 * Request body read from a content URI. Each write opens a fresh stream, so a repeat write reads
 * the provider again.
 */
public final class ContentUriBody extends g0_2 {
    public final ContentResolver contentResolver;
    public final Uri contentUri;

    public ContentUriBody(ContentResolver contentResolver, Uri contentUri) {
        h0.t.d.k.e(contentResolver, "contentResolver");
        h0.t.d.k.e(contentUri, "contentUri");
        this.contentResolver = contentResolver;
        this.contentUri = contentUri;
    }

    @Override
    public k0.z b() {
        // Null when the resolver reports no type, and then no media type is returned.
        String type = this.contentResolver.getType(this.contentUri);
        if (type == null) {
            return null;
        }
        return k0.z.a.b(type);
    }

    @Override
    public void d(l0.g sink) {
        try {
            h0.t.d.k.e(sink, "sink");
            InputStream stream = this.contentResolver.openInputStream(this.contentUri);
            // openInputStream can return null, which is turned into an IOException here.
            if (stream == null) {
                throw new IOException("Couldn't open content URI for reading");
            }
            h0.t.d.k.f(stream, "$this$source");
            l0.p source = new l0.p(stream, new l0.a0_2());
            try {
                sink.L(source);
            } catch (Throwable error) {
                // Close the source with the original error attached, then rethrow that error.
                try {
                    throw error;
                } finally {
                    CloseableKt.closeFinally(source, error);
                }
            }
            // On success, close the source with no pending error.
            CloseableKt.closeFinally(source, null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
