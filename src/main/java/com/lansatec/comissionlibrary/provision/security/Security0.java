/*
 * Implements the Security contract with no encryption: encrypt and decrypt hand back the same
 * array. The handshake takes two calls of getNextRequestInSession. The first builds the session
 * command, and the second checks the status in the device's reply. Session makes these calls,
 * passing each reply in turn.
 */
package com.lansatec.comissionlibrary.provision.security;

import com.google.protobuf.InvalidProtocolBufferException;

import espressif.Constants;
import espressif.Sec0;
import espressif.Session;

/**
 * ESP-IDF protocomm security0: one session command, then data passes unencrypted.
 */
public class Security0 implements Security {

    private int sessionState = 0;

    @Override
    public byte[] encrypt(byte[] message) {
        return message;
    }

    @Override
    public byte[] decrypt(byte[] message) {
        return message;
    }

    /**
     * Returns the session command first, then null once the device's reply reports success.
     * Throws a RuntimeException if the reply is unreadable or reports a failure.
     */
    @Override
    public byte[] getNextRequestInSession(byte[] message) {
        // The post-increment makes the first call return the command whatever message holds, null
        // included; every later call goes to the status check below.
        if (sessionState++ == 0) {
            Sec0.Sec0Payload payload = Sec0.Sec0Payload.newBuilder()
                    .setMsg(Sec0.Sec0MsgType.S0_Session_Command)
                    .setSc(Sec0.S0SessionCmd.newBuilder().build())
                    .build();
            return Session.SessionData.newBuilder()
                    .setSecVer(Session.SecSchemeVersion.SecScheme0)
                    .setSec0(payload)
                    .build().toByteArray();
        }
        try {
            // Missing sub-messages parse to protobuf default instances rather than failing, so
            // only the status value decides the outcome.
            Constants.Status status = Session.SessionData.parseFrom(message).getSec0().getSr().getStatus();
            if (status != Constants.Status.Success) {
                throw new RuntimeException("Session establishment failed: " + status);
            }
        } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
        }
        return null;
    }
}
