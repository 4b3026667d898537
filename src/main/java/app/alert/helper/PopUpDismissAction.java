/*
 * A zero-argument action that passes the string it captured to its handler's callback and returns
 * Unit. PopUpStringHandler creates it for the empty-result path.
 */
package app.alert.helper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PopUpDismissAction extends Lambda<Unit> implements Function0<Unit> {
    public final PopUpStringHandler handler;
    public final String value;

    public PopUpDismissAction(PopUpStringHandler popUpStringHandler, String value) {
        super(0);
        this.handler = popUpStringHandler;
        this.value = value;
    }

    @Override
    public final Unit invoke() {
        // The value is passed on exactly as captured, null or empty included.
        this.handler.callback.invoke(this.value);
        return Unit.INSTANCE;
    }
}
