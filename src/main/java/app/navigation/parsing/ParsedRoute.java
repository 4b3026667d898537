package app.navigation.parsing;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.navigation.RouteSpec;

/**
 * One piece of a parsed path: its route name, the spec the table holds for it and the sub route names given after
 * '@' (null when none).
 */
public final class ParsedRoute<T extends Fragment> {
    public final String path;
    public final RouteSpec<T> spec;
    public final List<String> subRoutes;

    public ParsedRoute(String path, RouteSpec<T> spec, List<String> subRoutes) {
        this.path = path;
        this.spec = spec;
        this.subRoutes = subRoutes;
    }

    /** Bit 4 of mask leaves the sub routes out. */
    public ParsedRoute(String path, RouteSpec<T> spec, List<String> subRoutes, int mask) {
        this(path, spec, (mask & 4) != 0 ? null : subRoutes);
    }

    @Override
    public String toString() {
        return "ParsedRoute(path=" + path + ", spec=" + spec + ", subRoutes=" + subRoutes + ")";
    }
}
