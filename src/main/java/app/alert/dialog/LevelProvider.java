/*
 * Supplies a LevelUpModal's level numbers lazily. Kind 0 reads "current_level" and kind 1 reads
 * "new_level" from the modal's arguments, each as a boxed Integer. The result is null only when
 * there are no arguments. A missing key inside existing arguments gives 0 from getInt.
 */
package app.alert.dialog;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LevelProvider extends Lambda implements Function0 {
    public final Object $owner;
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Bundle bundle = ((LevelUpModal) this.$owner).getArguments();
                return bundle != null ? Integer.valueOf(bundle.getInt("current_level")) : null;
            }
            case 1: {
                Bundle bundle2 = ((LevelUpModal) this.$owner).getArguments();
                return bundle2 != null ? Integer.valueOf(bundle2.getInt("new_level")) : null;
            }
            default:
                throw null;
        }
    }

    public LevelProvider(int kind, Object obj) {
        super(0);
        this.kind = kind;
        this.$owner = obj;
    }
}
