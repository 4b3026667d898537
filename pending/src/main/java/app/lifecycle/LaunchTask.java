package app.lifecycle;

import android.content.Context;

import h0.m;

public interface LaunchTask {
    /**
     * Work run at launch with a Context. Completion is delivered through the continuation.
     */
    Object run(Context context, h0.q.d_2<? super m> continuation);
}
