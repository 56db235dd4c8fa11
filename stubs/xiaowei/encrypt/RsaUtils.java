// Stand-in for xiaowei.encrypt.RsaUtils (a closed encryption helper that no registry serves), on javax.crypto RSA.
package xiaowei.encrypt;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.interfaces.RSAKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA/ECB/PKCS1Padding with a public key, in blocks for long texts. publicEncrypt gives Base64
 * (no line breaks) that the private-key holder decrypts; publicDecrypt opens Base64 text that
 * the private-key holder encrypted with its private key.
 */
public final class RsaUtils {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private RsaUtils() {
    }

    /**
     * Parses a Base64 X.509 (SubjectPublicKeyInfo) public key.
     */
    public static RSAPublicKey getPublicKey(String publicKey) throws NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] encoded = Base64.decode(publicKey, Base64.DEFAULT);
        return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
    }

    public static String publicEncrypt(String data, String publicKey) throws GeneralSecurityException {
        return publicEncrypt(data, getPublicKey(publicKey));
    }

    public static String publicEncrypt(String data, PublicKey publicKey) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        int blockSize = keyBytes(publicKey) - 11;
        byte[] out = runInBlocks(cipher, data.getBytes(StandardCharsets.UTF_8), blockSize);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String publicDecrypt(String data, String publicKey) throws GeneralSecurityException {
        return publicDecrypt(data, getPublicKey(publicKey));
    }

    public static String publicDecrypt(String data, RSAPublicKey publicKey) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, publicKey);
        byte[] in = Base64.decode(data, Base64.DEFAULT);
        return new String(runInBlocks(cipher, in, keyBytes(publicKey)), StandardCharsets.UTF_8);
    }

    private static int keyBytes(Key key) {
        return (((RSAKey) key).getModulus().bitLength() + 7) / 8;
    }

    private static byte[] runInBlocks(Cipher cipher, byte[] input, int blockSize) throws GeneralSecurityException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < input.length; offset += blockSize) {
            byte[] block = cipher.doFinal(input, offset, Math.min(blockSize, input.length - offset));
            out.write(block, 0, block.length);
        }
        return out.toByteArray();
    }
}
