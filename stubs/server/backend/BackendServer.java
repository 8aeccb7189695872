// Stand-in for the app's HTTP backend (its PHP pages are not part of this project): a small
// server that keeps users and the rows the app writes in memory and answers every page the app
// calls, on every host name the app uses (stubs/hosts points them at 127.0.0.1). It starts with
// the users in users.csv beside this file. Tests start it in-process; on its own:
//   java stubs/server/backend/BackendServer.java
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {
    private static final Path SEED = Paths.get("stubs/server/backend/users.csv");
    private static BackendServer shared;

    public final Map<String, Map<String, String>> users = new LinkedHashMap<>();
    public final List<Map<String, String>> logs = new ArrayList<>();
    public final List<Map<String, String>> recharges = new ArrayList<>();
    public final List<Map<String, String>> redeemRequests = new ArrayList<>();
    public final List<Map<String, String>> invites = new ArrayList<>();
    /** Fixed answers by path that tests set (one starting with 404 goes out as HTTP 404). */
    public final Map<String, String> replies = new LinkedHashMap<>();
    private final HttpServer server;

    public BackendServer(int port) throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The one server on port 80 for this process, started on first use. */
    public static synchronized BackendServer shared() throws IOException {
        if (shared == null) shared = new BackendServer(80);
        return shared;
    }

    /** Forgets every change: only the seeded users are left. */
    public synchronized void reset() throws IOException {
        users.clear();
        logs.clear();
        recharges.clear();
        redeemRequests.clear();
        invites.clear();
        replies.clear();
        List<String> lines = Files.readAllLines(SEED);
        String[] names = lines.get(0).split(",");
        for (String line : lines.subList(1, lines.size())) {
            String[] values = line.split(",", -1);
            Map<String, String> user = new LinkedHashMap<>();
            for (int i = 0; i < names.length; i++) user.put(names[i], values[i]);
            users.put(user.get("email"), user);
        }
    }

    public synchronized Map<String, String> user(String email) {
        return users.get(email);
    }

    private static Map<String, String> form(String text) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (text == null) return fields;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static String json(Map<String, String> row) {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, String> e : row.entrySet()) {
            if (sb.length() > 1) sb.append(',');
            sb.append(quote(e.getKey())).append(':').append(quote(e.getValue()));
        }
        return sb.append('}').toString();
    }

    private static Map<String, String> pick(Map<String, String> from, String... keys) {
        Map<String, String> row = new LinkedHashMap<>();
        for (String key : keys) row.put(key, from.getOrDefault(key, ""));
        return row;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        Map<String, String> body = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String answer;
        synchronized (this) {
            answer = answer(exchange.getRequestURI().getPath(), query, body);
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(answer.startsWith("404") ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String answer(String path, Map<String, String> query, Map<String, String> body) {
        Map<String, String> user;
        if (replies.containsKey(path)) return replies.get(path);
        switch (path) {
            case "/humreso/register.php":
                if (users.containsKey(body.get("email"))) return "oops! Please try again!";
                user = pick(body, "email", "password");
                user.put("vc", body.getOrDefault("ServerData", "0.0"));
                user.put("inv", "0");
                user.put("AccountNumber", body.getOrDefault("AccountNumber", ""));
                users.put(user.get("email"), user);
                return "Successfully Registered";
            case "/humreso/login.php":
                user = users.get(body.get("email"));
                return user != null && user.get("password").equals(body.get("password")) ? "success" : "failure";
            case "/humreso/logins.php":
                user = users.get(query.get("id"));
                return "{\"result\":[" + (user == null ? "" : json(pick(user, "AccountNumber"))) + "]}";
            case "/humreso/select.php":
                user = users.get(query.get("id"));
                if (user == null) return "{\"result\":[]}";
                Map<String, String> row = new LinkedHashMap<>();
                row.put("name", user.get("email"));
                row.put("address", user.get("AccountNumber"));
                row.put("vc", user.get("vc"));
                row.put("inv", user.get("inv"));
                return "{\"result\":[" + json(row) + "]}";
            case "/humreso/upsa.php":
            case "/humreso/upsa1.php":
                user = users.get(body.get("email"));
                if (user == null) return "failure";
                if (path.endsWith("upsa.php")) user.put("vc", body.get("ServerData"));
                else user.put("inv", body.get("invite"));
                return "success";
            case "/humreso/ins.php":
            case "/youfrk/ins.php":
                logs.add(pick(body, "name", "email", "website"));
                return "Data Submit Successfully";
            case "/humreso/insert_data.php":
                row = pick(body, "title", "shortdesc", "rating", "price", "image");
                row.put("id", Integer.toString(recharges.size() + 1));
                recharges.add(row);
                return "Data Submit Successfully";
            case "/video/insert_data.php":
                redeemRequests.add(pick(body, "user_id", "user_points", "redeem_price", "payment_mode", "bank_details", "request_date"));
                return "Data Submit Successfully";
            case "/earn/inv.php":
                invites.add(pick(body, "title", "shortdesc", "rating", "price", "image"));
                return "Data Submit Successfully";
            case "/humreso/FilterStudentData.php":
                StringBuilder rows = new StringBuilder("[");
                for (Map<String, String> recharge : recharges) {
                    if (!recharge.get("shortdesc").equals(body.get("shortdesc"))) continue;
                    if (rows.length() > 1) rows.append(',');
                    rows.append(json(pick(recharge, "id", "title", "shortdesc", "rating", "price", "image")));
                }
                return rows.append(']').toString();
            default:
                return "404 no page " + path;
        }
    }

    public static void main(String[] args) throws IOException {
        new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 80);
        System.out.println("backend stand-in listening on 127.0.0.1");
    }
}
