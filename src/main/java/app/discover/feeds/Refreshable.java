/*
 * A single-method contract: implementers act on refresh(), which takes no arguments and returns
 * nothing.
 */
package app.discover.feeds;

public interface Refreshable {
    void refresh();
}
