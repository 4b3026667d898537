/*
 * An empty interface with no methods; VoiceCallMessageModel2 implements it and setModelId returns
 * it.
 */
package app.chat.message.model;

public interface VoiceCallMessageModelBuilder {
}
