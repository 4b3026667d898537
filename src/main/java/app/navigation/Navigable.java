/*
 * Two-method contract: isActive reports whether the object is active, and onEnter is called when
 * it is entered.
 */
package app.navigation;

public interface Navigable {
    boolean isActive();
    void onEnter();
}
