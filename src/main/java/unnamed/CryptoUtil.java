package unnamed;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Symmetric cipher of the WNS tickets: AES with a 128-bit key made from the MD5 of the given key.
 * Returns null when the data does not decrypt.
 */
public class CryptoUtil {

    public static byte[] encrypt(byte[] data, int offset, int length, byte[] key) {
        return run(Cipher.ENCRYPT_MODE, data, offset, length, key);
    }

    public static byte[] decrypt(byte[] data, int offset, int length, byte[] key) {
        return run(Cipher.DECRYPT_MODE, data, offset, length, key);
    }

    private static byte[] run(int mode, byte[] data, int offset, int length, byte[] key) {
        if (data == null || key == null) {
            return null;
        }
        try {
            byte[] aesKey = MessageDigest.getInstance("MD5").digest(key);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(aesKey, "AES"));
            return cipher.doFinal(data, offset, length);
        } catch (Exception e) {
            LogDispatcher.warnWithThrowable("CryptoUtil", "cipher failed", e);
            return null;
        }
    }
}
