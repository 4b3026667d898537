/*
 * Empty marker type; MatchEpoxyModel implements it, and its withId and withIds methods return it.
 */
package app.match.recommend;

public interface MatchModelMarker  {}
