/*
 * Describes one file upload: a request body plus the form field name and file name it is sent
 * under. toMultipart pairs this single file with a parameter map in a MultipartBuilder, whose
 * build then produces the multipart request body. All three fields must be non-null.
 */
package app.party.model;

import java.util.Map;

import okhttp3.RequestBody;

public final class FilePart {
    public static final Companion Companion = new Companion(null);
    public final RequestBody body;
    public final String fileName;
    public final String name;

    public FilePart(RequestBody body, String fileName, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(body, "body");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileName, "fileName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.body = body;
        this.fileName = fileName;
        this.name = name;
    }

    public final MultipartBuilder toMultipart(Map<String, ? extends Object> params) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(params, "params");
        // The params map is handed on by reference, not copied.
        return new MultipartBuilder(new FilePart[]{this}, params);
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
