/*
 * Runs a three-call handshake through getNextRequestInSession and then serves as the message
 * cipher. sessionState picks the step, and clientKey and clientPublicKey carry step 0's key pair
 * into the later steps. cipher, created in step 1, is the one keystream that encrypt and decrypt
 * both advance. An instance serves a single handshake, because sessionState only grows. A call to
 * encrypt or decrypt before step 1 finds cipher null.
 */
package com.lansatec.comissionlibrary.provision.security;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import org.bouncycastle.crypto.agreement.X25519Agreement;
import org.bouncycastle.crypto.params.X25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.X25519PublicKeyParameters;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import espressif.Constants;
import espressif.Sec1;
import espressif.Session;

/**
 * ESP-IDF protocomm security1: X25519 key exchange, key = shared secret XOR SHA-256(pop), and
 * AES-256-CTR with the device's random as IV. One cipher stream serves, in order, the verify data
 * of both sides and then every request and reply, so encrypt and decrypt must be called in the
 * order the messages travel.
 */
public class Security1 implements Security {

    private final String pop;
    private int sessionState = 0;
    /**
     * Kept from step 0: the private key for the agreement in step 1, and the encoded public key
     * that the device's proof must decrypt to in step 2.
     */
    private X25519PrivateKeyParameters clientKey;
    private byte[] clientPublicKey;
    private Cipher cipher;

    public Security1(String pop) {
        this.pop = pop;
    }

    @Override
    public byte[] encrypt(byte[] message) {
        // In CTR mode, encrypting and decrypting are the same XOR with the keystream, so one
        // ENCRYPT_MODE cipher serves both. By the JCA contract, update returns null for a
        // zero-length array.
        return cipher.update(message);
    }

    @Override
    public byte[] decrypt(byte[] message) {
        return cipher.update(message);
    }

    /**
     * Returns command 0 (the client's public key), then command 1 (the client's proof), then null
     * once the device's proof matches. Throws a RuntimeException on a failed or unreadable step,
     * for example when the device was given another pop.
     */
    @Override
    public byte[] getNextRequestInSession(byte[] message) {
        try {
            // Case 0 ignores message, so Session's starting null is accepted; cases 1 and 2 parse
            // the device's reply. Any call after the handshake repeats the step 2 check.
            switch (sessionState++) {
                case 0:
                    return sessionCommand0();
                case 1:
                    return sessionCommand1(Session.SessionData.parseFrom(message).getSec1().getSr0());
                default:
                    checkSessionResponse1(Session.SessionData.parseFrom(message).getSec1().getSr1());
                    return null;
            }
        } catch (InvalidProtocolBufferException | GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    private byte[] sessionCommand0() {
        // A fresh random X25519 key pair for each instance; its 32-byte encoded public key goes to
        // the device unencrypted.
        clientKey = new X25519PrivateKeyParameters(new SecureRandom());
        clientPublicKey = clientKey.generatePublicKey().getEncoded();
        Sec1.SessionCmd0 command = Sec1.SessionCmd0.newBuilder()
                .setClientPubkey(ByteString.copyFrom(clientPublicKey))
                .build();
        return sessionData(Sec1.Sec1Payload.newBuilder()
                .setMsg(Sec1.Sec1MsgType.Session_Command0)
                .setSc0(command)
                .build());
    }

    private byte[] sessionCommand1(Sec1.SessionResp0 response) throws GeneralSecurityException {
        checkStatus(response.getStatus());
        byte[] devicePublicKey = response.getDevicePubkey().toByteArray();
        byte[] key = new byte[32];
        X25519Agreement agreement = new X25519Agreement();
        agreement.init(clientKey);
        // The agreement fills key with the 32-byte shared secret; X25519PublicKeyParameters reads
        // 32 bytes from the start of devicePublicKey.
        agreement.calculateAgreement(new X25519PublicKeyParameters(devicePublicKey, 0), key, 0);
        // With pop null or empty, the AES key is the raw shared secret. Otherwise the SHA-256
        // output and the key are both 32 bytes, so the XOR covers every byte and stays in bounds.
        if (pop != null && !pop.isEmpty()) {
            byte[] popHash = MessageDigest.getInstance("SHA-256").digest(pop.getBytes(StandardCharsets.UTF_8));
            for (int i = 0; i < key.length; i++) {
                key[i] ^= popHash[i];
            }
        }
        cipher = Cipher.getInstance("AES/CTR/NoPadding");
        // The device random becomes the initial counter block, which AES needs to be 16 bytes. Any
        // other length makes init throw, and the handshake ends as a RuntimeException.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"),
                new IvParameterSpec(response.getDeviceRandom().toByteArray()));

        // The client proof is the device's own public key encrypted with the first 32 keystream
        // bytes, so only a side holding the same key can produce or check it.
        Sec1.SessionCmd1 command = Sec1.SessionCmd1.newBuilder()
                .setClientVerifyData(ByteString.copyFrom(encrypt(devicePublicKey)))
                .build();
        return sessionData(Sec1.Sec1Payload.newBuilder()
                .setMsg(Sec1.Sec1MsgType.Session_Command1)
                .setSc1(command)
                .build());
    }

    private void checkSessionResponse1(Sec1.SessionResp1 response) {
        checkStatus(response.getStatus());
        // This decrypt uses the 32 keystream bytes that follow the client proof, so it matches
        // only if both sides advanced the stream in the same order.
        byte[] deviceVerifyData = decrypt(response.getDeviceVerifyData().toByteArray());
        if (!Arrays.equals(deviceVerifyData, clientPublicKey)) {
            throw new RuntimeException("Session establishment failed: device proof does not match");
        }
    }

    private static void checkStatus(Constants.Status status) {
        if (status != Constants.Status.Success) {
            throw new RuntimeException("Session establishment failed: " + status);
        }
    }

    private static byte[] sessionData(Sec1.Sec1Payload payload) {
        return Session.SessionData.newBuilder()
                .setSecVer(Session.SecSchemeVersion.SecScheme1)
                .setSec1(payload)
                .build().toByteArray();
    }
}
