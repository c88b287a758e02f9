package backend;

/**
 * Stand-in backend (not app code): a set of routes of one area. Implementations are named
 * backend.routes.&lt;Area&gt;Routes (see Backend.AREAS) and are found by name at start.
 */
public interface Routes {
    void register(Backend b);
}
