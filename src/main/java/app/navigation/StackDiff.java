/*
 * Immutable value pairing an index with two lists of routes, with equals, hashCode and toString
 * over all three. The no-argument constructor gives the empty result: sameIndex -1 and both lists
 * empty.
 */
package app.navigation;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class StackDiff {
    public final int sameIndex;
    public final List<Route<?>> diffLeft;
    public final List<Route<?>> diffRight;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof StackDiff) {
                StackDiff that = (StackDiff)other;
                if (this.sameIndex == that.sameIndex && Intrinsics.areEqual(this.diffLeft, that.diffLeft) && Intrinsics.areEqual(this.diffRight, that.diffRight)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Example for the empty result: (-1*31 + 1)*31 + 1 = -929, since an empty list hashes to
        // 1.
        int result = this.sameIndex * 31;
        List<Route<?>> list = this.diffLeft;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        list = this.diffRight;
        return result + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "StackDiff(sameIndex=" + this.sameIndex + ", diffLeft=" + this.diffLeft + ", diffRight=" + this.diffRight + ")";
    }

    @SuppressWarnings("unchecked")
    public StackDiff(int sameIndex, List<? extends Route<?>> diffLeft, List<? extends Route<?>> diffRight) {
        Intrinsics.checkNotNullParameter(diffLeft, "diffLeft");
        Intrinsics.checkNotNullParameter(diffRight, "diffRight");
        this.sameIndex = sameIndex;
        // The raw cast only relabels the wildcard type and stores the caller's list itself, so
        // later changes to that list show here.
        this.diffLeft = (List<Route<?>>) (List) diffLeft;
        this.diffRight = (List<Route<?>>) (List) diffRight;
    }

    @SuppressWarnings("unchecked")
    public StackDiff() {
        this(-1, (List) EmptyList.INSTANCE, (List) EmptyList.INSTANCE);
    }
}
