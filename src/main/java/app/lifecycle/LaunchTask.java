package app.lifecycle;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LaunchTask {
    /**
     * Work run at launch with a Context. Completion is delivered through the continuation.
     */
    Object run(Context context, Continuation<? super Unit> continuation);
}
