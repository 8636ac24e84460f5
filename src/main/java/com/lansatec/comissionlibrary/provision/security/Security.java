/*
 * Byte-array cipher contract; Provision encrypts requests and decrypts replies through it.
 */
package com.lansatec.comissionlibrary.provision.security;

public interface Security {

    byte[] encrypt(byte[] message);

    byte[] decrypt(byte[] message);

    byte[] getNextRequestInSession(byte[] message);
}
