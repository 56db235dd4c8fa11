package com.welsalio.socket.core.encrptor;

/**
 * Encrypts outgoing and decrypts incoming socket messages.
 */
public interface WebSocketMessageEncryptor {
    String decrypt(String encrypted) throws Exception;

    String encryptor(String plain) throws Exception;

    /**
     * Replaces the key with the one given in text form.
     */
    void updateKey(String key) throws Exception;
}
