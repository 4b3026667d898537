/*
 * An OkHttp request body that streams data from a content URI through a ContentResolver.
 * contentType asks the resolver for the MIME type. writeTo opens a fresh input stream on every
 * call, copies all of it into the sink, and closes it afterwards. No length is given here, so the
 * inherited contentLength applies.
 */
package app.party.model;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.RequestBody;

public final class ContentUriBody extends RequestBody {
    public final ContentResolver contentResolver;
    public final Uri contentUri;

    public ContentUriBody(ContentResolver contentResolver, Uri contentUri) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentUri, "contentUri");
        this.contentResolver = contentResolver;
        this.contentUri = contentUri;
    }

    @Override
    public okhttp3.MediaType contentType() {
        String type = this.contentResolver.getType(this.contentUri);
        // The type is null when the resolver does not know it; MediaType.parse also yields null
        // for a string it cannot parse.
        if (type == null) {
            return null;
        }
        return okhttp3.MediaType.parse(type);
    }

    @Override
    public void writeTo(okio.BufferedSink sink) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sink, "sink");
            InputStream stream = this.contentResolver.openInputStream(this.contentUri);
            // openInputStream may return null; this becomes an IOException instead of a later null
            // dereference.
            if (stream == null) {
                throw new IOException("Couldn't open content URI for reading");
            }
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(stream, "$this$source");
            okio.Source source = okio.Okio.source(stream);
            try {
                sink.writeAll(source);
            } catch (Throwable error) {
                // closeFinally closes the source and attaches any close failure to the original
                // error, which is then rethrown.
                try {
                    throw error;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(source, error);
                }
            }
            // On success the source is closed with no pending error, so a close failure propagates
            // on its own.
            kotlin.io.CloseableKt.closeFinally(source, null);
        } catch (Throwable thrown) {
            // writeTo declares no checked exceptions, so an IOException is rethrown unchanged
            // through sneakyThrow instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
