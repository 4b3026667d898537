package app.discover.feeds;

/** The builder interface of the thumb-up row's generated model (FeedThumbUpEpoxyModel), as Epoxy declares one. */
public interface FeedThumbUpModelBuilder {
}
