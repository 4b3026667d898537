/*
 * Suspend lambda handed to GalleryPagerAdapter that closes the owning GalleryFragment, which it
 * reaches through the provider's this$0 field. create makes a copy bound to a new completion.
 * invoke performs the close directly and returns Unit without suspending.
 */
package app.gallery;

import app.message.util.ChatUtilsKt;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/* compiled from: CommonGalleryPage.kt */
@DebugMetadata(c = "com.garrerix.android.widget.CommonGalleryPage$adapter$2$1", f = "CommonGalleryPage.kt", l = {}, m = "invokeSuspend")
public final class AdapterRefreshContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // The lazy factory that built the adapter, kept only as the route back to the fragment.
    public final GalleryFragment.GalleryAdapterProvider provider;

    public AdapterRefreshContinuation(GalleryFragment.GalleryAdapterProvider provider, Continuation continuation) {
        super(2, continuation);
        this.provider = provider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ChatUtilsKt.throwOnFailure(obj);
        // The body has no suspension point, so the close happens in a single resume.
        this.provider.this$0.close();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        GalleryFragment.GalleryAdapterProvider provider = this.provider;
        continuation.getContext();
        ChatUtilsKt.throwOnFailure(Unit.INSTANCE);
        provider.this$0.close();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // Every copy keeps the same provider and therefore closes the same fragment.
        return (Continuation<Unit>) (Continuation) new AdapterRefreshContinuation(this.provider, continuation);
    }
}
