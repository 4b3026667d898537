package stubs.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in API server (see ApiServer): one decoded request, its form fields and file parts, and the
 * account its "sid" names.
 */
public final class Req {
    public final ApiServer server;
    public final String path;
    public final Map<String, String> form;
    public final Map<String, byte[]> files;

    Req(ApiServer server, String path, Map<String, String> form, Map<String, byte[]> files) {
        this.server = server;
        this.path = path;
        this.form = form;
        this.files = files;
    }

    /** A field that must be there and not blank. */
    public String str(String name) {
        String v = form.get(name);
        if (v == null || v.isBlank()) throw ApiError.bad("missing " + name);
        return v;
    }

    public String opt(String name, String def) {
        String v = form.get(name);
        return v == null ? def : v;
    }

    public int integer(String name, int def) {
        String v = form.get(name);
        if (v == null || v.isBlank()) return def;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw ApiError.bad("not a number: " + name);
        }
    }

    public long lng(String name, long def) {
        String v = form.get(name);
        if (v == null || v.isBlank()) return def;
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            throw ApiError.bad("not a number: " + name);
        }
    }

    public double dbl(String name, double def) {
        String v = form.get(name);
        if (v == null || v.isBlank()) return def;
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public boolean bool(String name) {
        String v = opt(name, "0");
        return v.equals("1") || v.equalsIgnoreCase("true");
    }

    /** A list field, sent comma-joined or as a JSON array. */
    public List<String> list(String name) {
        String v = opt(name, "").trim();
        if (v.isEmpty()) return Collections.emptyList();
        List<String> out = new ArrayList<>();
        for (String s : v.replaceAll("^\\[|\\]$", "").split(",")) {
            s = s.trim().replaceAll("^\"|\"$", "");
            if (!s.isEmpty()) out.add(s);
        }
        return out;
    }

    public List<Long> ids(String name) {
        List<Long> out = new ArrayList<>();
        for (String s : list(name)) {
            try {
                out.add(Long.parseLong(s));
            } catch (NumberFormatException e) {
                throw ApiError.bad("not an id: " + s);
            }
        }
        return out;
    }

    /** The signed-in account of the request's "sid"; an unknown or missing sid is refused with HTTP 401. */
    public User user() {
        User u = server.accounts.bySid(form.get("sid"));
        if (u == null) throw new ApiError(ApiError.SESSION_INVALID, "login expired", 401);
        return u;
    }

    /** The account a "user_id" field names. */
    public User target(String field) {
        User u = server.accounts.user(lng(field, -1));
        if (u == null) throw new ApiError(ApiError.NOT_FOUND, "no such user");
        return u;
    }

    public int page() {
        return Math.max(0, integer("page", 0));
    }

    public int limit() {
        int l = integer("limit", 20);
        return l <= 0 ? 20 : l;
    }
}
