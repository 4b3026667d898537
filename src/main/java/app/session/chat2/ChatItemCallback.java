/*
 * A callback interface whose only method, onAction, takes no arguments and returns nothing.
 */
package app.session.chat2;

public interface ChatItemCallback {

    void onAction();

}
