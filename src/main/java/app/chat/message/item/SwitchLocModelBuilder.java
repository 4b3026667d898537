package app.chat.message.item;

/**
 * Builder interface of a generated message row model.
 */
public interface SwitchLocModelBuilder {
}
