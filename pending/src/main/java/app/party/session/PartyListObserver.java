/*
 * Kotlin one-argument function over a PartyInfo that calls PartyListPage.onPartyClicked with the
 * page given at construction and the received info. A null info throws before the page is called.
 */
package app.party.session;

import com.garrerix.android.features.session.party.PartyListPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.imsdk.session.party.PartyInfo;

public final class PartyListObserver extends Lambda implements Function1<PartyInfo, Unit> {
    public final PartyListPage page;

    public PartyListObserver(PartyListPage page) {
        // Arity 1 matches the single PartyInfo parameter.
        super(1);
        this.page = page;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(PartyInfo partyInfo) {
        invoke2(partyInfo);
        return Unit.INSTANCE;
    }

    public final void invoke2(PartyInfo receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        PartyListPage.onPartyClicked(this.page, receiver);
    }
}
