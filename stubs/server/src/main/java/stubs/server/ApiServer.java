package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's HTTP API server (the host behind ApiEnvironment / BuildConfig.bootHosts): serves the
 * form-POST endpoints of the app's Retrofit interfaces on 127.0.0.1, with in-memory state (see the *Area classes).
 * Undoes FormEncryptInterceptor's request encoding: the form field "__data" holds Base64 of a JSON object of the
 * fields (the stand-in of h.a.r.d.e.n.u.e); plain form fields are taken as they are (curl by hand). Answers plain
 * JSON {"code":0,"msg":"ok","data":...}; code != 0 is a business failure. Uploaded files are served back by GET.
 */
public final class ApiServer {
    /** One endpoint: reads the request, answers the "data" of the envelope or throws {@link ApiError}. */
    public interface Route {
        Object handle(Req req);
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Accounts accounts;
    private final Map<String, Route> routes = new TreeMap<>();
    /** Uploaded files by object key, served at /files/&lt;key&gt;. */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private HttpServer server;
    /** Port of the IM stand-in, answered in config/global's "connection_info" (0 while none runs). */
    public volatile int imPort;
    /** The IM stand-in (stubs.server.ImServer, set by StubServers), through which a match rings its call; null while none runs. */
    public volatile Object im;

    /** The areas, one a group of endpoints with its own state; they reach each other through these fields. */
    final ProfileArea profile = new ProfileArea(this);
    public final WealthArea wealth = new WealthArea(this);
    final NoticeArea notices = new NoticeArea(this);
    final ChatArea chat = new ChatArea(this);
    public final FeedArea feeds = new FeedArea(this);
    /** Party rooms and red packets, shared with the IM stand-in. */
    public final PartyArea party = new PartyArea(this);
    public final ConfigArea config = new ConfigArea(this);

    public ApiServer(Accounts accounts) {
        this.accounts = accounts;
        new LoginArea(this).register();
        profile.register();
        new RelationArea(this).register();
        feeds.register();
        new MatchArea(this).register();
        wealth.register();
        new PlaygroundArea(this).register();
        new MessengerArea(this).register();
        notices.register();
        chat.register();
        config.register();
        party.register();
        new UploadArea(this).register();
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Starts on 127.0.0.1 and the given port (0: a free one); returns the port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-api");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Base URL of the API, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "").replaceAll("/+$", "");
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("files/")) {
                byte[] file = files.get(path.substring("files/".length()));
                send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
                return;
            }
            if ("GET".equals(ex.getRequestMethod()) && path.equals("pay/h5")) {
                // The H5 checkout page: no payment can be made here, the order stays unpaid.
                send(ex, 200, "<html><body><p>订单未支付：此环境不能付款。</p></body></html>".getBytes(StandardCharsets.UTF_8),
                        "text/html; charset=utf-8");
                return;
            }
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("html/")) {
                String query = ex.getRequestURI().getQuery(), sid = null;
                for (String kv : query == null ? new String[0] : query.split("&")) {
                    if (kv.startsWith("sid=")) sid = kv.substring(4);
                }
                String page = WebArea.page(path.substring("html/".length()), sid, accounts);
                send(ex, page == null ? 404 : 200, page == null ? new byte[0] : page.getBytes(StandardCharsets.UTF_8),
                        "text/html; charset=utf-8");
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, envelope(404, "no such endpoint: " + path, null), "application/json; charset=utf-8");
                return;
            }
            Req req = read(ex, path);
            Object data;
            try {
                synchronized (accounts) {
                    data = route.handle(req);
                }
            } catch (ApiError e) {
                send(ex, e.http, envelope(e.code, e.getMessage(), null), "application/json; charset=utf-8");
                return;
            }
            send(ex, 200, envelope(0, "ok", data), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            send(ex, 500, envelope(500, String.valueOf(e), null), "application/json; charset=utf-8");
        } finally {
            ex.close();
        }
    }

    private static byte[] envelope(int code, String msg, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        return GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private Req read(HttpExchange ex, String path) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> form = new LinkedHashMap<>();
        Map<String, byte[]> fileParts = new LinkedHashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            parseUrlEncoded(query, form);
        }
        if (type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, form, fileParts);
        } else {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), form);
        }
        String data = form.remove("__data");
        if (data != null) {
            form.putAll(decodeData(data));
        }
        form.remove("_salt");
        return new Req(this, path, form, fileParts);
    }

    /** Undoes the request encoding: Base64 of the UTF-8 JSON object of the fields. */
    static Map<String, String> decodeData(String data) {
        String json = new String(Base64.getMimeDecoder().decode(data.trim()), StandardCharsets.UTF_8);
        JsonObject obj = JsonParser.parseString(json).getAsJsonObject();
        Map<String, String> out = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
            JsonElement v = e.getValue();
            out.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        return out;
    }

    private static void parseUrlEncoded(String s, Map<String, String> out) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
