/*
 * Sends a request string to a commissioning gateway and hands the reply to a caller's listener.
 * setNetworkInfo picks the transport and security mode and records them in static fields and a
 * static config map shared by every instance, and setPin stores the value used to build Security1.
 * sendRequest reads those statics, so setNetworkInfo must run first: before it, transportVersion
 * and securityVersion are null and their equals calls throw NullPointerException. For wifi, a
 * SoftAPTransport and Session are built, and once the session is established, Provision sends the
 * request and the listener gets onResponse or internalError.
 */
package com.lansatec.comissionlibrary;

import android.content.Context;
import android.util.Log;

import com.lansatec.comissionlibrary.provision.Provision;
import com.lansatec.comissionlibrary.provision.security.Security;
import com.lansatec.comissionlibrary.provision.security.Security0;
import com.lansatec.comissionlibrary.provision.security.Security1;
import com.lansatec.comissionlibrary.provision.session.Session;
import com.lansatec.comissionlibrary.provision.transport.SoftAPTransport;
import com.lansatec.comissionlibrary.provision.transport.Transport;

import espressif.Constants;

import java.io.File;
import java.util.HashMap;

public class GatewayCommissioningManager {

    private static String networkMode;
    /**
     * Shared by all instances; repeated setNetworkInfo calls overwrite the same three keys rather
     * than adding entries.
     */
    private static HashMap<String, String> config = new HashMap<>();
    private final String TAG = "GatewayCommissioningMan";

    private static String transportVersion;
    private static String securityVersion;
    /**
     * Read each time a Security1 is built, so a setPin call affects only requests started after
     * it.
     */
    private static String pop;

    private Context context;
    /**
     * Replaced on each sendRequest, and the callbacks read this field when they fire, so
     * overlapping requests on one instance report to the most recent listener.
     */
    private GetResponseListener getResponseListener;
    // The device's address; the system property gateway.base_url, read per request, overrides it.
    private static final String BASE_URL = "192.168.4.1:80";

    public interface GetResponseListener {
        void onResponse(String response);
        void internalError();
    }

    public interface GetResponseForWriteFileRequest {
        void onResponse(String response);
    }

    public enum ConnectionMode {
        WIFI, BLE
    }

    public enum SecurityMode {
        SECURITY0, SECURITY1
    }

    /**
     * Any mode other than BLE, including null, maps to "wifi", and any mode other than SECURITY1,
     * including null, maps to "security0".
     */
    public static void setNetworkInfo(ConnectionMode appConnectionMode, SecurityMode appSecurityMode) {
        if (appConnectionMode == ConnectionMode.BLE) {
            transportVersion = "ble";
        } else {
            transportVersion = "wifi";
        }

        if (appSecurityMode == SecurityMode.SECURITY1) {
            securityVersion = "security1";
        } else {
            securityVersion = "security0";
        }

        /* Config parameters

           transport  : ble, wifi
           security   : security0, security1
           baseUrl    : Base URL used in REST API call. Relative paths is appended to this to create REST API call.
         */
        config.put("transport", transportVersion);
        config.put("security", securityVersion);
        config.put("baseUrl", BASE_URL);
    }

    public GatewayCommissioningManager() {

    }

    /**
     * Inverse of setNetworkInfo: "ble" gives BLE and any other stored string gives WIFI.
     */
    public static ConnectionMode getConnectionMode() {
        return transportVersion.equals("ble") ? ConnectionMode.BLE : ConnectionMode.WIFI;
    }

    public static SecurityMode getSecurityMode() {
        return securityVersion.equals("security1") ? SecurityMode.SECURITY1 : SecurityMode.SECURITY0;
    }

    public static void setPin(String pop) {
        GatewayCommissioningManager.pop = pop;
    }

    public void sendRequestForWriteFile(String filePath, File file, GetResponseForWriteFileRequest getResponseForWriteRequest) {

        Security security = securityVersion.equals("security1") ? new Security1(pop) : new Security0();

        fileRelatedOperation(filePath, file);
    }

    /**
     * Splits the size into whole 1024-byte blocks plus a remainder, for example 2500 bytes gives
     * numSplits 2 and remainingBytes 2500 - 2048 = 452. File.length returns 0 for a missing file,
     * giving 0 and 0.
     */
    private void fileRelatedOperation(String fileName, File file) {
        long fileSize = file.length();
        long numSplits = fileSize / 1024;
        Log.e(TAG, "FileName: " + fileName);
        Log.e(TAG, "buffer size: " + 1024);
        Log.e(TAG, "file size: " + fileSize);
        Log.e(TAG, "numSplits: " + numSplits);
        Log.e(TAG, "remainingBytes: " + ((fileSize - (1024 * numSplits))));

    }

    /**
     * Unlike the public overload, this also stores the context and always connects to BASE_URL,
     * ignoring the gateway.base_url property.
     */
    private void sendRequest(Context context, String requestData, GetResponseListener getResponseListener) {
        this.getResponseListener = getResponseListener;
        this.context = context;
        Security security = securityVersion.equals("security1") ? new Security1(pop) : new Security0();

        if (transportVersion.equals("wifi")) {
            SoftAPTransport softAPTransport = new SoftAPTransport(BASE_URL);
            provision(softAPTransport, security, requestData);
        } else if (transportVersion.equals("ble")) {

        }

    }

    public void sendRequest(String requestData, GetResponseListener getResponseListener) {
        this.getResponseListener = getResponseListener;
        Security security = securityVersion.equals("security1") ? new Security1(pop) : new Security0();

        // A request is sent only when transportVersion is exactly "wifi".
        if (transportVersion.equals("wifi")) {
            SoftAPTransport softAPTransport = new SoftAPTransport(System.getProperty("gateway.base_url", BASE_URL));
            provision(softAPTransport, security, requestData);
        } else if (transportVersion.equals("ble")) {

        }

    }

    private void provision(Transport transport, Security security, String requestData) {
        Log.d(TAG, "============================PROVISION +++++++++++++++++++++++++++++");
        // Final so the anonymous listener below can capture the session and pass it to
        // applyConfig.
        final Session finalSession = new Session(transport, security);

        // The listener is set before init so no outcome that init reports is missed.
        finalSession.sessionListener = new Session.SessionListener() {
            @Override
            public void OnSessionEstablished() {
                applyConfig(finalSession, requestData);
            }

            @Override
            public void OnSessionEstablishFailed(Exception e) {
                e.printStackTrace();
                // A failed handshake never reaches applyConfig, so the caller sees only
                // internalError with no message.
                getResponseListener.internalError();
            }
        };

        // The handshake result comes back only through the listener set above.
        finalSession.init(null);
    }

    private void applyConfig(Session session, String requestData) {
        // A new Provision is built on the established session for each request.
        Provision provision = new Provision(session);
        provision.sendUniversalRequest(requestData, new Provision.ProvisionActionListener() {
            @Override
            public void onComplete(Constants.Status status, String message, Exception error) {
                if (getResponseListener != null) {
                    // Only the message text decides the outcome; status and error are not
                    // consulted. No text (an unreadable reply) fails like "failed".
                    if (message == null || message.equals("failed")) {
                        getResponseListener.internalError();
                    } else {
                        getResponseListener.onResponse(message);
                    }
                }
            }
        });
    }

}
