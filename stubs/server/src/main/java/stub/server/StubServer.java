package stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.jar.JarFile;

/**
 * STAND-IN for the app's backend (resource, auth and interop servers) on 127.0.0.1, at the port of
 * the roots in libdaksh (18080). Every class stub.server.*Routes implementing {@link Routes} adds
 * its endpoints; state is in {@link Store}, seeded from stubs/server/seed.json. Requests are
 * handled one at a time.
 * Start: {@link #start()} from a test (idempotent), or
 * {@code java -Djava.library.path=<dir of libdaksh.so> -cp <classes + app classes + gson> stub.server.StubServer [port]}.
 */
public final class StubServer {
    private static HttpServer server;
    private static ExecutorService executor;
    private static Router router;

    private StubServer() {
    }

    /** Starts on the port the app's roots name; returns the port. */
    public static int start() throws IOException {
        return start(Api.PORT);
    }

    /** Starts on 127.0.0.1:port unless already running (then returns the running port). */
    public static synchronized int start(int port) throws IOException {
        if (server != null) {
            return server.getAddress().getPort();
        }
        Router r = new Router();
        for (Routes area : areas()) {
            r.owner(area.getClass().getSimpleName());
            area.register(r);
        }
        Store.seed();
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.createContext("/", StubServer::handle);
        executor = Executors.newSingleThreadExecutor(task -> {
            Thread t = new Thread(task, "stub-server");
            t.setDaemon(true);
            return t;
        });
        s.setExecutor(executor);
        s.start();
        router = r;
        server = s;
        return port;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public static synchronized boolean isRunning() {
        return server != null;
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : Api.PORT);
        System.out.println("stand-in server on http://127.0.0.1:" + port + "/ (" + router.size() + " routes)");
        System.out.println("  data:   " + Store.dataFile().getAbsolutePath());
        System.out.println("  outbox: " + Outbox.file().getAbsolutePath() + "  (or GET /stub/outbox)");
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Reply reply;
        try {
            String route = router.match(path);
            if (route == null) {
                reply = Reply.error(404, "No stand-in endpoint at " + path);
            } else {
                synchronized (Store.class) {
                    reply = router.get(route).handle(new Req(ex, path, path.substring(route.length())));
                }
            }
        } catch (Reply.Fail f) {
            reply = f.reply;
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, "Stand-in server error: " + e);
        }
        if (!Boolean.getBoolean("stub.quiet")) {
            System.out.println("stub: " + ex.getRequestMethod() + " " + path + " -> " + reply.status);
        }
        try {
            reply.send(ex);
        } finally {
            ex.close();
        }
    }

    /** One instance of each class stub.server.*Routes that implements Routes, by name. */
    static List<Routes> areas() throws IOException {
        List<String> names = new ArrayList<>();
        URL here = StubServer.class.getResource("StubServer.class");
        if (here.getProtocol().equals("jar")) {
            JarURLConnection c = (JarURLConnection) here.openConnection();
            c.setUseCaches(false);
            try (JarFile jar = c.getJarFile()) {
                for (Enumeration<java.util.jar.JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    String n = e.nextElement().getName();
                    if (n.startsWith("stub/server/") && n.lastIndexOf('/') == 11) {
                        names.add(n.substring(12));
                    }
                }
            }
        } else {
            try {
                Collections.addAll(names, new File(here.toURI()).getParentFile().list());
            } catch (java.net.URISyntaxException e) {
                throw new IOException(e);
            }
        }
        Collections.sort(names);
        List<Routes> out = new ArrayList<>();
        for (String n : names) {
            if (!n.endsWith("Routes.class") || n.contains("$")) {
                continue;
            }
            try {
                Class<?> c = Class.forName("stub.server." + n.substring(0, n.length() - 6), true, StubServer.class.getClassLoader());
                if (Routes.class.isAssignableFrom(c) && !c.isInterface()) {
                    out.add((Routes) c.getDeclaredConstructor().newInstance());
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make " + n, e);
            }
        }
        return out;
    }
}
