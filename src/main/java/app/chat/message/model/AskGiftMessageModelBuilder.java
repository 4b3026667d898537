package app.chat.message.model;

/**
 * Declares no methods; AskGiftMessageModel.withId returns this type after setting the id.
 */
public interface AskGiftMessageModelBuilder {
}
