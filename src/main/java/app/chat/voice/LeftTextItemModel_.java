package app.chat.voice;

/**
 * The reply list's greeting row under the name Epoxy's annotation processor gives a model (ReplyListController
 * builds it as LeftTextItemModel_; the first commit holds the model as LeftTextItemModel).
 */
public class LeftTextItemModel_ extends LeftTextItemModel {
}
