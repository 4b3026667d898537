/*
 * A marker interface with no members; ChatItemModel.withId returns the model typed as it.
 */
package app.session.chat2;

public interface ChatItemBuilder {
}
