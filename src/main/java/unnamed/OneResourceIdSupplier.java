/*
 * No-argument supplier with two shared instances, each returning a boxed Object: INSTANCE_ZERO
 * gives DensityKt.dp(310) and INSTANCE_ONE gives ViewIds.floatGiftButton.
 */
package unnamed;

import app.util.DensityKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.api.ViewIds;

public final class OneResourceIdSupplier extends Lambda<Object> implements Function0<Object> {
    public static final OneResourceIdSupplier INSTANCE_ZERO = new OneResourceIdSupplier(0);
    public static final OneResourceIdSupplier INSTANCE_ONE = new OneResourceIdSupplier(1);
    public final int id;

    public OneResourceIdSupplier(int id) {
        super(0);
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // Callers must know which instance they hold in order to cast the result. Ids other than 0
        // and 1 end in throw null.
        if (this.id != 0) {
            if (this.id != 1) {
                throw null;
            }
            return ViewIds.floatGiftButton;
        }
        return DensityKt.dp(310);
    }
}
