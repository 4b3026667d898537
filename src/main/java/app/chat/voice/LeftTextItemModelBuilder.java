package app.chat.voice;

/**
 * Has no methods; id returns this type so calls chain.
 */
public interface LeftTextItemModelBuilder {
}
