package app.party.model;

import java.util.Map;

import k0.g0_2;

/**
 * One file entry in a multipart upload. name is the form field and fileName the reported file
 * name.
 */
public final class FilePart {
    public static final Companion Companion = new Companion(null);
    public final g0_2 body;
    public final String fileName;
    public final String name;

    public FilePart(g0_2 body, String fileName, String name) {
        h0.t.d.k.e(body, "body");
        h0.t.d.k.e(fileName, "fileName");
        h0.t.d.k.e(name, "name");
        this.body = body;
        this.fileName = fileName;
        this.name = name;
    }

    /**
     * Wraps only this file. params become the __data part in MultipartBuilder.
     */
    public final MultipartBuilder toMultipart(Map<String, ? extends Object> params) {
        h0.t.d.k.e(params, "params");
        return new MultipartBuilder(new FilePart[]{this}, params);
    }

    public static final class Companion {
        public Companion(h0.t.d.g marker) {
        }
    }
}
