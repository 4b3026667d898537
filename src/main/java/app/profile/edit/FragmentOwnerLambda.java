/*
 * Wraps a Fragment as a no-argument function that returns that same fragment on every call.
 * OccupationPickerFragment passes it to ViewModelStoreLambda as the owner producer.
 */
package app.profile.edit;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentOwnerLambda extends kotlin.jvm.internal.Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment;
    }

    public FragmentOwnerLambda(Fragment fragment2) {
        super(0);
        this.fragment = fragment2;
    }
}
