/*
 * Marker interface implemented by MatchWithPhotoEpoxyModel; it declares no methods.
 */
package app.match.recommend;

public interface MatchWithPhotoModelBuilder {
}
