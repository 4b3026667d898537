/*
 * Pairs a message page with a Boolean flag, filling a null page from the page's pagingState and a
 * null flag from its fromUserDetail. Both elements of the resulting Pair are therefore non-null,
 * as long as the page's own state is.
 */
package app.party.session;

import app.party.cache.PMsgPage;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PartyWithFlagMapper extends Lambda implements Function2 {
    public final PartyMsgListPage page;

    public PartyWithFlagMapper(PartyMsgListPage page) {
        super(2);
        this.page = page;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        PMsgPage pMsgPage;
        PMsgPage pMsgPage2 = (PMsgPage) obj;
        Boolean bool = (Boolean) obj2;
        // The flag is resolved before the page. Both fallbacks read the list page's fields at call
        // time.
        Boolean valueOf = Boolean.valueOf(bool != null ? bool.booleanValue() : this.page.fromUserDetail);
        if (pMsgPage2 != null) {
            pMsgPage = pMsgPage2;
        } else {
            pMsgPage = this.page.pagingState;
        }
        return new Pair(pMsgPage, valueOf);
    }
}
