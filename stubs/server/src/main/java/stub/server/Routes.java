package stub.server;

/**
 * STAND-IN server: one area of endpoints (AuthRoutes, AppRoutes, ...). Every public class in
 * package stub.server whose name ends in "Routes" and that implements this interface is found and
 * registered when the server starts, so a new area is just a new file.
 */
public interface Routes {
    void register(Router r);
}
