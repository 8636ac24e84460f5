package com.lansatec.comissionlibrary.provision;

import android.util.Log;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lansatec.comissionlibrary.provision.security.Security;
import com.lansatec.comissionlibrary.provision.session.Session;
import com.lansatec.comissionlibrary.provision.transport.ResponseListener;
import com.lansatec.comissionlibrary.provision.transport.Transport;

import espressif.Constants;
import espressif.Custom;

public class Provision {
    private final String TAG = "Espressif::" + Provision.class.getSimpleName();

    // Endpoint path for universal requests
    public static final String PROVISIONING_CONFIG_PATH = "prov-config";

    // Config strings
    public static final String CONFIG_PROOF_OF_POSSESSION_KEY = "proofOfPossession";
    public static final String CONFIG_BASE_URL_KEY = "baseUrl";
    public static final String CONFIG_TRANSPORT_KEY = "transport";
    public static final String CONFIG_TRANSPORT_BLE = "ble";
    public static final String CONFIG_TRANSPORT_WIFI = "wifi";
    public static final String CONFIG_WIFI_AP_KEY = "wifiAPPrefix";
    public static final String CONFIG_SECURITY_KEY = "security";
    public static final String CONFIG_SECURITY_SECURITY1 = "security1";
    public static final String CONFIG_SECURITY_SECURITY0 = "security0";

    public static final String PROVISIONING_WIFI_SSID = "SSID";

    // Request codes
    public static final int REQUEST_PROVISIONING_CODE = 103;
    public static final int REQUEST_PERMISSIONS_CODE = 102;


    private Session session;
    /** Security handler */
    private Security security;
    private Transport transport;

    /**
     * Security and transport are taken from the session once here, so later changes to the
     * session's objects are not seen.
     */
    public Provision(Session session) {
        this.session = session;
        this.security = session.getSecurity();
        this.transport = session.getTransport();
    }
    public interface ProvisionActionListener {
        void onComplete(Constants.Status status, String response, Exception e);
    }


    public void sendUniversalRequest(String msg, final ProvisionActionListener actionListener) {
        // Without an established session nothing is sent and the listener is told so.
        if (!session.isEstablished()) {
            if (actionListener != null) {
                actionListener.onComplete(Constants.Status.InvalidSession, null,
                        new IllegalStateException("No session established"));
            }
            return;
        }

        byte[] packetToSend = createUniversalRequest(msg);
        transport.sendNetworkConfig
                (PROVISIONING_CONFIG_PATH, packetToSend, new ResponseListener() {
            @Override
            public void onSuccess(byte[] responseData) {

                // The reply arrives encrypted by the same session security that encrypted the
                // request.
                byte[] response = security.decrypt(responseData);

                // Validate as proto object, then return the JSON part of the raw response.
                Constants.Status status = Constants.Status.InvalidSession;
                String universalResponse = null;
                Exception failure = null;
                try {
                    // Parsing only validates the payload; the parsed object is discarded. On
                    // failure the status stays InvalidSession, the response is null and the
                    // exception goes to the listener.
                    Custom.RespOfRequest.parseFrom(response);

                    String result = new String(response);
                    // Keeps the text from the first '{' onward. A payload without one fails the
                    // same way, since indexOf gives -1 and substring then throws.
                    universalResponse = result.substring(result.indexOf("{"));
                    status = Constants.Status.Success;
                } catch (InvalidProtocolBufferException | StringIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    failure = e;
                }

                if (actionListener != null) {
                    actionListener.onComplete(status, universalResponse, failure);
                }
            }

            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "Failed: " + e);
                if (actionListener != null) {
                    // Transport failures always report InternalError with the literal text
                    // "failed".
                    actionListener.onComplete(Constants.Status.InternalError, "failed", e);
                }
            }
        });
    }

    private byte[] createUniversalRequest(String msg) {
        Custom.cmdRequest cmdRequest = Custom.cmdRequest.newBuilder()
                    .setMsg(ByteString.copyFrom(msg.getBytes()))
                    .build();
        // The serialized protobuf is encrypted before sending, matching the decrypt applied to the
        // reply.
        return security.encrypt(cmdRequest.toByteArray());
    }
}
