// Stands in for the app's servers (part of the local stand-in server): the server side of the app's encryption.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The server's halves of the app's schemes: the hotfix AES-256/GCM (key = SHA-256 of the app
 * secret, Base64 of IV + ciphertext), RSA/PKCS1 with the private key whose public half the app
 * holds (AppConfig.SERVER_PUBLIC_KEY), HS256 tokens with the secret JwtUtils shares, and salted
 * password hashes.
 */
final class ServerCrypto {
    private static final byte[] JWT_SECRET = "welsalio-jwt-secret".getBytes(StandardCharsets.UTF_8);
    private static final Base64.Encoder URL = Base64.getUrlEncoder().withoutPadding();

    private final PrivateKey privateKey;
    private final int keyBytes;

    ServerCrypto(String privateKeyBase64) throws GeneralSecurityException {
        privateKey = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(privateKeyBase64)));
        keyBytes = (((RSAPrivateCrtKey) privateKey).getModulus().bitLength() + 7) / 8;
    }

    /** Opens what the app encrypted with the public key (RsaUtils.publicEncrypt). */
    String rsaDecrypt(String base64) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return new String(blocks(cipher, Base64.getMimeDecoder().decode(base64), keyBytes), StandardCharsets.UTF_8);
    }

    /** Encrypts with the private key, for the app's RsaUtils.publicDecrypt. */
    String rsaEncrypt(String text) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, privateKey);
        return Base64.getEncoder().encodeToString(blocks(cipher, text.getBytes(StandardCharsets.UTF_8), keyBytes - 11));
    }

    private static byte[] blocks(Cipher cipher, byte[] in, int size) throws GeneralSecurityException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < in.length; i += size) {
            byte[] block = cipher.doFinal(in, i, Math.min(size, in.length - i));
            out.write(block, 0, block.length);
        }
        return out.toByteArray();
    }

    static String hotfixEncrypt(String plain, String secret) throws GeneralSecurityException {
        return Base64.getEncoder().encodeToString(hotfixEncrypt(plain.getBytes(StandardCharsets.UTF_8), secret));
    }

    /** The 12-byte IV, then the AES-256/GCM cipher text with its tag. */
    static byte[] hotfixEncrypt(byte[] plain, String secret) throws GeneralSecurityException {
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, aesKey(secret), new GCMParameterSpec(128, iv));
        byte[] body = cipher.doFinal(plain);
        byte[] out = new byte[iv.length + body.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return out;
    }

    static String hotfixDecrypt(String base64, String secret) throws GeneralSecurityException {
        byte[] in = Base64.getMimeDecoder().decode(base64.trim());
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, aesKey(secret), new GCMParameterSpec(128, in, 0, 12));
        return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
    }

    private static SecretKeySpec aesKey(String secret) throws GeneralSecurityException {
        return new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8)), "AES");
    }

    /** An HS256 token for subject, valid for ttl seconds. */
    static String jwt(String subject, long ttl) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", subject);
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + ttl);
        String unsigned = URL.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + URL.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        return unsigned + "." + URL.encodeToString(hmac(unsigned));
    }

    /** The subject of a valid, unexpired token, or null. */
    static String jwtSubject(String token) {
        if (token == null) {
            return null;
        }
        String[] parts = token.split("\\.");
        try {
            if (parts.length != 3 || !MessageDigest.isEqual(hmac(parts[0] + "." + parts[1]),
                    Base64.getUrlDecoder().decode(parts[2]))) {
                return null;
            }
            JsonObject claims = JsonParser.parseString(
                    new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            return claims.get("exp").getAsLong() >= System.currentTimeMillis() / 1000 ? claims.get("sub").getAsString() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static byte[] hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(JWT_SECRET, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hex SHA-256 of salt + password. */
    static String passwordHash(String salt, String password) {
        return hex("SHA-256", salt + password);
    }

    static String hex(String algorithm, String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
