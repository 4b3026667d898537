/*
 * Empty interface; FriendEpoxyModel.b0 returns the model typed as it.
 */
package app.relationship;

public interface FriendModelBuilder {
}
