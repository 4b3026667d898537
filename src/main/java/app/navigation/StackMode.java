/*
 * Two pop modes, Exclusive and Inclusive, carried by pop actions and passed to popWithMode.
 */
package app.navigation;

public enum StackMode {
    Exclusive,
    Inclusive
}
