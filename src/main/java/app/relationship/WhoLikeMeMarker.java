/*
 * Empty marker interface; WhoLikeMeEpoxyModel implements it and withValues returns it.
 */
package app.relationship;

public interface WhoLikeMeMarker {}
