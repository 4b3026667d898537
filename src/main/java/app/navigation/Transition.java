/*
 * Immutable pair of enter and exit values, each a kotlin Pair of two Integers, compared and hashed
 * by value. Both pairs must be non-null, so the zero branches in hashCode are not taken for an
 * instance built by this constructor.
 */
package app.navigation;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class Transition {
    public final Pair<Integer, Integer> enter;
    public final Pair<Integer, Integer> exit;

    @Override
    public String toString() {
        return "Transition(enter=" + this.enter + ", exit=" + this.exit + ")";
    }

    @Override
    public int hashCode() {
        Pair<Integer, Integer> pair = this.enter;
        // The hash is enterHash*31 + exitHash, so swapping enter and exit generally gives a
        // different hash.
        int result = (pair != null ? pair.hashCode() : 0) * 31;
        pair = this.exit;
        return result + (pair != null ? pair.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Transition) {
                Transition that = (Transition)other;
                if (Intrinsics.areEqual(this.enter, that.enter) && Intrinsics.areEqual(this.exit, that.exit)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public Transition(Pair<Integer, Integer> enter, Pair<Integer, Integer> exit) {
        Intrinsics.checkNotNullParameter(enter, "enter");
        Intrinsics.checkNotNullParameter(exit, "exit");
        this.enter = enter;
        this.exit = exit;
    }
}
