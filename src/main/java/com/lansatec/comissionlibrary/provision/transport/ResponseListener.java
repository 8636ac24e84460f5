/*
 * In SoftAPTransport, each exchange ends in exactly one of these two calls.
 */
package com.lansatec.comissionlibrary.provision.transport;

/**
 * Receives the outcome of one transport exchange, on the transport's background thread.
 */
public interface ResponseListener {

    void onSuccess(byte[] returnData);

    void onFailure(Exception e);
}
