/*
 * Chained-setter interface for a text row: its eight methods set the flags, the click, long-click
 * and retry callbacks, the avatar URL and the text, each returning the builder for further calls.
 */
package app.chat.message.model;

public interface TextMessageModelBuilder {

    TextMessageModelBuilder pending(boolean value);
    TextMessageModelBuilder showTime(boolean value);
    TextMessageModelBuilder onLongClick(kotlin.jvm.functions.Function1<? super android.view.View, Boolean> value);
    TextMessageModelBuilder sendFailVisible(boolean value);
    TextMessageModelBuilder onRetry(kotlin.jvm.functions.Function0<kotlin.Unit> value);
    TextMessageModelBuilder onAvatarClick(kotlin.jvm.functions.Function1<? super android.view.View, kotlin.Unit> value);
    TextMessageModelBuilder avatarUrl(String value);
    TextMessageModelBuilder text(String value);
}
