package app.match.recommend;

import com.airbnb.epoxy.EpoxyModelWithHolder;

/**
 * Placeholder row whose layout is fixed by getDefaultLayout. bind() only checks the holder.
 */
public abstract class MatchPlaceholderModel extends EpoxyModelWithHolder<MatchPlaceholderHolder> {
    @Override
    public int getDefaultLayout() {
        return 2131558657;
    }

    @Override
    public void bind(MatchPlaceholderHolder matchPlaceholderHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(matchPlaceholderHolder, "holder");
    }
}
