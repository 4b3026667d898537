/*
 * Abstract contract for a queue-backed view adapter: create and bind an item view, count down the
 * current item with tick, test it with isFinished and drop it with clearData.
 */
package app.gift;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class MessageAdapter {
    public abstract void clearData();

    public abstract View createView(ViewGroup viewGroup);

    public abstract boolean bindView(ViewGroup viewGroup, int position, View currentShowChildView);

    public abstract Function0<Unit> getShowCallback();

    public abstract Function0<Unit> getHideCallback();

    public abstract boolean isFinished();

    public abstract void tick();
}
