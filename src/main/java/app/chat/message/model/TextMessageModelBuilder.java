package app.chat.message.model;

/**
 * Declares no methods; TextMessageModel.withId returns this type after setting the id.
 */
public interface TextMessageModelBuilder {
}
