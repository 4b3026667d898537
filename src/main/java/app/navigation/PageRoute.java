/*
 * Route spec for an ordinary page with no children; each RouteSpec getter delegates to the wrapped
 * RouteBuilder. Equality and hashing depend only on that builder, so PageRoutes built from equal
 * builders are equal.
 */
package app.navigation;

import androidx.fragment.app.Fragment;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class PageRoute<T extends Fragment> implements RouteSpec<T> {
    public final RouteBuilder<T> info;

    public PageRoute(RouteBuilder<T> info) {
        Intrinsics.checkNotNullParameter(info, "info");
        this.info = info;
    }

    @Override
    public Class<? extends T> getPageType() {
        return info.pageType;
    }

    @Override
    public boolean isUseCache() {
        return info.useCache;
    }

    @Override
    public boolean isInStack() {
        return info.inStack;
    }

    @Override
    public Map<String, Class<?>> getArguments() {
        return info.arguments;
    }

    @Override
    public Transition getTransition() {
        return info.transition;
    }

    public String toString() {
        // Prints only the page type's simple name and its stack and cache flags, e.g.
        // PageRoute(page=HomePage, stack=true, cache=false). Arguments and transition are left
        // out.
        return new StringBuilder("PageRoute(page=").append(info.pageType.getSimpleName())
                .append(", stack=").append(info.inStack)
                .append(", cache=").append(info.useCache)
                .append(')')
                .toString();
    }

    public boolean equals(Object other) {
        return (this == other) || (other instanceof PageRoute && Intrinsics.areEqual(this.info, ((PageRoute<?>) other).info));
    }

    public int hashCode() {
        return info == null ? 0 : info.hashCode();
    }

}
