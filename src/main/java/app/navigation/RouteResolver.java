/*
 * Declares one test that reports whether a given path string can be handled.
 */
package app.navigation;

public interface RouteResolver {
    boolean canHandle(String path);
}
