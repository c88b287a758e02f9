package app.search.callback;

/**
 * The user asked to search for this keyword.
 */
public interface SearchCallback {
    void onSearch(String keyword);
}
