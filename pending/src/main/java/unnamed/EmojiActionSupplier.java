/*
 * No-argument supplier with two shared instances, each returning a boxed Object: INSTANCE_ZERO
 * gives DensityKt.dp(310) and INSTANCE_ONE gives PanelViewIds.sendEmoji.
 */
package unnamed;

import app.panel.PanelViewIds;

import app.util.DensityKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmojiActionSupplier extends Lambda<Object> implements Function0<Object> {
    public static final EmojiActionSupplier INSTANCE_ZERO = new EmojiActionSupplier(0);
    public static final EmojiActionSupplier INSTANCE_ONE = new EmojiActionSupplier(1);
    public final int id;

    public EmojiActionSupplier(int id) {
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
            return PanelViewIds.sendEmoji;
        }
        return DensityKt.dp(310);
    }
}
