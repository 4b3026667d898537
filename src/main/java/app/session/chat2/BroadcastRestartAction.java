/*
 * No-argument callback bound at construction to one BroadcastListView; each call runs stopLoading
 * on that view and returns Unit.
 */
package app.session.chat2;

import com.garrerix.android.widget.broadcast.BroadcastListView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BroadcastRestartAction extends Lambda implements Function0 {
    public final BroadcastListView $this_run;

    public BroadcastRestartAction(BroadcastListView $receiver) {
        super(0);
        this.$this_run = $receiver;
    }

    @Override
    public Object invoke() {
        this.$this_run.stopLoading();
        return Unit.INSTANCE;
    }
}
