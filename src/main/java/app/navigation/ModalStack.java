/*
 * Route entry for a modal page that keeps a path, a ModalRoute spec and an optional Bundle in its
 * own fields and returns those from the overridden getters. The same values also go to the Route
 * constructor, so Route's fields match them. Equality, hashing and toString use path, route and
 * bundle. Since ModalRoute compares by its builder, two stacks are equal when they have equal
 * paths, equal builders and the same bundle.
 */
package app.navigation;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.DialogFragment;

public final class ModalStack<T extends DialogFragment> extends Route<T> {
    public final String path2;
    public final ModalRoute<T> route;
    public final Bundle bundle2;

    @Override
    public Bundle getBundle() {
        return this.bundle2;
    }

    @Override
    public String getPath() {
        return this.path2;
    }

    @Override
    public RouteSpec<T> getSpec() {
        return this.route;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ModalStack) {
                ModalStack that = (ModalStack)other;
                // Bundle does not override equals, so the bundle comparison is by identity: equal
                // contents held in two separate Bundle objects make the stacks unequal.
                if (Intrinsics.areEqual(this.path2, that.path2) && Intrinsics.areEqual(this.route, that.route) && Intrinsics.areEqual(this.bundle2, that.bundle2)) {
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
        int result = this.path2 != null ? this.path2.hashCode() : 0;
        result *= 31;
        ModalRoute<T> route = this.route;
        result = (result + (route != null ? route.hashCode() : 0)) * 31;
        Bundle bundle = this.bundle2;
        return result + (bundle != null ? bundle.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ModalStack(path='" + this.path2 + "', route=" + this.route + ", args=" + this.bundle2 + ')';
    }

    public ModalStack(String path, ModalRoute<T> route, Bundle bundle) {
        // The null marker selects the Route overload that stores the bundle as given, with no mask
        // handling.
        super(path, route, bundle, null);
        // These checks run after super has already stored the values, so a null path or route
        // still throws here before the object can be used.
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(route, "route");
        this.path2 = path;
        this.route = route;
        this.bundle2 = bundle;
    }
}
