/*
 * Route entry for a plain page: a path, its PageRoute spec and an optional Bundle of arguments.
 * The values go both to Route's constructor and to this class's own fields, which the overridden
 * getters return. equals, hashCode and toString use all three fields. PageHostStack is the
 * matching entry for hosts, with a sub route list added.
 */
package app.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class PageStack<T extends Fragment> extends Route<T> {
    public final String path;
    public final PageRoute<T> route;
    public final Bundle args;

    public PageStack(String path, PageRoute<T> route, Bundle args) {
        super(path, route, args, null);
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(route, "route");
        this.path = path;
        this.route = route;
        // args is not null-checked; only path and route must be non-null.
        this.args = args;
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
        // args compare through Bundle.equals, which is identity. Two PageStacks are equal only
        // when they share the same Bundle object or both have none.
        return (this == other) || ((other instanceof PageStack)
                && Intrinsics.areEqual(this.path, ((PageStack<?>) other).path)
                && Intrinsics.areEqual(this.route, ((PageStack<?>) other).route)
                && Intrinsics.areEqual(this.args, ((PageStack<?>) other).args));
    }

    @Override
    public int hashCode() {
        // The hash is (p*31 + r)*31 + a, with a null args counted as 0.
        return (((path == null ? 0 : path.hashCode()) * 31
                + (route == null ? 0 : route.hashCode())) * 31
                + (args == null ? 0 : args.hashCode()));
    }

    @Override
    public String toString() {
        return new StringBuilder("PageStack(path='").append(path)
                .append("', route=").append(route)
                .append(", args=").append(args)
                .append(')')
                .toString();
    }
}
