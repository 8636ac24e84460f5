/*
 * init, the transport's onSuccess and init again form a loop, so every round after the first runs
 * on the thread that delivered the previous reply. Each path out of the loop makes one listener
 * call. It is established when the security returns null, and failed when the security throws a
 * RuntimeException or the transport reports a failure.
 */
package com.lansatec.comissionlibrary.provision.session;

import com.lansatec.comissionlibrary.provision.security.Security;
import com.lansatec.comissionlibrary.provision.transport.ResponseListener;
import com.lansatec.comissionlibrary.provision.transport.Transport;

/**
 * Runs the security handshake over the transport: each device reply is handed to the security,
 * whose next request is sent, until the security has none left. Set sessionListener before init;
 * it is called on the transport's thread.
 */
public class Session {

    public interface SessionListener {
        void OnSessionEstablished();

        void OnSessionEstablishFailed(Exception e);
    }

    public SessionListener sessionListener;

    private final Transport transport;
    private final Security security;
    /**
     * Set only when the security returns null; nothing here sets it back to false.
     */
    private boolean isSessionEstablished;

    public Session(Transport transport, Security security) {
        this.transport = transport;
        this.security = security;
    }

    /**
     * Pass null to start; each later call carries the device's reply to the previous request.
     */
    public void init(byte[] response) {
        byte[] request;
        try {
            request = security.getNextRequestInSession(response);
        } catch (RuntimeException e) {
            // Only a RuntimeException is caught here; both security classes throw one for
            // unreadable or failed replies, and the round ends without sending anything.
            sessionListener.OnSessionEstablishFailed(e);
            return;
        }
        if (request == null) {
            isSessionEstablished = true;
            sessionListener.OnSessionEstablished();
            return;
        }
        transport.sendSessionData(request, new ResponseListener() {
            @Override
            public void onSuccess(byte[] returnData) {
                init(returnData);
            }

            @Override
            public void onFailure(Exception e) {
                // A transport failure skips the security, so it never sees a reply for this round.
                sessionListener.OnSessionEstablishFailed(e);
            }
        });
    }

    public boolean isEstablished() {
        return isSessionEstablished;
    }

    public Security getSecurity() {
        return security;
    }

    public Transport getTransport() {
        return transport;
    }
}
