/*
 * Collects ImageConstraint objects in the order they are added. add rejects null and accepts
 * duplicates.
 */
package image.constraint;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ConstraintList {

    public final List<ImageConstraint> constraints = new ArrayList<>();

    public final void add(ImageConstraint constraint) {
        Intrinsics.checkNotNullParameter(constraint, "constraint");
        constraints.add(constraint);
    }
}
