// Stand-in for the accounting server, for runs and tests; not the real server.
// A small HTTP server on 127.0.0.1 answering the app's Retrofit paths (every call a POST with a
// JSON body) and the addresses of its pictures (GET Images/...) from an in-memory store. The
// endpoints live in one file per area:
// GeneralEndpoints (generalApi/), SaleEndpoints (SaleApi/), TreasuryEndpoints (TreasuryApi/),
// AccountingEndpoints (accountingApi/), SystemEndpoints (the vendor's API address: SystemApi at
// its root, SeyaghApi/ for help, and the address lookup pages); Home, Definition, Store, Report,
// Setting, CashDesk and RestoreEndpoints add the paths that the jobs of one area call.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class StubServer {

    /** One endpoint: gets the request, returns what is sent back as JSON (a JsonElement, a String, a Boolean, ...). */
    public interface Handler {
        Object handle(Req request);
    }

    /** Who may call an endpoint. */
    public enum Access {
        /** anyone; the session is still attached when a valid Token header comes along */
        OPEN,
        /** a logged-in session */
        SESSION,
        /** a logged-in session, also one that is only allowed to change its password */
        ANY_SESSION
    }

    /** An error answer: the status and the JSON {"Message": ...} the app's BaseApiCallback shows. */
    public static final class StubError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        public StubError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public static StubError bad(String message) {
        return new StubError(400, message);
    }

    public static StubError forbidden(String message) {
        return new StubError(403, message);
    }

    /** A request as the handlers see it. */
    public static final class Req {
        public final StubServer server;
        /** the JSON body; {} when the body is empty or not an object */
        public final JsonObject body;
        /** the JSON body as sent (null when empty) */
        public final JsonElement json;
        /** the caller's session, or null */
        public final JsonObject session;
        public final Map<String, String> query;
        /** the path as asked (e.g. "/Images/Sign/1.jpg") */
        public final String path;

        Req(StubServer server, JsonElement json, JsonObject session, Map<String, String> query, String path) {
            this.server = server;
            this.path = path;
            this.json = json;
            this.body = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
            this.session = session;
            this.query = query;
        }

        public Store store() {
            return server.store;
        }

        public String str(String field) {
            return Store.str(body, field);
        }

        public long lng(String field, long fallback) {
            return Store.lng(body, field, fallback);
        }

        public boolean bool(String field) {
            return Store.bool(body, field);
        }

        /** The session, which the route's access already made sure of. */
        public JsonObject session() {
            if (session == null)
                throw new StubError(401, "Session expired, log in again");
            return session;
        }
    }

    /** One SMS the stand-in was asked to send. */
    public static final class Sms {
        public final long id;
        public final String mobile;
        public final String text;
        /** the code it carries: its all-digit parameter, else the first run of 4 or more digits of the text */
        public final String code;
        public final String pattern;
        public final long time;

        Sms(long id, String mobile, String text, String code, String pattern, long time) {
            this.id = id;
            this.mobile = mobile;
            this.text = text;
            this.code = code;
            this.pattern = pattern;
            this.time = time;
        }

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("Id", id);
            o.addProperty("Mobile", mobile);
            o.addProperty("Text", text);
            o.addProperty("Code", code);
            o.addProperty("Pattern", pattern);
            o.addProperty("Time", time);
            return o;
        }

        @Override
        public String toString() {
            return "SMS #" + id + " to " + mobile + " [" + pattern + "] code " + code + ": " + text.replace("\n", "\\n");
        }
    }

    private static final List<Sms> ALL_SMS = Collections.synchronizedList(new ArrayList<>());
    static final SecureRandom RANDOM = new SecureRandom();

    final Store store;
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<Sms> sms = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Handler> pages = new HashMap<>();
    private final int requestedPort;
    private HttpServer server;

    private static final class Route {
        final Access access;
        final Handler handler;

        Route(Access access, Handler handler) {
            this.access = access;
            this.handler = handler;
        }
    }

    public StubServer(int port) {
        this.requestedPort = port;
        this.store = new Store(Store.loadData());
        SystemEndpoints.register(this);
        GeneralEndpoints.register(this);
        SaleEndpoints.register(this);
        TreasuryEndpoints.register(this);
        AccountingEndpoints.register(this);
        HomeEndpoints.register(this);
        DefinitionEndpoints.register(this);
        ReportEndpoints.register(this);
        StoreEndpoints.register(this);
        SettingEndpoints.register(this);
        CashDeskEndpoints.register(this);
        RestoreEndpoints.register(this);
    }

    /** Adds a POST endpoint, e.g. post("generalApi/LoginUser", Access.OPEN, handler). */
    public void post(String path, Access access, Handler handler) {
        routes.put(key(path), new Route(access, handler));
    }

    /** The handler on the POST path so far, or null: an area may extend an endpoint that another area added. */
    Handler handler(String path) {
        Route route = routes.get(key(path));
        return route == null ? null : route.handler;
    }

    /**
     * Adds a page answered to GET (and POST) whatever the body: the handler's String is sent as
     * text, a byte[] as a JPEG picture, anything else as JSON. A path ending in "/*" answers every
     * name in that folder (e.g. "Images/*").
     */
    public void page(String path, Handler handler) {
        pages.put(key(path), handler);
    }

    private static String key(String path) {
        String p = path.replaceAll("/+", "/");
        if (p.startsWith("/"))
            p = p.substring(1);
        if (p.endsWith("/"))
            p = p.substring(0, p.length() - 1);
        return p.toLowerCase(Locale.ROOT);
    }

    public synchronized void start() throws IOException {
        if (server != null)
            return;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        server.createContext("/", this::exchange);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int port() {
        if (server == null)
            throw new IllegalStateException("not started");
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    // ---- SMS ------------------------------------------------------------------------------------

    Sms recordSms(String mobile, String text, String code, String pattern) {
        Sms m;
        synchronized (ALL_SMS) {
            m = new Sms(ALL_SMS.size() + 1, mobile, text, code, pattern, System.currentTimeMillis());
            ALL_SMS.add(m);
        }
        sms.add(m);
        System.out.println("[stub] " + m);
        return m;
    }

    /** The SMS this server was asked to send, oldest first. */
    public List<Sms> sms() {
        synchronized (sms) {
            return new ArrayList<>(sms);
        }
    }

    /** The SMS every stand-in of this JVM was asked to send, oldest first. */
    public static List<Sms> sentSms() {
        synchronized (ALL_SMS) {
            return new ArrayList<>(ALL_SMS);
        }
    }

    /** The code of the last SMS sent to the mobile by any stand-in of this JVM, or null. */
    public static String lastSmsCode(String mobile) {
        List<Sms> all = sentSms();
        for (int i = all.size() - 1; i >= 0; i--)
            if (all.get(i).mobile.equals(mobile))
                return all.get(i).code;
        return null;
    }

    // ---- HTTP -----------------------------------------------------------------------------------

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        String out;
        byte[] raw = null;
        try {
            String path = key(ex.getRequestURI().getPath());
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            String text = readBody(ex.getRequestBody());
            Object result;
            synchronized (store) {
                JsonObject session = Sessions.fromToken(this, ex.getRequestHeaders().getFirst("Token"));
                Handler page = pages.containsKey(path) ? pages.get(path) : pages.get(path.replaceFirst("[^/]*$", "*"));
                Route route = routes.get(path);
                if (page != null) {
                    result = page.handle(new Req(this, null, session, query, ex.getRequestURI().getPath()));
                    if (result instanceof String)
                        contentType = "text/plain; charset=utf-8";
                    else if (result instanceof byte[])
                        contentType = "image/jpeg";
                } else if (route == null) {
                    throw new StubError(404, "No such endpoint: " + ex.getRequestURI().getPath());
                } else if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                    throw new StubError(405, "Use POST for " + ex.getRequestURI().getPath());
                } else {
                    JsonElement json = parseJson(text);
                    if (route.access != Access.OPEN) {
                        if (session == null)
                            throw new StubError(401, "Session expired, log in again");
                        if (route.access == Access.SESSION && Store.bool(session, "Restricted"))
                            throw forbidden("ForceChangePassword");
                    }
                    result = route.handler.handle(new Req(this, json, session, query, ex.getRequestURI().getPath()));
                }
            }
            raw = result instanceof byte[] ? (byte[]) result : null;
            out = raw != null ? "" : result instanceof String && contentType.startsWith("text/") ? (String) result
                    : result instanceof JsonElement ? gson.toJson((JsonElement) result) : gson.toJson(result);
        } catch (StubError e) {
            status = e.status;
            out = errorJson(e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            out = errorJson("Stand-in failure: " + e);
            e.printStackTrace();
        }
        byte[] bytes = raw != null ? raw : out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private String errorJson(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Message", message);
        o.addProperty("Description", message);
        return gson.toJson(o);
    }

    private static JsonElement parseJson(String text) {
        if (text.trim().isEmpty())
            return null;
        try {
            return JsonParser.parseString(text);
        } catch (JsonParseException e) {
            throw bad("The body is not JSON: " + e.getMessage());
        }
    }

    private static String readBody(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null)
            return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    /** GET /stub/sms[?mobile=...]: the SMS sent so far, for runs. */
    JsonArray smsJson(String mobile) {
        JsonArray list = new JsonArray();
        for (Sms m : sms())
            if (mobile == null || mobile.isEmpty() || m.mobile.equals(mobile))
                list.add(m.toJson());
        return list;
    }

    /** Runs the stand-in until killed: port from args[0], default 8085. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
        StubServer stub = new StubServer(port);
        stub.start();
        System.out.println("[stub] accounting server stand-in listening on " + stub.url());
        new CountDownLatch(1).await();
    }
}
