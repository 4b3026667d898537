package stubs.server;

import java.util.Map;
import java.util.UUID;

/**
 * Part of the stand-in API server (see ApiServer): the upload host (object storage). Takes a multipart body with a
 * "__data" part (its fields, e.g. the type key of app/party/model's *Tab) and one or more file parts, keeps the bytes
 * in memory and serves them back at GET /files/&lt;object key&gt;.
 */
final class UploadArea {
    private final ApiServer s;

    UploadArea(ApiServer s) {
        this.s = s;
    }

    void register() {
        ApiServer.Route upload = this::upload;
        s.route("upload", upload);
        s.route("upload/file", upload);
    }

    private Object upload(Req r) {
        r.user();
        if (r.files.isEmpty()) throw ApiError.bad("no file");
        String type = r.opt("type", r.opt("tab", "file")).replaceAll("[^a-zA-Z0-9_]", "");
        String key = null;
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
            key = (type.isEmpty() ? "file" : type) + "/" + UUID.randomUUID();
            s.files.put(key, f.getValue());
        }
        String url = s.url() + "files/" + key;
        return J.obj("url", url, "object_key", key, "path", key, "voice_url", url);
    }

    /** The URL of an uploaded object's key (or the URL itself when the app sent one). */
    static String url(ApiServer s, String path) {
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return path == null ? "" : path;
        }
        return s.url() + "files/" + path.replaceAll("^/+", "");
    }
}
