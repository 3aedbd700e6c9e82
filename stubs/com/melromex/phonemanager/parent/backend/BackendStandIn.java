// Stands in for the app's backend (the parent API behind Config.BASE_URL and the agent and AI-gateway
// APIs NetServer names), which cannot be had: an HTTP server on loopback that answers every request with
// HTTP 200 and the envelope network/response/ResponseParser reads, {"code":200,"msg":"ok","data":…}.
//
// Data: a JSON object whose keys are request paths and whose values give the envelope's fields, e.g.
//   {"/api/biz/v1/check/onlinne": {"data": "ok"}, "/api/biz/v2/viporders": {"code": 500, "msg": "payment unavailable"}}
// A key matches the end of the request path (so a base URL with a prefix such as /parent/v27 still
// matches) and {name} stands for one path segment; a key without {…} wins over one with. Unknown paths
// answer code 200 with data null. default-data.json beside this file (unpaid / not a VIP / not activated)
// is read first and the data given is laid over it. Every request is recorded in requests.
//
// Run: java … com.melromex.phonemanager.parent.backend.BackendStandIn [data.json] [port], then start the
// app with -Dparent.baseUrl=http://127.0.0.1:PORT/
//
// HTTPS mode (the hosts NetServer names by absolute URL: the agent host on port 10443, the AI gateway on
// 20443, the OCR host aip.baidubce.com on 443): given a PKCS12 key store, it serves HTTPS with that key; the
// tests' hosts file maps those host names to 127.0.0.1 and the same store, src/test/resources/backend.p12,
// is their trust store (surefire argLine in pom.xml). The OCR answer is read without the envelope: its
// route's fields (e.g. "words_result") sit beside code, msg and data, which it ignores.
package com.melromex.phonemanager.parent.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendStandIn {
    public static final String DEFAULT_DATA = "stubs/com/melromex/phonemanager/parent/backend/default-data.json";

    /** One request as the app sent it. */
    public static class Recorded {
        public final String method;
        public final String path; // with the query, if any
        public final Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        public final String body;

        Recorded(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getRawPath()
                    + (exchange.getRequestURI().getRawQuery() == null ? "" : "?" + exchange.getRequestURI().getRawQuery());
            headers.putAll(exchange.getRequestHeaders());
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }

        public String header(String name) {
            return headers.containsKey(name) ? headers.get(name).get(0) : null;
        }
    }

    public final List<Recorded> requests = new CopyOnWriteArrayList<>();
    private volatile JsonObject routes;
    private final HttpServer server;

    /** Starts serving dataJson (laid over the default data) on the loopback port (0: any free port). */
    public BackendStandIn(String dataJson, int port) throws IOException {
        this(dataJson, port, null, null);
    }

    /** The same, over HTTPS with the key in the PKCS12 keyStore when one is given. */
    public BackendStandIn(String dataJson, int port, String keyStore, String password) throws IOException {
        serve(dataJson);
        InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
        if (keyStore == null) {
            server = HttpServer.create(address, 0);
        } else {
            HttpsServer https = HttpsServer.create(address, 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext(keyStore, password)));
            server = https;
        }
        server.createContext("/", this::answer);
        server.start();
    }

    /** From now on serves the data (each laid over the one before, the first over the default data). */
    public void serve(String... dataJson) throws IOException {
        JsonObject all = JsonParser.parseString(read(DEFAULT_DATA)).getAsJsonObject();
        for (String data : dataJson) {
            JsonParser.parseString(data).getAsJsonObject().entrySet().forEach(e -> all.add(e.getKey(), e.getValue()));
        }
        routes = all;
    }

    public static void main(String[] args) throws IOException {
        String data = args.length > 0 ? args[0] : DEFAULT_DATA;
        BackendStandIn standIn = new BackendStandIn(read(data), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Backend stand-in at " + standIn.baseUrl() + " with " + data);
    }

    /** The value for -Dparent.baseUrl / Config.BASE_URL. */
    public String baseUrl() {
        return (server instanceof HttpsServer ? "https" : "http") + "://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        requests.add(new Recorded(exchange));
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", 200);
        envelope.addProperty("msg", "ok");
        envelope.add("data", JsonNull.INSTANCE);
        JsonObject route = route(exchange.getRequestURI().getRawPath());
        if (route != null) {
            route.entrySet().forEach(e -> envelope.add(e.getKey(), e.getValue()));
        }
        byte[] bytes = envelope.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject route(String path) {
        JsonObject found = null;
        boolean exact = false;
        for (Map.Entry<String, JsonElement> e : routes.entrySet()) {
            String regex = ".*" + Pattern.quote(e.getKey()).replaceAll("\\{[^/}]*}", "\\\\E[^/]+\\\\Q");
            if (!exact && path.matches(regex)) {
                found = e.getValue().getAsJsonObject();
                exact = !e.getKey().contains("{");
            }
        }
        return found;
    }

    private static SSLContext sslContext(String keyStore, String password) throws IOException {
        try (InputStream in = Files.newInputStream(Paths.get(keyStore))) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, password.toCharArray());
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, password.toCharArray());
            // The first provider's TLS: under Robolectric that is Conscrypt (as the app's OkHttp uses), with which
            // the JDK's own TLS server fails.
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static String read(String file) throws IOException {
        return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
    }
}
