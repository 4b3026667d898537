/*
 * Combines an optional pair of message page and flag with a source tag into the Triple that
 * MessageStateObserver reads. Any missing part of the pair is filled from the page's current
 * state, while the tag is passed through as given, null included.
 */
package app.party.session;

import app.party.cache.PMsgPage;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PartyTripleBuilder extends Lambda implements Function2 {
    public final PartyMsgListPage page;

    public PartyTripleBuilder(PartyMsgListPage page) {
        super(2);
        this.page = page;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        PMsgPage pMsgPage;
        Boolean bool;
        Pair pair = (Pair) obj;
        String str = (String) obj2;
        Boolean bool2 = null;
        // A null pair or a null first element falls back to the page's last stored pagingState.
        if (pair == null || (pMsgPage = (PMsgPage) pair.getFirst()) == null) {
            pMsgPage = this.page.pagingState;
        }
        if (!(pair == null || (bool = (Boolean) pair.getSecond()) == null)) {
            bool2 = bool;
        }
        // The flag falls back to fromUserDetail when the pair or its second element is null, so
        // the triple always carries a non-null Boolean.
        if (bool2 == null) {
            bool2 = Boolean.valueOf(this.page.fromUserDetail);
        }
        return new Triple(pMsgPage, bool2, str);
    }
}
