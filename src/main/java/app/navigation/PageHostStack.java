/*
 * Route entry for a page that hosts nested pages. It stores a path, its PageHostRoute spec, an
 * optional Bundle of arguments and the names of the sub routes chosen for this entry. Path, route
 * and args are passed to Route's constructor and also kept in this class's own fields, which the
 * overridden getters return. Equality and hashing cover all four fields, so two entries for the
 * same host differ when their sub route lists differ.
 */
package app.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PageHostStack<T extends Fragment> extends Route<T> {
    public final String path;
    public final PageHostRoute<T> route;
    public final Bundle args;
    public final List<String> subRoutes;

    public PageHostStack(String path, PageHostRoute<T> route, Bundle args, List<String> subRoutes) {
        super(path, route, args, null);
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(route, "route");
        this.path = path;
        this.route = route;
        this.args = args;
        // args and subRoutes are not null-checked. A null on both sides compares equal and hashes
        // as 0.
        this.subRoutes = subRoutes;
    }

    @Override
    public Bundle getBundle() {
        return args;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public RouteSpec getSpec() {
        return route;
    }

    @Override
    public boolean equals(Object other) {
        // Bundle does not override equals, so args compare by identity. Two entries with separate
        // Bundles holding the same extras are unequal.
        return (this == other) || ((other instanceof PageHostStack)
                && Intrinsics.areEqual(this.path, ((PageHostStack<?>) other).path)
                && Intrinsics.areEqual(this.route, ((PageHostStack<?>) other).route)
                && Intrinsics.areEqual(this.args, ((PageHostStack<?>) other).args)
                && Intrinsics.areEqual(this.subRoutes, ((PageHostStack<?>) other).subRoutes));
    }

    @Override
    public int hashCode() {
        // Standard 31-based fold: ((p*31 + r)*31 + a)*31 + s, with int overflow wrapping silently.
        return ((((path == null ? 0 : path.hashCode()) * 31 + (route == null ? 0 : route.hashCode())) * 31)
                + (args == null ? 0 : args.hashCode())) * 31
                + (subRoutes == null ? 0 : subRoutes.hashCode());
    }

    @Override
    public String toString() {
        return new StringBuilder("PageHostStack(path='").append(path)
                .append("', route=").append(route)
                .append(", subRoute=").append(subRoutes)
                .append(", args=").append(args)
                .append(')')
                .toString();
    }

}
