package com.welsalio.global.utils;

import android.util.Base64;

import com.google.gson.JsonObject;
import com.welsalio.http.GsonSingleton;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * JSON Web Tokens (HS256) for requests and socket messages: base64url(header) "."
 * base64url(payload {"sub", "iat", "exp"}) "." base64url(HMAC-SHA256 of the first two parts).
 * Times are in seconds. The app and its server share SECRET.
 */
public final class JwtUtils {
    private static final String SECRET = "welsalio-jwt-secret";
    private static final String HEADER = "{\"alg\":\"HS256\",\"typ\":\"JWT\"}";
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;

    private JwtUtils() {
    }

    /**
     * Login token of a device for the chat socket, valid for 7 days.
     */
    public static String generateToken(String deviceId) {
        return create(deviceId, 7 * 24 * 3600);
    }

    /**
     * Sign of a chat message, valid for 5 minutes.
     */
    public static String generateSign(String subject) {
        return create(subject, 300);
    }

    /**
     * Token of one request or message from a random value, valid for 5 minutes.
     */
    public static String generate(String random) {
        return create(random, 300);
    }

    /**
     * True when sign is a token made with SECRET that has not expired.
     */
    public static boolean validate(String sign) {
        if (sign == null) {
            return false;
        }
        String[] parts = sign.split("\\.");
        if (parts.length != 3) {
            return false;
        }
        try {
            byte[] expected = hmac(parts[0] + "." + parts[1]);
            if (!MessageDigest.isEqual(expected, Base64.decode(parts[2], FLAGS))) {
                return false;
            }
            String payload = new String(Base64.decode(parts[1], FLAGS), StandardCharsets.UTF_8);
            JsonObject claims = GsonSingleton.getInstance().fromJson(payload, JsonObject.class);
            return claims.has("exp") && claims.get("exp").getAsLong() >= System.currentTimeMillis() / 1000;
        } catch (Exception e) {
            return false;
        }
    }

    private static String create(String subject, long ttlSeconds) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", subject);
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + ttlSeconds);
        String unsigned = encode(HEADER.getBytes(StandardCharsets.UTF_8)) + "."
                + encode(claims.toString().getBytes(StandardCharsets.UTF_8));
        return unsigned + "." + encode(hmac(unsigned));
    }

    private static String encode(byte[] data) {
        return Base64.encodeToString(data, FLAGS);
    }

    private static byte[] hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
