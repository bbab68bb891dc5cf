package crypto;

import com.google.gson.Gson;
import com.velvoro.remote.AController;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The app's one crypto helper: AES/CBC with a random IV for request and response bodies and stored
 * tokens, SHA-256 for passwords and OTPs, and JSON text for request maps.
 */
public final class CryptoUtil {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /** Encrypts text under a key string; the result is Base64 of the IV followed by the cipher text. */
    public static String encrypt(String plain, String key) throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        if (plain == null) {
            return null;
        }
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(plain.getBytes("UTF-8"));
        return Base64.getEncoder().encodeToString(ByteBuffer.allocate(iv.length + body.length).put(iv).put(body).array());
    }

    /** Reverses {@link #encrypt(String, String)} under the same key string. */
    public static String decrypt(String cipherText, String key) throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException {
        if (cipherText == null) {
            return null;
        }
        byte[] all;
        try {
            all = Base64.getDecoder().decode(cipherText.trim());
        } catch (IllegalArgumentException e) {
            throw new BadPaddingException("not cipher text");
        }
        if (all.length < 32) {
            throw new IllegalBlockSizeException("not cipher text");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, secretKey(key), new IvParameterSpec(all, 0, 16));
        return new String(cipher.doFinal(all, 16, all.length - 16), "UTF-8");
    }

    /** Lower-case hex SHA-256 of the text. */
    public static String hash(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** JSON text of a map or a request object, or the text of an object that is JSON already. */
    public static String toJson(Object value) {
        return value instanceof JSONObject || value instanceof JSONArray ? value.toString() : new Gson().toJson(value);
    }

    /** The secondary key, under which the interop server's replies are encrypted. */
    public static String getKey() {
        return AController.getInstance().getSecondaryKey();
    }

    private static SecretKeySpec secretKey(String key) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        return new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8")), "AES");
    }
}
