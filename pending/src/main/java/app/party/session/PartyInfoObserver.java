/*
 * Observer that passes each emitted PartyInfo, together with the held page, to
 * PartySessionPage.handlePartyInfo.
 */
package app.party.session;

import androidx.lifecycle.Observer;

import pub.fury.im.imsdk.session.party.PartyInfo;

public final class PartyInfoObserver<T> implements Observer {
    public final PartySessionPage host;

    public PartyInfoObserver(PartySessionPage host) {
        this.host = host;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        // A value of any other type throws ClassCastException here.
        PartyInfo partyInfo = (PartyInfo) o;
        PartySessionPage.handlePartyInfo(this.host, partyInfo);
    }
}
