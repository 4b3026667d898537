/*
 * Zero-argument Kotlin function that, on each call, asks the held PartySessionPage to launch a
 * fresh LeftGroupNotice task built from this instance and a null second argument.
 */
package app.party.session;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SayHiLauncher extends Lambda implements Function0<Unit> {
    public final PartySessionPage host;

    public SayHiLauncher(PartySessionPage host) {
        super(0);
        this.host = host;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        this.host.launchTask(new LeftGroupNotice(this, null));
        return Unit.INSTANCE;
    }
}
