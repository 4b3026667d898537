/*
 * Holds the suspended state of the openParty coroutine: the value it resumes with, the label of
 * its current step, and two saved objects. invokeSuspend brings that state back to joinParty,
 * which continues from the step the label records.
 */
package app.party.session;

import app.util.AppUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Continuation state of the suspending openParty call; the sign bit of label marks a resumed call.
@DebugMetadata(c = "com.garrerix.android.features.session.party.UtilsKt", f = "Utils.kt", l = {39, 44, 55, 59}, m = "openParty")
public final class OpenPartyContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object firstSaved;
    public Object secondSaved;

    public OpenPartyContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value is stored first and the label flagged next, so that joinParty, called
        // with this continuation as its last argument, sees both when it re-enters. The null and
        // zero values are passed as they stand.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AppUtils.joinParty(null, null, 0L, null, this);
    }
}
