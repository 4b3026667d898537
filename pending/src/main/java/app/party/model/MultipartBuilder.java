package app.party.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import k0.g0_2;
import k0.g0_2$a$a;

/**
 * Builds one __data part from params, then one part per file in array order. For example, two
 * files give three parts.
 */
public final class MultipartBuilder {
    public final FilePart[] files;
    public final Map<String, Object> params;

    public MultipartBuilder(FilePart[] files, Map<String, ? extends Object> params) {
        h0.t.d.k.e(files, "files");
        h0.t.d.k.e(params, "params");
        this.files = files;
        // Keeps a reference to the caller's map, so changes made before build are included.
        this.params = (Map<String, Object>) params;
    }

    public final k0.a0_2 build(Context context) {
        h0.t.d.k.e(context, "context");
        // Params are turned into JSON and then passed with the context through a conversion before
        // becoming the __data value.
        String data = h.a.r.d.e.n.u.e(context, app.util.json.JsonHolder.get().toJson(this.params));
        // Each call uses a new random boundary, so two builds of the same input differ byte for
        // byte.
        String uuid = UUID.randomUUID().toString();
        h0.t.d.k.b(uuid, "UUID.randomUUID().toString()");
        h0.t.d.k.f(uuid, "boundary");
        l0.i boundary = l0.i.e_4.b(uuid);
        k0.z defaultType = k0.a0_2.g;
        ArrayList parts = new ArrayList();
        k0.z type = k0.a0_2.h;
        h0.t.d.k.f(type, "type");
        // The fixed type must be multipart; any other type throws IllegalArgumentException below.
        if (h0.t.d.k.a(type.b, "multipart")) {
            h0.t.d.k.d(data, "data");
            h0.t.d.k.f("__data", "name");
            h0.t.d.k.f(data, "value");
            h0.t.d.k.f("__data", "name");
            h0.t.d.k.f(data, "value");
            h0.t.d.k.f(data, "$this$toRequestBody");
            // The part covers the whole encoded string. For example, 20 bytes gives offset 0 and
            // count 20.
            byte[] bytes = data.getBytes(h0.z.a.a);
            h0.t.d.k.b(bytes, "(this as java.lang.String).getBytes(charset)");
            int length = bytes.length;
            h0.t.d.k.f(bytes, "$this$toRequestBody");
            k0.l0.c.e(bytes.length, 0, length);
            k0.a0_2.c dataPart = k0.a0_2.c.b("__data", null, new g0_2$a$a(bytes, null, length, 0));
            h0.t.d.k.f(dataPart, "part");
            parts.add(dataPart);
            // Files come after __data. An empty files array still yields a one-part body.
            for (FilePart filePart : this.files) {
                String name = filePart.name;
                String fileName = filePart.fileName;
                g0_2 body = filePart.body;
                h0.t.d.k.f(name, "name");
                h0.t.d.k.f(body, "body");
                k0.a0_2.c part = k0.a0_2.c.b(name, fileName, body);
                h0.t.d.k.f(part, "part");
                parts.add(part);
            }
            if (!parts.isEmpty()) {
                return new k0.a0_2(boundary, type, k0.l0.c.E(parts));
            }
            throw new IllegalStateException("Multipart body must have at least one part.".toString());
        }
        throw new IllegalArgumentException(("multipart != " + type).toString());
    }
}
