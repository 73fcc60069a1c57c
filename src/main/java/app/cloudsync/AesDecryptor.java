/*
 * Decrypts Base64-encoded AES-CBC cipher text with a key fixed in the class and a Base64 IV
 * supplied by the caller, and returns the plaintext as a UTF-8 string.
 */
package app.cloudsync;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesDecryptor {

    private static final byte[] key = Base64.decode("hR5SNsAiIZyy11NXqn+uSgw9q/ng7rbqQixiNM9B/mk=", Base64.NO_WRAP);

    public static String decrypt(final String cipherText, final String iv) throws GeneralSecurityException  {
        try {
            final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

            cipher.init(
                    Cipher.DECRYPT_MODE,
                    new SecretKeySpec(key, "AES"),
                    new IvParameterSpec(Base64.decode(iv, Base64.NO_WRAP)));

            return new String(cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP)), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Wraps the charset failure so that callers catch one checked exception type for every
            // way decryption can fail.
            throw new GeneralSecurityException(e);
        }

    }
}
