/*
 * Marker interface for recommendation card models; it declares no methods.
 */
package app.match.recommend;

public interface RecommendCard {
}
