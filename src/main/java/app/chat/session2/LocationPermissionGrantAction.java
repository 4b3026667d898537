/*
 * Acts as the page's onLocationPermissionGrant callback. After permission is granted, it starts a
 * location fetch on the main dispatcher. The outcome goes to a LocationResultHandler bound to the
 * same page and context.
 */
package app.chat.session2;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import android.content.Context;

import app.location.FetchLocationJob;
import d.a.a.location.LocationFetcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class LocationPermissionGrantAction extends FunctionReferenceImpl implements Function0 {

    @Override
    public Object invoke() {
        // receiver is the SessionPanelPage passed to the constructor.
        SessionPanelPage p = (SessionPanelPage) this.receiver;
        Context context = p.getContext();
        // Without a context nothing starts, because both the fetch job and the result handler need
        // one.
        if (context == null) {
            return Unit.INSTANCE;
        }
        LocationFetcher fetcher = LocationFetcher.INSTANCE;
        LocationResultHandler block = new LocationResultHandler(p, context);
        // In GlobalScope no lifecycle cancels the fetch. It starts at once on the main dispatcher,
        // and FetchLocationJob gets 1000L, the context and the handler.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new FetchLocationJob(1000L, context, block, null));

        return Unit.INSTANCE;
    }

    /**
     * The reference metadata names the page method this object stands for, with arity 0 to match
     * Function0.
     */
    public LocationPermissionGrantAction(SessionPanelPage page) {
        super(0, page, SessionPanelPage.class, "onLocationPermissionGrant",
            "onLocationPermissionGrant()V", 0);
    }
}
