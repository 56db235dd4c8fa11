package com.miderel.encrypt;

import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encryption shared with the hotfix server: AES-256/GCM whose key is the SHA-256 digest of the secret's UTF-8 bytes.
 * A message is a random 12-byte IV followed by the ciphertext with its 16-byte tag; as text it is that in Base64
 * (standard alphabet, no line breaks). A wrong key or altered data fails to decrypt.
 */
public final class HotfixCrypto {
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    public static String encrypt(String plain, String key) throws IOException {
        return Base64.encodeToString(encrypt(plain.getBytes(StandardCharsets.UTF_8), key), Base64.NO_WRAP);
    }

    public static String decrypt(String cipher, String key) throws IOException {
        return new String(decrypt(Base64.decode(cipher, Base64.NO_WRAP), key), StandardCharsets.UTF_8);
    }

    private static byte[] encrypt(byte[] data, String key) throws IOException {
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new GCMParameterSpec(TAG_BITS, iv));
            byte[] out = new byte[IV_LENGTH + cipher.getOutputSize(data.length)];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            cipher.doFinal(data, 0, data.length, out, IV_LENGTH);
            return out;
        } catch (GeneralSecurityException e) {
            throw new IOException("Failed to encrypt", e);
        }
    }

    public static byte[] decrypt(byte[] data, String key) throws IOException {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKey(key), new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
            return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
        } catch (GeneralSecurityException e) {
            throw new IOException("Failed to decrypt", e);
        }
    }

    private static SecretKeySpec secretKey(String key) throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }
}
