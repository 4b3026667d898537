/*
 * Zero-argument function that returns the fragment it was built with; the modal wraps itself in it
 * as the owner producer for its view-model lazy.
 */
package app.teenager;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModalFragmentSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment;
    }

    public ModalFragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
