/*
 * Runs the upload flow for one reply slot, identified by serialNumber. The coroutine body opens
 * the uploadReplySelection dialog, and UploadChoiceCallback routes the chosen option. Option 1
 * goes to uploadText and 3 goes to uploadVoice, both with "sn" and fromSayHi=false. Option 2 goes
 * to the selectImageFrom dialog, which SelectionResultLambda answers. Each callback holds the
 * object that created it, and this chain is how the page and serial number reach the later steps.
 */
package app.chat.voice;

import app.message.util.ChatUtilsKt;
import kotlin.collections.MapsKt;
import kotlin.ResultKt;
import app.navigation.NavigationHost;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.UploadResultLambda;

// Coroutine body of showUpLoadBottomDialog
@DebugMetadata(
        c = "com.garrerix.android.features.me.setting.msgass.SayHiReplyEditPage$showUpLoadBottomDialog$1",
        f = "SayHiReplyEditPage.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ShowUploadDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Page whose navigation host opens the screens in this flow; the nested callbacks reach it
    // through coroutine.page.
    public final SayHiReplyEditPage page;
    // Identifies the reply being edited. It is sent as "sn" to the text and voice screens and is
    // stored as pendingRequest for the image path.
    public final int serialNumber;

    public ShowUploadDialogCoroutine(SayHiReplyEditPage page, int serialNumber, Continuation continuation) {
        super(2, continuation);
        this.page = page;
        this.serialNumber = serialNumber;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so the dialog opens only on a
        // normal start.
        ChatUtilsKt.throwOnFailure(result);
        NavigationHost host = SayHiReplyEditPage.baseViewModelOf(this.page);
        Pair infoPair = new Pair("show_image_selection", Boolean.TRUE);

        host.navigateWithCallback("uploadReplySelection", MapsKt.mapOf(infoPair), null, null, new UploadChoiceCallback(this));
        return Unit.INSTANCE;
    }

    // Handles the option picked in the upload selection dialog
    public static final class UploadChoiceCallback extends Lambda implements Function1 {
        public final ShowUploadDialogCoroutine coroutine;

        UploadChoiceCallback(ShowUploadDialogCoroutine coroutine) {
            super(1);
            this.coroutine = coroutine;
        }

        @Override
        public Object invoke(Object result) {
            Integer index = (Integer) result;

            // A null result, or any value other than 1, 2 or 3, falls through every branch and
            // returns Unit without navigating.
            if (index != null && index == 1) {
                NavigationHost host;

                Pair[] pairs = new Pair[2];
                Integer serialNumber = Integer.valueOf(coroutine.serialNumber);
                pairs[0] = new Pair("sn", serialNumber);
                Boolean fromSayHi = Boolean.FALSE;
                pairs[1] = new Pair("fromSayHi", fromSayHi);

                host = SayHiReplyEditPage.baseViewModelOf(coroutine.page);

                // navigate to uploadText with callback
                host.navigateWithCallback("uploadText", MapsKt.mapOf(pairs), null, null, new UploadResultLambda(0, this));
            } else if (index != null && index == 3) {
                NavigationHost host;

                Pair[] pairs = new Pair[2];
                Integer serialNumber = Integer.valueOf(coroutine.serialNumber);
                pairs[0] = new Pair("sn", serialNumber);
                Boolean fromSayHi = Boolean.FALSE;
                pairs[1] = new Pair("fromSayHi", fromSayHi);

                host = SayHiReplyEditPage.baseViewModelOf(coroutine.page);

                // navigate to uploadVoice with callback
                host.navigateWithCallback("uploadVoice", MapsKt.mapOf(pairs), null, null, new UploadResultLambda(1, this));
            } else if (index != null && index == 2) {
                SayHiReplyEditPage page = coroutine.page;
                // The image path carries no "sn" argument, and the image callbacks pass on only
                // the picked result. The serial number is therefore stored on the page before the
                // picker opens.
                page.pendingRequest = coroutine.serialNumber;

                // Launch image selection UI
                NavigationHost host = page.getNavigationHost();
                Pair pair = new Pair("canSelectPhoto", Boolean.TRUE);

                host.navigateWithCallback("selectImageFrom", MapsKt.mapOf(pair), null, null, new SelectionResultLambda(this));
            }

            return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invoke(Object value, Object completionObject) {
        Continuation completion = (Continuation) completionObject;
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Builds a fresh instance with the given completion and runs its body straight away with
        // Unit, without going through create first.
        return new ShowUploadDialogCoroutine(this.page, this.serialNumber, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Gives each start its own instance bound to the caller's completion, copying over page
        // and serialNumber.
        return (Continuation<Unit>) (Continuation) new ShowUploadDialogCoroutine(this.page, this.serialNumber, completion);
    }
}
