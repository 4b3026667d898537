package app.match.video;

/**
 * Builder interface of the video match record model.
 */
public interface VideoMatchRecordItem {
}
