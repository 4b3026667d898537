/*
 * Empty interface; it declares no methods.
 */
package app.session.chat.whoseeme;

public interface WhoSeeMeCallbacks {
}
