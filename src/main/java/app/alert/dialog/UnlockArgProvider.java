/*
 * Supplies LevelNotEnoughModal's lazy int arguments by selector: 0 reads "unlock_func_name" and 1
 * reads "unlock_level". Null arguments or a missing key give 0, boxed as an Integer that the modal
 * reads back as a Number.
 */
package app.alert.dialog;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnlockArgProvider extends Lambda implements Function0 {
    public final int selector;
    /**
     * Stored as Object and cast to LevelNotEnoughModal on each call.
     */
    public final Object modal;

    @Override
    public final Object invoke() {
        Bundle arguments;
        switch (this.selector) {
            case 0:
                arguments = ((LevelNotEnoughModal) this.modal).getArguments();
                // getInt returns 0 for a missing key, the same value as the null-arguments branch.
                return arguments != null ? arguments.getInt("unlock_func_name") : 0;

            case 1:
                arguments = ((LevelNotEnoughModal) this.modal).getArguments();
                return arguments != null ? arguments.getInt("unlock_level") : 0;

            default:
                // Any other selector throws a NullPointerException.
                throw null;
        }
    }

    public UnlockArgProvider(int selector, Object modal) {
        super(0);
        this.selector = selector;
        this.modal = modal;
    }
}
