/*
 * Handles a keyword selection by launching a BroadcastTapAction on the match page, using the
 * selected model's path and the page's navigation host.
 */
package app.match;

import app.navigation.NavigationHost;
import app.widget.coroutine.broadcast.KeywordsModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class KeyWordsSelectHandler extends Lambda
        implements Function2 {
    public final MatchPage viewModel;

    public KeyWordsSelectHandler(MatchPage matchPage) {
        super(2);
        this.viewModel = matchPage;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj).intValue();
        KeywordsModel keyWordsModel = (KeywordsModel) obj2;
        Intrinsics.checkParameterIsNotNull(keyWordsModel, "keyWordsModel");
        // No emptiness check is applied to the path here, unlike SearchQueryHandler, which ignores
        // null or empty text.
        String str = keyWordsModel.path;
        NavigationHost navigator = viewModel.getNavigationHost();
        MatchPage matchPage = viewModel;
        matchPage.launch(new BroadcastTapAction(matchPage, str, navigator, null));
        return Unit.INSTANCE;
    }
}
