package stub.server;

import java.util.HashMap;
import java.util.Map;

/**
 * STAND-IN server: maps URL paths to handlers. Register with the app's own URL constants, e.g.
 * {@code r.add(ApiEndpoints.GET_SALT_v2, this::salt)}; a path starting with "/" works too.
 * A registered path ending in "/" also takes the paths below it (what follows is
 * {@link Req#tail()}, e.g. GET_POLICESTATIONS + courtCode).
 */
public final class Router {
    public interface Handler {
        Reply handle(Req q) throws Exception;
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, String> owners = new HashMap<>();
    private String owner = "";

    void owner(String name) {
        owner = name;
    }

    /** Registers a handler for every method (GET and POST) on the path of the app URL. */
    public void add(String urlOrPath, Handler h) {
        String path = Api.pathOf(urlOrPath);
        if (routes.containsKey(path)) {
            throw new IllegalStateException(path + " registered by " + owners.get(path) + " and " + owner);
        }
        routes.put(path, h);
        owners.put(path, owner);
    }

    /** The registered path for a request path: itself, or the longest registered "/"-ended prefix of it. */
    String match(String path) {
        if (routes.containsKey(path)) {
            return path;
        }
        String best = null;
        for (String p : routes.keySet()) {
            if (p.endsWith("/") && path.startsWith(p) && (best == null || p.length() > best.length())) {
                best = p;
            }
        }
        return best;
    }

    Handler get(String path) {
        return routes.get(path);
    }

    int size() {
        return routes.size();
    }
}
