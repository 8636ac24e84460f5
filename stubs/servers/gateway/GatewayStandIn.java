// A plain stand-in for the charger gateway device, which these machines lack: an HTTP server that
// does the device side of the ESP-IDF protocomm security0/security1 handshake with its PoP and
// answers the app's JSON messages from a property store (starting values: gateway-values.json).
package gateway;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.ByteString;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import espressif.Constants;
import espressif.Custom;
import espressif.Sec0;
import espressif.Sec1;
import espressif.Session.SecSchemeVersion;
import espressif.Session.SessionData;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.bouncycastle.crypto.agreement.X25519Agreement;
import org.bouncycastle.crypto.params.X25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.X25519PublicKeyParameters;

/**
 * Serves prov-session and prov-config on the server's one dispatcher thread. Each handshake gets its
 * own session, named by the cookie set on its first reply, so overlapping requests do not disturb
 * each other. A wrong PoP fails the verification step with HTTP 500.
 */
public class GatewayStandIn {

    /** One client's handshake: its cipher (null under security0) and the keys it was checked with. */
    private static class ClientSession {
        Cipher cipher;
        byte[] devicePublicKey;
        byte[] clientPublicKey;
        boolean established;
    }

    private final String pop;
    private final Map<String, String> properties = new ConcurrentHashMap<>();
    private final JsonObject network;
    private volatile String apPassword;
    private final Map<String, ClientSession> sessions = new HashMap<>();
    private HttpServer server;

    public GatewayStandIn(String pop) {
        this.pop = pop;
        JsonObject values = JsonParser.parseReader(new InputStreamReader(
                GatewayStandIn.class.getResourceAsStream("gateway-values.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : values.getAsJsonObject("properties").entrySet()) {
            properties.put(e.getKey(), e.getValue().getAsString());
        }
        network = values.getAsJsonObject("network");
        apPassword = values.get("apPassword").getAsString();
    }

    /** Starts on any free loopback port and returns it. */
    public int start() throws IOException {
        return start(0);
    }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/prov-session", this::session);
        server.createContext("/prov-config", this::config);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public String getProperty(String key) {
        return properties.get(key);
    }

    public void setProperty(String key, String value) {
        properties.put(key, value);
    }

    public String getApPassword() {
        return apPassword;
    }

    private void session(HttpExchange exchange) throws IOException {
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        ClientSession client = cookie == null ? null : sessions.get(cookie);
        if (client == null) {
            cookie = "session=" + UUID.randomUUID();
            client = new ClientSession();
            sessions.put(cookie, client);
            exchange.getResponseHeaders().add("Set-Cookie", cookie);
        }
        try {
            SessionData request = SessionData.parseFrom(exchange.getRequestBody().readAllBytes());
            SessionData.Builder reply = SessionData.newBuilder().setSecVer(request.getSecVer());
            // Either scheme is accepted here, whichever one the request names, while an ESP-IDF
            // protocomm instance serves only the security version it was started with and fails a
            // request naming another. Any version other than security0 is taken here as security1.
            if (request.getSecVer() == SecSchemeVersion.SecScheme0) {
                client.established = true;
                reply.setSec0(Sec0.Sec0Payload.newBuilder().setMsg(Sec0.Sec0MsgType.S0_Session_Response)
                        .setSr(Sec0.S0SessionResp.newBuilder().setStatus(Constants.Status.Success)));
            } else if (request.getSec1().getMsg() == Sec1.Sec1MsgType.Session_Command0) {
                reply.setSec1(Sec1.Sec1Payload.newBuilder().setMsg(Sec1.Sec1MsgType.Session_Response0)
                        .setSr0(sessionResponse0(client, request.getSec1().getSc0().getClientPubkey().toByteArray())));
            } else {
                byte[] proof = client.cipher.update(request.getSec1().getSc1().getClientVerifyData().toByteArray());
                if (!Arrays.equals(proof, client.devicePublicKey)) {
                    sessions.remove(cookie);
                    send(exchange, 500, new byte[0]);
                    return;
                }
                client.established = true;
                reply.setSec1(Sec1.Sec1Payload.newBuilder().setMsg(Sec1.Sec1MsgType.Session_Response1)
                        .setSr1(Sec1.SessionResp1.newBuilder().setStatus(Constants.Status.Success)
                                .setDeviceVerifyData(ByteString.copyFrom(client.cipher.update(client.clientPublicKey)))));
            }
            send(exchange, 200, reply.build().toByteArray());
        } catch (Exception e) {
            sessions.remove(cookie);
            send(exchange, 500, new byte[0]);
        }
    }

    private Sec1.SessionResp0 sessionResponse0(ClientSession client, byte[] clientPublicKey) throws Exception {
        X25519PrivateKeyParameters deviceKey = new X25519PrivateKeyParameters(new SecureRandom());
        byte[] key = new byte[32];
        X25519Agreement agreement = new X25519Agreement();
        agreement.init(deviceKey);
        agreement.calculateAgreement(new X25519PublicKeyParameters(clientPublicKey, 0), key, 0);
        byte[] popHash = MessageDigest.getInstance("SHA-256").digest(pop.getBytes(StandardCharsets.UTF_8));
        for (int i = 0; i < key.length; i++) {
            key[i] ^= popHash[i];
        }
        byte[] random = new byte[16];
        new SecureRandom().nextBytes(random);
        client.cipher = Cipher.getInstance("AES/CTR/NoPadding");
        client.cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(random));
        client.devicePublicKey = deviceKey.generatePublicKey().getEncoded();
        client.clientPublicKey = clientPublicKey;
        return Sec1.SessionResp0.newBuilder().setStatus(Constants.Status.Success)
                .setDevicePubkey(ByteString.copyFrom(client.devicePublicKey))
                .setDeviceRandom(ByteString.copyFrom(random)).build();
    }

    private void config(HttpExchange exchange) throws IOException {
        ClientSession client = sessions.get(String.valueOf(exchange.getRequestHeaders().getFirst("Cookie")));
        if (client == null || !client.established) {
            send(exchange, 500, new byte[0]);
            return;
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] request = client.cipher == null ? body : client.cipher.update(body);
        String reply = answer(Custom.cmdRequest.parseFrom(request).getMsg().toStringUtf8());
        byte[] response = respOfRequest(reply);
        send(exchange, 200, client.cipher == null ? response : client.cipher.update(response));
    }

    /** Answers one JSON message with {"messageType", "resultCode", "messageOptions"}. */
    private String answer(String json) {
        JsonObject request = JsonParser.parseString(json).getAsJsonObject();
        String type = request.get("messageType").getAsString();
        JsonObject options = request.has("messageOptions") ? request.getAsJsonObject("messageOptions") : new JsonObject();
        JsonObject replyOptions = new JsonObject();
        String resultCode = "1";
        switch (type) {
            case "getProperty":
                JsonObject list = new JsonObject();
                for (String key : options.getAsJsonObject("propertyList").keySet()) {
                    if (properties.containsKey(key)) {
                        list.addProperty(key, properties.get(key));
                    }
                }
                replyOptions.add("propertyList", list);
                break;
            case "setProperty":
                for (Map.Entry<String, JsonElement> e : options.getAsJsonObject("propertyList").entrySet()) {
                    if (!e.getKey().equals("type")) {
                        properties.put(e.getKey(), e.getValue().getAsString());
                    }
                }
                break;
            case "getNetworkConfig":
                replyOptions = network.deepCopy();
                if (replyOptions.has("wlan0")) {
                    replyOptions.getAsJsonObject("wlan0").getAsJsonObject("wlanInfo").remove("password");
                }
                break;
            case "setNetworkConfig":
                options.entrySet().forEach(e -> network.add(e.getKey(), e.getValue()));
                break;
            case "setWiFiAPPass":
                apPassword = options.getAsJsonObject("propertyList").get("password").getAsString();
                break;
            default:
                resultCode = "0";
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("messageType", type);
        reply.addProperty("resultCode", resultCode);
        reply.add("messageOptions", replyOptions);
        return reply.toString();
    }

    /** The app reads the reply from its first '{': pad the JSON until its length prefix holds none. */
    private static byte[] respOfRequest(String json) {
        while (true) {
            byte[] out = Custom.RespOfRequest.newBuilder().setMsg(ByteString.copyFromUtf8(json)).build().toByteArray();
            int prefix = out.length - json.getBytes(StandardCharsets.UTF_8).length;
            boolean brace = false;
            for (int i = 0; i < prefix; i++) {
                brace |= out[i] == '{';
            }
            if (!brace) {
                return out;
            }
            json += " ";
        }
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs on its own: args = port [pop], pop defaulting to the app's abcd1234. */
    public static void main(String[] args) throws IOException {
        GatewayStandIn gateway = new GatewayStandIn(args.length > 1 ? args[1] : "abcd1234");
        System.out.println("Gateway stand-in on 127.0.0.1:" + gateway.start(Integer.parseInt(args[0])));
    }
}
