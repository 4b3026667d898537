/*
 * No-argument supplier with two shared instances, each returning a boxed Object: INSTANCE_ZERO
 * gives DensityKt.dp(184) and INSTANCE_ONE gives PanelViewIds.openPanel.
 */
package unnamed;

import app.panel.PanelViewIds;

import app.util.DensityKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PanelActionSupplier extends Lambda<Object> implements Function0<Object> {
    public static final PanelActionSupplier INSTANCE_ZERO = new PanelActionSupplier(0);
    public static final PanelActionSupplier INSTANCE_ONE = new PanelActionSupplier(1);
    public final int id;

    public PanelActionSupplier(int id) {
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
            return PanelViewIds.openPanel;
        }
        return DensityKt.dp(184);
    }
}
