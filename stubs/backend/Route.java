package backend;

/**
 * Stand-in backend (not app code): answers one path. Return Backend.ok(..)/Backend.fail(..) for the envelope,
 * a byte[] for a download, or any other object to be sent as JSON as it is (non-envelope hosts).
 */
public interface Route {
    Object handle(Req r) throws Exception;
}
