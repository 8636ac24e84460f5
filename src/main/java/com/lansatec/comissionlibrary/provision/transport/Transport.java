package com.lansatec.comissionlibrary.provision.transport;

/**
 * Carries session handshake messages and the encrypted requests to the device.
 */
public interface Transport {

    /** Sends a handshake message to the session endpoint. */
    void sendSessionData(byte[] data, ResponseListener listener);

    /** Sends data to the endpoint at path. */
    void sendNetworkConfig(String path, byte[] data, ResponseListener listener);
}
