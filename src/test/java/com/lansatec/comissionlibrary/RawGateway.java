/*
 * Stands in for the gateway's provisioning endpoints over plain HTTP on loopback. The session
 * endpoint ignores its request and always returns one fixed successful security0 reply. The config
 * endpoint parses each request, hands its message text to the caller's function and wraps the
 * returned text as the reply. The constructor starts the server before pointing the library at it,
 * and stop ends it.
 */
package com.lansatec.comissionlibrary;

import com.google.protobuf.ByteString;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import espressif.Constants;
import espressif.Custom;
import espressif.Sec0;
import espressif.Session;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.function.Function;

/**
 * A security0 gateway for tests whose replies are whatever text the given function makes of each
 * request's JSON. It starts on a loopback port and points the app's setting and the library's
 * security mode at itself.
 */
public class RawGateway {

    private final HttpServer server;

    public RawGateway(Function<String, String> answer) throws IOException {
        // Port 0 lets the system choose a free port, which is why the port is read back from the
        // server's address below.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/prov-session", exchange -> send(exchange, Session.SessionData.newBuilder()
                .setSecVer(Session.SecSchemeVersion.SecScheme0)
                .setSec0(Sec0.Sec0Payload.newBuilder().setMsg(Sec0.Sec0MsgType.S0_Session_Response)
                        .setSr(Sec0.S0SessionResp.newBuilder().setStatus(Constants.Status.Success)))
                .build().toByteArray()));
        server.createContext("/prov-config", exchange -> {
            // The whole body is read and parsed before replying, and the answer function sees only
            // the message text, never the protobuf wrapper.
            String request = Custom.cmdRequest.parseFrom(exchange.getRequestBody().readAllBytes()).getMsg().toStringUtf8();
            send(exchange, Custom.RespOfRequest.newBuilder()
                    .setMsg(ByteString.copyFromUtf8(answer.apply(request))).build().toByteArray());
        });
        server.start();
        GatewayCommissioningManager.setNetworkInfo(GatewayCommissioningManager.ConnectionMode.WIFI,
                GatewayCommissioningManager.SecurityMode.SECURITY0);
        System.setProperty("gateway.base_url", "127.0.0.1:" + server.getAddress().getPort());
    }

    public void stop() {
        server.stop(0);
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        // HttpServer takes -1 as no body and 0 as a chunked body of unknown length, so an empty
        // reply goes out as headers only.
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
