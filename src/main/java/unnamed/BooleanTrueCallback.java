/*
 * Boolean callback that, when it gets exactly Boolean.TRUE, makes the SayHiMessageEditPage view
 * model for the target handler's page proceed. False and null do nothing.
 */
package unnamed;

import app.chat.voice.SayHiMessageEditPage;
import app.chat.voice.UploadActionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BooleanTrueCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final int id;
    public final Object target;

    public BooleanTrueCallback(int id, Object target) {
        super(1);
        this.id = id;
        this.target = target;
    }

    @Override
    public final Unit invoke(Boolean bool) {
        // Ids 0 and 1 run identical code; any other id ends in throw null.
        if (this.id != 0) {
            if (this.id != 1) {
                throw null;
            }
            // Comparing with areEqual rather than unboxing lets a null argument fall through as
            // not true, with no exception.
            if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                SayHiMessageEditPage.getViewModel(((UploadActionHandler) this.target).page).proceed();
            }
            return Unit.INSTANCE;
        }
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            SayHiMessageEditPage.getViewModel(((UploadActionHandler) this.target).page).proceed();
        }
        return Unit.INSTANCE;
    }
}
