/*
 * Declares a single refresh hook that takes no arguments and returns no result.
 */
package app.navigation;

public interface Refreshable {
    void refresh();
}
