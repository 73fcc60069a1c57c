/*
 * Turns single protocol fields into Base64 text and back. encrypt draws a fresh IV for each call
 * from one shared SecureRandom and puts it in front of the ciphertext, and decrypt splits that IV
 * off again before decrypting the rest. decrypt(encrypt(s)) returns s. Because the IV is fresh,
 * the same text gives a different field on every call.
 */
package app.sync;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Field encoding of the sync server protocol: every request field and every reply element is
 * encrypted on its own. A field is Base64 (NO_WRAP) of a random 16-byte IV followed by the
 * AES-256-CBC (PKCS#5/7 padding) ciphertext of the UTF-8 text, under the key below.
 */
public final class CipherUtil {

    /**
     * Both methods share this key, so a field decrypts only under the key it was encrypted with.
     */
    private static final byte[] key = Base64.decode("B66i96Tt4wbZ6mo6qrk/rKrBcuslWyAvEc7ci5n3sPM=", Base64.NO_WRAP);
    private static final int IV_LENGTH = 16;
    private static final SecureRandom random = new SecureRandom();

    public static String encrypt(final String plainText) throws GeneralSecurityException {
        final byte[] iv = new byte[IV_LENGTH];
        random.nextBytes(iv);
        // A new Cipher is created on each call, because a Cipher holds state between init and
        // doFinal.
        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        final byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        // For example, 5 bytes of UTF-8 text pad to one 16-byte block, so the field is 16 + 16 =
        // 32 bytes before Base64 and 44 characters after it.
        final byte[] field = new byte[IV_LENGTH + encrypted.length];
        System.arraycopy(iv, 0, field, 0, IV_LENGTH);
        System.arraycopy(encrypted, 0, field, IV_LENGTH, encrypted.length);
        return Base64.encodeToString(field, Base64.NO_WRAP);
    }

    /**
     * Throws GeneralSecurityException when the field is not valid Base64, is shorter than one IV
     * and one block, or does not decrypt under the key.
     */
    public static String decrypt(final String field) throws GeneralSecurityException {
        final byte[] data;
        try {
            data = Base64.decode(field, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException(e);
        }
        // The smallest valid field is 32 bytes: the IV plus one block. PKCS#5 padding always adds
        // at least one byte, so even empty text gives a full block.
        if (data.length < 2 * IV_LENGTH) {
            throw new GeneralSecurityException("Encrypted field too short");
        }
        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(data, 0, IV_LENGTH));
        // The bytes after the IV are the ciphertext. A wrong key or damaged data normally fails
        // the padding check in doFinal, which throws a BadPaddingException, a
        // GeneralSecurityException.
        return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
    }
}
