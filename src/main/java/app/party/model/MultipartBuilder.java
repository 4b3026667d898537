/*
 * Builds the form-data body for an upload. The parameter map is turned into JSON with the shared
 * Gson instance, passed with the Context through h.a.r.d.e.n.u.e, and sent as a text field named
 * __data. After it comes one part per FilePart, in array order. A random UUID serves as the
 * boundary, and the result is a multipart/form-data body.
 */
package app.party.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import okhttp3.RequestBody;

public final class MultipartBuilder {
    public final FilePart[] files;
    public final Map<String, Object> params;

    public MultipartBuilder(FilePart[] files, Map<String, ? extends Object> params) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(files, "files");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(params, "params");
        this.files = files;
        // This is an unchecked cast that keeps the caller's map, so later changes to it show up in
        // build.
        this.params = (Map<String, Object>) params;
    }

    public final okhttp3.MultipartBody build(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        String data = h.a.r.d.e.n.u.e(context, app.net.ApiHelper.gson().toJson(this.params));
        // Each build call gets a new random boundary.
        String uuid = UUID.randomUUID().toString();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(uuid, "UUID.randomUUID().toString()");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(uuid, "boundary");
        okio.ByteString boundary = okio.ByteString.encodeUtf8(uuid);
        okhttp3.MediaType defaultType = okhttp3.MultipartBody.MIXED;
        // Example: for params {a=1} and one FilePart named file, the body has two parts, __data
        // with the encoded JSON and then file.
        ArrayList parts = new ArrayList();
        okhttp3.MediaType type = okhttp3.MultipartBody.FORM;
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(type, "type");
        // FORM is multipart/form-data, so this check passes and the IllegalArgumentException at
        // the end is not reached.
        if (kotlin.jvm.internal.Intrinsics.areEqual(type.type(), "multipart")) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(data, "data");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull("__data", "name");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(data, "value");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull("__data", "name");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(data, "value");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(data, "$this$toRequestBody");
            // The __data value is encoded as UTF-8 and sent with no content type, so its part
            // carries only a Content-Disposition header.
            byte[] bytes = data.getBytes(kotlin.text.Charsets.UTF_8);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
            int length = bytes.length;
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(bytes, "$this$toRequestBody");
            // Offset 0 with a count equal to the array length always passes this bounds check.
            okhttp3.internal.Util.checkOffsetAndCount(bytes.length, 0, length);
            okhttp3.MultipartBody.Part dataPart = okhttp3.MultipartBody.Part.createFormData("__data", null, okhttp3.RequestBody.create(bytes, null, 0, length));
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dataPart, "part");
            parts.add(dataPart);
            // fileName is non-null for every FilePart, so each file part gets a filename attribute
            // in its Content-Disposition.
            for (FilePart filePart : this.files) {
                String name = filePart.name;
                String fileName = filePart.fileName;
                RequestBody body = filePart.body;
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "name");
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(body, "body");
                okhttp3.MultipartBody.Part part = okhttp3.MultipartBody.Part.createFormData(name, fileName, body);
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(part, "part");
                parts.add(part);
            }
            // parts already holds the __data part, so this branch is always taken.
            if (!parts.isEmpty()) {
                // parts is copied into an immutable list, so later changes to parts do not affect
                // the body.
                return new okhttp3.MultipartBody(boundary, type, okhttp3.internal.Util.toImmutableList(parts));
            }
            throw new IllegalStateException("Multipart body must have at least one part.".toString());
        }
        throw new IllegalArgumentException(("multipart != " + type).toString());
    }
}
