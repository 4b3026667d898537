/*
 * A startup task that runs with a Context as a Kotlin suspend function.
 */
package app.lifecycle;

import android.content.Context;

import kotlin.Unit;

public interface LaunchTask {
    Object run(Context context, kotlin.coroutines.Continuation<? super Unit> continuation);
}
