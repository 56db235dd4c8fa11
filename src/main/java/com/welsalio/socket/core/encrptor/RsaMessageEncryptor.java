/*
 * Holds one RSA public key and uses it through RsaUtils both to encrypt outgoing text and to
 * decrypt incoming text, so both directions depend on the same key. The key is parsed from the
 * configured server key text when the object is built. If that parsing throws, the error is only
 * printed and the key field stays null until updateKey succeeds.
 */
package com.welsalio.socket.core.encrptor;

import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;

import xiaowei.encrypt.RsaUtils;

/**
 * @ClassName RsaMessageEncryptor
 * @Description rsa加密及解密实现
 */
public class RsaMessageEncryptor implements WebSocketMessageEncryptor {
    private static String publicKeyText = com.welsalio.app.AppConfig.SERVER_PUBLIC_KEY;
    private PublicKey publicKey;
    public RsaMessageEncryptor() {
       try {
            this.publicKey = RsaUtils.getPublicKey(publicKeyText);
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }


    @Override
    public String decrypt(String encrypt) throws Exception {
        // The cast is needed because publicDecrypt takes an RSAPublicKey; a key of another kind
        // fails here with a ClassCastException.
        return RsaUtils.publicDecrypt(encrypt, (RSAPublicKey) publicKey);
    }

    @Override
    public String encryptor(String encrypt) throws Exception {
        return RsaUtils.publicEncrypt(encrypt, publicKey);
    }

    @Override
    public void updateKey(String key) throws Exception {
        // Replaces the key for every later encrypt and decrypt call; unlike the constructor, a
        // parse failure propagates to the caller and the old key is kept.
        this.publicKey = RsaUtils.getPublicKey(key);
    }

}
