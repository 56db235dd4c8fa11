// Stand-in for xiaowei.encrypt.CryptoUtil (a closed encryption helper that no registry serves): AES instead of its unknown scheme.
package xiaowei.encrypt;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128/CBC/PKCS5 with the key below and a random IV. A cipher text is Base64 (no line
 * breaks) of the 16-byte IV followed by the encrypted UTF-8 bytes. Anything that encrypts the
 * same way (local backups, an encrypting server) decrypts here.
 */
public final class CryptoUtil {

    private static final byte[] KEY = "xiaowei.encrypt!".getBytes(StandardCharsets.UTF_8);
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private CryptoUtil() {
    }

    public static String encrypt(String text) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns null when the text is not a cipher text of this scheme.
     */
    public static String decrypt(String cipherText) {
        try {
            byte[] in = Base64.decode(cipherText.trim(), Base64.DEFAULT);
            if (in.length <= 16) {
                return null;
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException | NullPointerException e) {
            return null;
        }
    }

    /**
     * Decrypts an encrypted video-parse response; same scheme as {@link #decrypt(String)}.
     */
    public static String decryptVideo(String cipherText) {
        return decrypt(cipherText);
    }
}
