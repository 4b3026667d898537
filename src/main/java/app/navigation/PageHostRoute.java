/*
 * Route spec for a page that hosts nested routes. Each RouteSpec getter delegates to the wrapped
 * RouteBuilder, and a list of (name, spec) pairs holds the children. RouteParser walks those
 * pairs, descending into nested hosts, to register every child spec in its lookup pool. Two
 * instances are equal only when both the builder and the child list are equal.
 */
package app.navigation;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PageHostRoute<T extends Fragment> implements RouteSpec<T> {
    public final RouteBuilder<T> info;
    public final List<Pair<String, RouteSpec<?>>> subRoutes;

    public PageHostRoute(RouteBuilder<T> info, List<? extends Pair<String, ? extends RouteSpec<?>>> subRoute) {
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(subRoute, "subRoute");
        this.info = info;
        // The raw cast keeps the caller's list by reference. Later changes to that list show up in
        // equals, hashCode and toString.
        this.subRoutes = (List) subRoute;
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
        // With limit -1, joinToString never truncates, so every pair is printed. Two children
        // print as [(a, SpecA),(b, SpecB)] in Kotlin's Pair format.
        String append = "[" + CollectionsKt.joinToString(subRoutes, ",", "", "", -1, "...", null) + ']';
        return new StringBuilder("PageHostRoute(page=").append(info.pageType.getSimpleName())
                .append(", stack=").append(info.inStack)
                .append(", cache=").append(info.useCache)
                .append(", sub=").append(append)
                .append(')')
                .toString();
    }

    public boolean equals(Object other) {
        // The child list is compared in order, so the same children in a different order make two
        // routes unequal.
        return (this == other) || ((other instanceof PageHostRoute)
                && Intrinsics.areEqual(this.info, ((PageHostRoute<?>) other).info)
                && Intrinsics.areEqual(this.subRoutes, ((PageHostRoute<?>) other).subRoutes));
    }

    public int hashCode() {
        return ((info == null ? 0 : info.hashCode()) * 31
                + (subRoutes == null ? 0 : subRoutes.hashCode()));
    }
}
