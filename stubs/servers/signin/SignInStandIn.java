// A plain stand-in for the sign-in REST server: one account, login tokens, forgot and change password.
package signin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Serves the paths of ApiWarehouse at the root of the base URL that start() returns. */
public class SignInStandIn {
    private final String email;
    private volatile String password;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private HttpServer server;

    public SignInStandIn(String email, String password) {
        this.email = email;
        this.password = password;
    }

    /** Starts on any free loopback port; returns the base URL (for -Dsignin.base_url). */
    public String start() throws IOException {
        return start(0);
    }

    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject body = new Gson().fromJson(
                new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        if (body == null) body = new JsonObject();
        switch (exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath()) {
            case "POST /auth/mobile/login":
                if (email.equals(text(body, "email")) && password.equals(text(body, "password"))) {
                    String token = UUID.randomUUID().toString();
                    tokens.add(token);
                    JsonObject data = new JsonObject();
                    data.addProperty("token", token);
                    reply(exchange, 200, "Login successful", data);
                } else {
                    reply(exchange, 401, "Invalid email or password", null);
                }
                break;
            case "POST /user/mobile/forgot-password":
                if (email.equals(text(body, "emailAddress"))) {
                    reply(exchange, 200, "A password reset link has been sent to " + email, null);
                } else {
                    reply(exchange, 404, "No account exists for this email address", null);
                }
                break;
            case "PUT /user/change-password":
                String auth = exchange.getRequestHeaders().getFirst("Authorization");
                if (auth == null || !auth.startsWith("Bearer ") || !tokens.contains(auth.substring(7))) {
                    reply(exchange, 401, "Unauthorized", null);
                } else if (!password.equals(text(body, "oldPassword"))) {
                    reply(exchange, 400, "Current password is incorrect", null);
                } else {
                    password = text(body, "newPassword");
                    reply(exchange, 200, "Password changed successfully", null);
                }
                break;
            default:
                reply(exchange, 404, "Not found", null);
        }
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) ? body.get(name).getAsString() : null;
    }

    private static void reply(HttpExchange exchange, int status, String message, JsonObject data)
            throws IOException {
        JsonObject json = new JsonObject();
        json.addProperty("message", message);
        if (data != null) json.add("data", data);
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Usage: SignInStandIn port email password */
    public static void main(String[] args) throws IOException {
        System.out.println(new SignInStandIn(args[1], args[2]).start(Integer.parseInt(args[0])));
    }
}
