/*
 * RouteSpec for DialogFragment pages that delegates every getter to a wrapped ModalRouteBuilder.
 * Equality and hashing depend only on that builder, so two routes are equal when their builders
 * have equal page type, flags, transition and arguments. Any later change made to the builder
 * shows through the route.
 */
package app.navigation;

import androidx.fragment.app.DialogFragment;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ModalRoute<T extends DialogFragment> implements RouteSpec<T> {
    public final ModalRouteBuilder<T> info;

    @Override
    public Class<? extends T> getPageType() {
        return this.info.getPageType();
    }

    @Override
    public boolean isUseCache() {
        return this.info.isUseCache();
    }

    @Override
    public boolean isInStack() {
        return this.info.isInStack();
    }

    @Override
    public Map<String, Class<?>> getArguments() {
        return this.info.getArguments();
    }

    @Override
    public Transition getTransition() {
        return this.info.getTransition();
    }

    @Override
    public String toString() {
        // Prints only the page's simple class name and the two flags; the transition and the
        // arguments are left out.
        return "ModalRoute(page=" + this.info.getPageType().getSimpleName() + ", stack=" + this.info.isInStack() + ", cache=" + this.info.isUseCache() + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ModalRoute) {
                ModalRoute that = (ModalRoute)other;
                if (Intrinsics.areEqual(this.info, that.info)) {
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
        ModalRouteBuilder<T> info = this.info;
        // The constructor rejects a null builder, so this is the builder's own hash and the zero
        // branch is not taken for a route built here.
        return info != null ? info.hashCode() : 0;
    }

    public ModalRoute(ModalRouteBuilder<T> info) {
        Intrinsics.checkNotNullParameter(info, "info");
        this.info = info;
    }
}
