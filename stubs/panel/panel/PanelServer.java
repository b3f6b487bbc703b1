// Stand-in for the panel's HTTP API (the server behind api_links / my_ip_api_links), answering from accounts.json.
package panel;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PanelServer {
    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonObject data;
    private final Path reportsFile;
    private final Gson gson = new Gson();

    private PanelServer(HttpServer server, JsonObject data, Path reportsFile) {
        this.server = server;
        this.data = data;
        this.reportsFile = reportsFile;
        executor = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "panel"); t.setDaemon(true); return t; });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on 127.0.0.1:port (0 = any free port); reportsFile null = a new temp file. */
    public static PanelServer start(int port, Path dataFile, Path reportsFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String text = Files.readString(dataFile).replace("{port}", String.valueOf(server.getAddress().getPort()));
        Path reports = reportsFile != null ? reportsFile : Files.createTempFile("panel-reports", ".jsonl");
        return new PanelServer(server, JsonParser.parseString(text).getAsJsonObject(), reports);
    }

    public int port() { return server.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/api/"; }
    public String myIpUrl() { return baseUrl() + "myip"; }

    public synchronized List<String> reports() {
        try {
            return Files.exists(reportsFile) ? Files.readAllLines(reportsFile) : new ArrayList<>();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (path.startsWith("/api/")) {
                JsonElement parsed = body.isBlank() ? new JsonObject() : JsonParser.parseString(body);
                JsonObject answer = answer(path.substring(5), parsed.getAsJsonObject(), ex);
                if (answer == null) send(ex, 404, "text/plain", "unknown endpoint");
                else send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer));
            } else if (path.startsWith("/sub/") && path.split("/").length == 4) {
                String[] p = path.split("/");
                JsonObject isp = isp(account("username", p[2]), p[3]);
                if (isp == null) send(ex, 404, "text/plain", "no such subscription");
                else send(ex, 200, "text/plain; charset=utf-8", Base64.getEncoder().encodeToString(
                        String.join("\n", strings(isp.getAsJsonArray("links"))).getBytes(StandardCharsets.UTF_8)));
            } else {
                send(ex, 404, "text/plain", "not found");
            }
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain", "bad request: " + e);
        }
    }

    private JsonObject answer(String endpoint, JsonObject in, HttpExchange ex) throws IOException {
        JsonObject versions = data.getAsJsonObject("versions");
        JsonObject messages = data.getAsJsonObject("messages");
        JsonObject out = new JsonObject();
        switch (endpoint) {
            case "login2": {
                JsonObject a = login(in);
                out.addProperty("result", a != null);
                out.addProperty("user_id", a == null ? "" : str(a, "user_id"));
                out.addProperty("sub_link", a == null ? "" : subLink(a));
                out.addProperty("sub_key", a == null ? "" : str(a, "sub_key"));
                out.addProperty("domains", a == null ? "" : joined("domains"));
                out.addProperty("message", str(messages, a == null ? "login_failed" : "login_ok"));
                return out;
            }
            case "loginByKey": {
                JsonObject a = account("key", str(in, "key"));
                out.addProperty("result", a != null);
                out.addProperty("user_name", a == null ? "" : str(a, "username"));
                out.addProperty("user_id", a == null ? "" : str(a, "user_id"));
                out.addProperty("sub_link", a == null ? "" : subLink(a));
                out.addProperty("message", str(messages, a == null ? "key_failed" : "login_ok"));
                return out;
            }
            case "getIBSng_info": {
                // A key login stores no password: such a user is known by name alone.
                JsonObject a = in.has("password") ? login(in) : account("username", str(in, "username"));
                out.addProperty("result", a != null);
                out.addProperty("user_id", a == null ? "" : str(a, "user_id"));
                out.addProperty("fCredit", (a == null ? "0" : str(a, "credit_gb")) + " GB");
                out.addProperty("remain_days", a == null ? "0" : str(a, "days"));
                for (String k : new String[] {"sup_a_cap", "sup_a_lnk", "sup_b_cap", "sup_b_lnk", "emerg_ext", "news"})
                    out.addProperty(k, a == null ? "" : str(a, k));
                out.add("v", versions.get("api_info_version"));
                return out;
            }
            case "getVersion":
                out.add("v", versions.get("api_info_version"));
                return out;
            case "getAPIInfo": {
                JsonObject settings = data.getAsJsonObject("settings_info");
                out = data.getAsJsonObject("api_info").deepCopy();
                out.addProperty("api_links", baseUrl());
                out.addProperty("my_ip_api_link", myIpUrl());
                out.add("app_version", versions.get("app_version"));
                out.addProperty("isp_info", str(settings, "isp_info"));
                out.addProperty("connect_mode_info", str(settings, "connection_info"));
                return out;
            }
            case "getSettingsInfo": {
                JsonObject s = data.getAsJsonObject("settings_info");
                out.addProperty("result", true);
                out.addProperty("message", str(s, "isp_info") + "," + str(s, "fragment_info") + "," + str(s, "connection_info"));
                return out;
            }
            case "checkUpdate":
                for (String k : new String[] {"app_version", "sub_version", "bypass_app_version", "bypass_domain_version"})
                    out.add(k, versions.get(k));
                return out;
            case "getByPassAppList": return value(joined("bypass_apps"));
            case "getByPassDomainList": return value(joined("bypass_domains"));
            case "getDomains": return value(joined("domains"));
            case "getQuickPingDomains": return value(joined("quick_ping_domains"));
            case "getDownloadLink": return value(str(data, "download_link"));
            case "getSubLink": {
                JsonObject a = account("user_id", str(in, "user_id"));
                out.addProperty("sub_link", a == null ? "" : subLink(a));
                out.addProperty("sub_key", a == null ? "" : str(a, "sub_key"));
                return out;
            }
            case "setDomainReport":
            case "setUserConnectionInfo":
            case "saveUserDeviceInfo":
                synchronized (this) {
                    Files.writeString(reportsFile, gson.toJson(in) + "\n", StandardCharsets.UTF_8,
                            StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                }
                out.addProperty("result", true);
                out.addProperty("message", str(messages, "saved"));
                return out;
            case "myip": {
                JsonObject ip = data.getAsJsonObject("ip");
                out.addProperty("country", str(ip, "country"));
                out.addProperty("ip", ex.getRemoteAddress().getAddress().getHostAddress());
                out.addProperty("code", str(ip, "code"));
                return out;
            }
            default:
                return null;
        }
    }

    private JsonObject login(JsonObject in) {
        JsonObject a = account("username", str(in, "username"));
        return a != null && str(a, "password").equals(str(in, "password")) ? a : null;
    }

    private JsonObject account(String field, String value) {
        for (JsonElement e : data.getAsJsonArray("accounts"))
            if (str(e.getAsJsonObject(), field).equals(value) && !value.isEmpty()) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject isp(JsonObject account, String path) {
        if (account == null) return null;
        for (JsonElement e : account.getAsJsonArray("isps"))
            if (str(e.getAsJsonObject(), "path").equals(path)) return e.getAsJsonObject();
        return null;
    }

    /** The user's subscriptions as comma-separated name|url entries, one per ISP. */
    private String subLink(JsonObject account) {
        List<String> entries = new ArrayList<>();
        for (JsonElement e : account.getAsJsonArray("isps")) {
            JsonObject isp = e.getAsJsonObject();
            entries.add(str(isp, "name") + "|http://127.0.0.1:" + port() + "/sub/" + str(account, "username") + "/" + str(isp, "path"));
        }
        return String.join(",", entries);
    }

    private String joined(String listName) { return String.join(",", strings(data.getAsJsonArray(listName))); }

    private static JsonObject value(String v) {
        JsonObject o = new JsonObject();
        o.addProperty("value", v);
        return o;
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        array.forEach(e -> list.add(e.getAsString()));
        return list;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Manual use: PanelServer [port=8089] [dataFile=stubs/panel/accounts.json] [reportsFile]. */
    public static void main(String[] args) throws IOException {
        PanelServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089,
                Paths.get(args.length > 1 ? args[1] : "stubs/panel/accounts.json"),
                args.length > 2 ? Paths.get(args[2]) : null);
        System.out.println("Panel API at " + s.baseUrl() + " (my IP: " + s.myIpUrl() + ", reports: " + s.reportsFile + ")");
    }
}
