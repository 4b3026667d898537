package app.session.chat.whoseeme;

/** The builder interface of the man's visitor row (WhoSeeMeManEpoxyModel), as Epoxy declares one. */
public interface WhoSeeMeModelBuilder {
}
