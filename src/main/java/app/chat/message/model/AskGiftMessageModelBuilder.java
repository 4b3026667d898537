/*
 * Chained-setter interface for the ask-gift row: each of its eight methods sets one property and
 * returns the builder so calls can follow one another.
 */
package app.chat.message.model;

public interface AskGiftMessageModelBuilder {

    AskGiftMessageModelBuilder pending(boolean value);
    AskGiftMessageModelBuilder showTime(boolean value);
    AskGiftMessageModelBuilder onAvatarClick(kotlin.jvm.functions.Function1<? super android.view.View, kotlin.Unit> value);
    AskGiftMessageModelBuilder image(String value);
    AskGiftMessageModelBuilder giftId(String value);
    AskGiftMessageModelBuilder count(Long value);
    AskGiftMessageModelBuilder askGiftDesc(String value);
    AskGiftMessageModelBuilder agreeCallback(kotlin.jvm.functions.Function0<kotlin.Unit> value);
}
