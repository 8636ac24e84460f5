/*
 * sendSessionData and sendNetworkConfig differ only in the path. Both hand the body to post on a
 * new thread and report through the listener, so the caller never blocks and replies to
 * overlapping calls can arrive in any order. post sends the raw bytes as a POST body and returns
 * the whole reply body. It throws IOException on a connection error or on any status but 200.
 */
package com.lansatec.comissionlibrary.provision.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts each message to http://baseUrl/path on a new background thread. The cookie the device sets
 * on the first reply is sent back on later requests of this instance, so the device can tell this
 * session apart from others that overlap it.
 */
public class SoftAPTransport implements Transport {

    private static final String SESSION_PATH = "prov-session";

    private final String baseUrl;
    /**
     * Written and read by the per-request threads; only the name=value part of the last Set-Cookie
     * seen is kept.
     */
    private String cookie;

    public SoftAPTransport(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void sendSessionData(byte[] data, ResponseListener listener) {
        sendNetworkConfig(SESSION_PATH, data, listener);
    }

    @Override
    public void sendNetworkConfig(final String path, final byte[] data, final ResponseListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] response;
                try {
                    response = post(path, data);
                } catch (IOException e) {
                    listener.onFailure(e);
                    return;
                }
                // onSuccess runs outside the try, so an exception thrown by the listener is not
                // turned into onFailure.
                listener.onSuccess(response);
            }
        }).start();
    }

    private byte[] post(String path, byte[] data) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://" + baseUrl + "/" + path).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-type", "application/x-www-form-urlencoded");
            connection.setRequestProperty("Accept", "text/plain");
            if (cookie != null) {
                connection.setRequestProperty("Cookie", cookie);
            }
            OutputStream out = connection.getOutputStream();
            out.write(data);
            out.close();

            int code = connection.getResponseCode();
            // Only 200 counts: any other status, 201 or 204 included, fails the exchange before
            // the body is read.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " from " + path);
            }
            String setCookie = connection.getHeaderField("Set-Cookie");
            if (setCookie != null) {
                // For "id=abc; Path=/" this keeps "id=abc". A reply without the header leaves the
                // earlier cookie in place.
                cookie = setCookie.split(";")[0];
            }

            InputStream in = connection.getInputStream();
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int n; (n = in.read(buffer)) != -1; ) {
                response.write(buffer, 0, n);
            }
            in.close();
            return response.toByteArray();
        } finally {
            // Runs after success and after every throw, so no connection is left open.
            connection.disconnect();
        }
    }
}
