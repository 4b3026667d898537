/*
 * Turns submitted search text into navigation: non-empty text launches a BroadcastTapAction on the
 * match page, with that text as the target and the page's navigation host.
 */
package app.match;

import app.navigation.NavigationHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchQueryHandler extends Lambda implements Function1 {
    public final MatchPage viewModel;

    public SearchQueryHandler(MatchPage matchPage) {
        super(1);
        this.viewModel = matchPage;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        // Null or empty text does nothing, while whitespace-only text still passes.
        if (str != null) {
            if (str.length() != 0) {
                MatchPage matchPage = viewModel;
                NavigationHost navigator = matchPage.getNavigationHost();
                matchPage.launch(new BroadcastTapAction(matchPage, str, navigator, null));
            }
        }
        return Unit.INSTANCE;
    }
}
