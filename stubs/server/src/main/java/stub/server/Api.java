package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velvoro.remote.AController;
import crypto.CryptoUtil;

import java.net.URL;

/**
 * STAND-IN server helper: the keys, key names and roots the app gets from libdaksh (read through
 * AController, so the stand-in server and stubs/daksh/daksh.c stay in step), and the app's cipher.
 */
public final class Api {
    public static final AController A = AController.getInstance();
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /** Key of request and response bodies. */
    public static final String EK_API = A.getEkAPI();
    /** Key of the roots and of what the app stores (tokens). */
    public static final String EK = A.getEk();
    public static final String RESOURCE_ROOT = dec(A.getBUrl(), EK);
    public static final String AUTH_ROOT = dec(A.getAuthBaseURL(), EK);
    public static final String INTEROP_ROOT = dec(A.getInterop(), EK);
    /** The port the app's roots point at. */
    public static final int PORT = port(RESOURCE_ROOT);

    private Api() {
    }

    /** Encrypts with the API key, as the app encrypts bodies and decrypts replies. */
    public static String enc(String plain) {
        return enc(plain, EK_API);
    }

    /** Decrypts with the API key, as the app's request bodies are encrypted. */
    public static String dec(String cipher) {
        return dec(cipher, EK_API);
    }

    public static String enc(String plain, String key) {
        try {
            return CryptoUtil.encrypt(plain, key);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String dec(String cipher, String key) {
        try {
            return CryptoUtil.decrypt(cipher, key);
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot decrypt", e);
        }
    }

    public static String hash(String s) {
        return CryptoUtil.hash(s);
    }

    /** The URL path of an app URL (root + path getter), e.g. "/eprosecution/api/getSaltV2". */
    public static String pathOf(String url) {
        try {
            return url.startsWith("/") ? url : new URL(url).getPath();
        } catch (Exception e) {
            throw new IllegalArgumentException("not a URL: " + url, e);
        }
    }

    private static int port(String root) {
        try {
            return new URL(root).getPort();
        } catch (Exception e) {
            throw new IllegalStateException("root not readable: " + root, e);
        }
    }
}
