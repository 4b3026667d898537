/*
 * Empty marker type; setIds on the generated model returns it.
 */
package app.match.recommend;

public interface RecommendModelMarker {
}
