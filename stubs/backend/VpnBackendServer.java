package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the VPN backend (the partner API server), which is not rebuilt here: a small HTTP
 * server on this machine's loopback address. It signs clients in anonymously
 * (POST user/login -> {"access_token"}) and, for a signed-in client, lists the countries it was
 * given with each one's server address (GET user/countries?access_token=..&country=.., "" for
 * all). A refusal is an HTTP error with {"result"}.
 */
public class VpnBackendServer {
    private final HttpServer server;
    private final Map<String, String> servers;
    private final Gson gson = new Gson();
    /** The access tokens given so far. */
    public final Set<String> tokens = ConcurrentHashMap.newKeySet();
    /** The path of each request answered, in order. */
    public final List<String> served = new CopyOnWriteArrayList<>();

    /**
     * @param servers each country code served, in order, with its server's address
     */
    public VpnBackendServer(int port, Map<String, String> servers) throws IOException {
        this.servers = new LinkedHashMap<>(servers);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/user/login", this::login);
        server.createContext("/user/countries", this::countries);
    }

    /**
     * Serves the countries, each with one server named after it (us: us.vpn.localhost).
     */
    public static VpnBackendServer forCountries(int port, String... countries) throws IOException {
        Map<String, String> servers = new LinkedHashMap<>();
        for (String country : countries) {
            servers.put(country, country + ".vpn.localhost");
        }
        return new VpnBackendServer(port, servers);
    }

    public static int portOf(String baseUrl) {
        return URI.create(baseUrl).getPort();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void login(HttpExchange exchange) throws IOException {
        Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        if (!"POST".equals(exchange.getRequestMethod()) || !"anonymous".equals(form.get("type"))) {
            answer(exchange, 400, Collections.singletonMap("result", "UNSUPPORTED_AUTH_METHOD"));
            return;
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        answer(exchange, 200, Collections.singletonMap("access_token", token));
    }

    private void countries(HttpExchange exchange) throws IOException {
        Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
        if (!tokens.contains(query.get("access_token"))) {
            answer(exchange, 401, Collections.singletonMap("result", "NOT_AUTHORIZED"));
            return;
        }
        String wanted = query.getOrDefault("country", "");
        List<Map<String, Object>> countries = new ArrayList<>();
        for (Map.Entry<String, String> entry : servers.entrySet()) {
            if (wanted.isEmpty() || wanted.equals(entry.getKey())) {
                Map<String, Object> country = new LinkedHashMap<>();
                country.put("country", entry.getKey());
                country.put("servers", Collections.singletonList(entry.getValue()));
                countries.add(country);
            }
        }
        answer(exchange, 200, Collections.singletonMap("countries", countries));
    }

    private void answer(HttpExchange exchange, int code, Object body) throws IOException {
        served.add(exchange.getRequestURI().getPath());
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parse(String form) throws IOException {
        Map<String, String> values = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                values.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return values;
    }
}
