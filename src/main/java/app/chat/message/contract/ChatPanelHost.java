package app.chat.message.contract;

/**
 * Queried by the message list for member status and the id of the voice message now playing.
 */
public interface ChatPanelHost<Message> {

  /** @return is full member */
  boolean isVip();

  /** @return the playing voice messageId */
  String getPlayingVoiceId();
}
