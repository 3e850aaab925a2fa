package server;

import app.example.AdConfig;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's own server, which can't be had here. It serves on this machine, from the
 * data in server-data.json beside it: balances per user, the card key suffix, the task text,
 * notifications by page, offers, and video rewards checked by their md5 signature. It knows each
 * hidden address only by comparing it with the AdConfig array that the app sends.
 */
public class AppServer {

    private final HttpServer http;
    private final JSONObject data;
    private final Map<String, Integer> balances = new HashMap<>();
    private final Set<String> rewardedTransactions = new HashSet<>();

    private AppServer(int port) throws IOException, JSONException {
        try (InputStream in = AppServer.class.getResourceAsStream("server-data.json")) {
            data = new JSONObject(new String(in.readAllBytes(), UTF_8));
        }
        JSONObject users = data.getJSONObject("users");
        for (java.util.Iterator<String> ids = users.keys(); ids.hasNext(); ) {
            String id = ids.next();
            balances.put(id, users.getInt(id));
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server on the given port (0 for any free one). */
    public static AppServer start(int port) throws IOException, JSONException {
        AppServer server = new AppServer(port);
        server.http.start();
        return server;
    }

    /** The address to put in AdConfig.serverUrl. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring(1), "UTF-8");
        Map<String, String> params = parseForm(new String(exchange.getRequestBody().readAllBytes(), UTF_8));
        String body;
        try {
            body = answer(path, params);
        } catch (JSONException e) {
            body = null;
        }
        byte[] bytes = (body == null ? "Not Found" : body).getBytes(UTF_8);
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized String answer(String path, Map<String, String> params) throws JSONException {
        if (is(path, AdConfig.encodedPayload10)) {
            return data.getString("card_key_suffix");
        }
        if (is(path, AdConfig.encodedPayload12)) {
            return data.getString("task_text");
        }
        boolean knownPath = is(path, AdConfig.encodedPayload4) || is(path, AdConfig.encodedPayload11)
                || path.equals(AdConfig.balanceUrl) || path.equals(AdConfig.offersUrl) || path.equals(AdConfig.rewardUrl);
        if (!knownPath) {
            return null;
        }
        String userId = params.get("user_id");
        if (userId == null || userId.isEmpty()) {
            return failure("user_id is required");
        }
        if (is(path, AdConfig.encodedPayload4) || path.equals(AdConfig.balanceUrl)) {
            return new JSONObject().put("status", "1").put("balance", balance(userId)).toString();
        }
        if (is(path, AdConfig.encodedPayload11)) {
            return notificationPage(params.get("page"));
        }
        if (path.equals(AdConfig.offersUrl)) {
            return new JSONObject().put("status", "1").put("data", data.getJSONArray("offers")).toString();
        }
        return reward(userId, params);
    }

    private String notificationPage(String pageParam) throws JSONException {
        int page;
        try {
            page = Integer.parseInt(pageParam);
        } catch (NumberFormatException e) {
            return failure("page is required");
        }
        JSONArray all = data.getJSONArray("notifications");
        int size = data.getInt("page_size");
        JSONArray rows = new JSONArray();
        // The file lists them oldest first; pages run newest first.
        for (int i = page * size; i >= 0 && i < all.length() && i < (page + 1) * size; i++) {
            rows.put(all.getJSONObject(all.length() - 1 - i));
        }
        return new JSONObject().put("status", "1").put("data", rows).toString();
    }

    private String reward(String userId, Map<String, String> params) throws JSONException {
        String transactionId = params.get("tnx_id");
        if (transactionId == null || !md5(userId + "-SIGNATURE_SALT-" + transactionId).equals(params.get("sig"))) {
            return failure("Invalid signature");
        }
        int amount;
        try {
            amount = Integer.parseInt(params.get("amount"));
        } catch (NumberFormatException e) {
            return failure("amount is required");
        }
        if (!rewardedTransactions.add(transactionId)) {
            return failure("This reward was already given");
        }
        balances.put(userId, balance(userId) + amount);
        return new JSONObject().put("status", "1").put("msg", amount + " coins added").toString();
    }

    private int balance(String userId) {
        Integer balance = balances.get(userId);
        return balance == null ? 0 : balance;
    }

    private static boolean is(String path, byte[] payload) {
        return path.equals(new String(payload, UTF_8));
    }

    private static String failure(String msg) throws JSONException {
        return new JSONObject().put("status", "0").put("msg", msg).toString();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parseForm(String form) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }
}
