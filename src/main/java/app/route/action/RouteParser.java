/*
 * Resolves route path strings against a fixed table of named RouteSpecs. The constructor builds a
 * second map, the pool, holding every top-level spec plus, recursively, every spec nested inside a
 * PageHostRoute, so nested pages can be found by name. parseRoutes and isResolvable split a path
 * on '/' and look each segment up in the top-level table only. parseSubRoutes splits on '@' and
 * looks names up in the pool. Unknown names become DefaultRouteSpec in the parse methods and make
 * isResolvable return false.
 */
package app.route.action;

import app.message.util.ChatUtilsKt;
import android.util.Log;

import app.debug.DebugFlags;
import app.navigation.DefaultRouteSpec;
import app.navigation.ModalRoute;
import app.navigation.PageHostRoute;
import app.navigation.RouteSpec;
import app.navigation.parsing.ParsedRoute;
import app.navigation.parsing.RouteResolver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RouteParser implements RouteResolver {
    /**
     * Top-level routes by name, kept by reference from the constructor argument.
     */
    public final Map<String, RouteSpec<?>> routes;
    /**
     * Flat name-to-spec map of routes at every depth, in the order the walk inserts them.
     */
    public final Map<String, RouteSpec<?>> pool;

    public RouteParser(Map<String, ? extends RouteSpec<?>> routes) {
        Intrinsics.checkNotNullParameter(routes, "routes");
        this.routes = (Map) routes;
        this.pool = new LinkedHashMap();

        for (Map.Entry entry : this.routes.entrySet()) {
            RouteSpec<?> spec = (RouteSpec<?>) entry.getValue();
            // A top-level entry is added before its children. A child with the same name as an
            // earlier entry replaces that entry's spec, and a later top-level entry replaces a
            // child's spec.
            pool.put((String) entry.getKey(), spec);
            if (spec instanceof PageHostRoute) {
                registerSubRoutes((PageHostRoute<?>) spec);
            }
        }
        // Logs the route and pool counts only when debug flags are on. pool exceeds route when
        // hosts add nested names that are not already present.
        if (DebugFlags.enabled) {
            String message = new StringBuilder("Parser init finished. route:")
                    .append(this.routes.size())
                    .append(" pool:").append(pool.size()).toString();
            if (message != null) {
                Log.v("ROUTER/PARSER", message.toString());
            }
        }
    }

    @Override
    public RouteSpec<?> findRoute(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        // Checks the top-level table first, then the pool, so a top-level name wins over a nested
        // one. Returns null when neither map has the name.
        RouteSpec<?> spec = routes.get(path);
        return spec == null ? pool.get(path) : spec;
    }

    @Override
    public List<ParsedRoute<?>> parseRoutes(String routePath) {
        Intrinsics.checkNotNullParameter(routePath, "routePath");

        List<String> parts;
        // A path containing '/' is split and its blank segments are dropped, so "/home//chat/"
        // gives [home, chat]. Without '/', the whole string is the only segment.
        if (StringsKt.contains(routePath, "/", false)) {
            Iterable<String> splitParts = StringsKt.split(routePath, new String[]{"/"}, false, 0);
            ArrayList acc = new ArrayList();
            for (String part : splitParts) {
                if (!StringsKt.isBlank(part)) {
                    acc.add(part);
                }
            }
            parts = (List) acc;
        } else {
            parts = ChatUtilsKt.singletonList(routePath);
        }

        // Reached only when every segment was blank, e.g. "/" or " / ". The result is one entry
        // with the raw path and DefaultRouteSpec.
        if (((Collection) parts).isEmpty()) {
            return ChatUtilsKt.singletonList(new ParsedRoute<>(routePath, DefaultRouteSpec.INSTANCE, null, 4));
        }

        ArrayList out = new ArrayList(ChatUtilsKt.sizeOrDefault(parts, 10));
        for (String part : parts) {
            String cleanPath;
            RouteSpec<?> spec;

            // For "chat@info@media" the first non-blank piece, chat, is the page name. A segment
            // made only of '@' and blanks leaves no piece, and CollectionsKt.first throws
            // NoSuchElementException.
            if (StringsKt.contains(part, "@", false)) {
                Iterable<String> subParts = StringsKt.split(part, new String[]{"@"}, false, 0);
                ArrayList sub = new ArrayList();
                for (String p : subParts) {
                    if (!StringsKt.isBlank(p)) {
                        sub.add(p);
                    }
                }
                cleanPath = (String) CollectionsKt.first(sub);
                // Segments are looked up only in the top-level table, never in the pool.
                spec = routes.get(cleanPath);
            } else {
                cleanPath = part;
                spec = routes.get(part);
            }

            if (spec == null) {
                // An unknown name keeps its cleaned path and gets DefaultRouteSpec; any '@' suffix
                // is dropped.
                out.add(new ParsedRoute<>(cleanPath, DefaultRouteSpec.INSTANCE, null, 4));
            } else {
                // Names after the first '@' are the sub routes of this part.
                List<String> subRoutes;
                if (!StringsKt.contains(part, "@", false)) {
                    subRoutes = null;
                } else {
                    Iterable<String> subParts = StringsKt.split(part, new String[]{"@"}, false, 0);
                    ArrayList sub = new ArrayList();
                    for (String p : subParts) {
                        if (!StringsKt.isBlank(p)) {
                            sub.add(p);
                        }
                    }
                    // Keeps everything after the page name: chat@info@media yields [info, media],
                    // and chat@ yields an empty list. subList returns a view over sub.
                    subRoutes = sub.subList(1, sub.size());
                }
                // subRoutes stays null for segments without '@', which keeps them distinct from
                // segments with an empty suffix.
                out.add(new ParsedRoute<>(cleanPath, spec, subRoutes));
            }
        }

        // Copies the results into a read-only list in segment order.
        return CollectionsKt.toList((Iterable) out);
    }

    @Override
    public boolean isResolvable(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        Iterable<String> parts;

        // Splits on '/' exactly as parseRoutes does, so both methods see the same segments.
        if (StringsKt.contains(path, "/", false)) {
            Iterable<String> splitParts = StringsKt.split(path, new String[]{"/"}, false, 0);
            ArrayList acc = new ArrayList();
            for (String part : splitParts) {
                if (!StringsKt.isBlank(part)) {
                    acc.add(part);
                }
            }
            parts = (Iterable) acc;
        } else {
            parts = ChatUtilsKt.singletonList(path);
        }

        ArrayList cleaned = new ArrayList(ChatUtilsKt.sizeOrDefault(parts, 10));
        for (String part : parts) {
            // Here the page name is the first piece, and blanks are not dropped, so "@chat" yields
            // an empty name, which is then looked up like any other.
            cleaned.add(StringsKt.contains(part, "@", false)
                    ? CollectionsKt.first(
                    StringsKt.split(part, new String[]{"@"}, false, 0))
                    : part);
        }

        ArrayList missing = new ArrayList();
        for (Object obj : cleaned) {
            // Only the top-level table counts. A name found only in the pool is reported as
            // unresolvable, even though findRoute would return it.
            if (!routes.containsKey((String) obj)) {
                missing.add(obj);
            }
        }

        // True when every segment name is known. A path whose segments are all blank, e.g. "/",
        // yields no names and returns true.
        return missing.isEmpty();
    }

    @Override
    public List<ParsedRoute<?>> parseSubRoutes(String routePath) {
        Intrinsics.checkNotNullParameter(routePath, "routePath");

        // Sub route strings must not contain '/'; the check throws before any lookup.
        if (StringsKt.contains(routePath, "/", false)) {
            throw new IllegalArgumentException(
                    ("invalid sub route: " + routePath + ", can not contains /"));
        }

        Iterable<String> names;
        // Only empty pieces are dropped, not blank ones as in parseRoutes, so "info@ @media" keeps
        // " " as a name.
        if (StringsKt.contains(routePath, "@", false)) {
            Iterable<String> splitParts = StringsKt.split(routePath, new String[]{"@"}, false, 0);
            ArrayList acc = new ArrayList();
            for (String part : splitParts) {
                if (!(part.length() == 0)) {
                    acc.add(part);
                }
            }
            names = (Iterable) CollectionsKt.toList((Iterable) acc);
        } else {
            names = ChatUtilsKt.singletonList(routePath);
        }

        ArrayList result = new ArrayList(ChatUtilsKt.sizeOrDefault(names, 10));
        for (String name : names) {
            // Names resolve through the pool, so nested specs at any depth are found; unknown
            // names get DefaultRouteSpec.
            RouteSpec<?> spec = pool.get(name);
            result.add(new ParsedRoute(name,
                    spec != null ? spec : DefaultRouteSpec.INSTANCE,
                    null, 4));
        }

        List<ParsedRoute<?>> parsedRoutes = CollectionsKt.toList((Iterable) result);
        ArrayList acc = new ArrayList();
        for (Object item : parsedRoutes) {
            if (((ParsedRoute<?>) item).spec instanceof ModalRoute) {
                acc.add(item);
            }
        }

        Iterable<ParsedRoute<?>> modalRoutes = CollectionsKt.toList((Iterable) acc);
        // Every name is resolved first, and then any ModalRoute among them fails the whole call.
        // With dialog bound to a ModalRoute, "info@dialog" throws listing [dialog].
        if (!((Collection<?>) modalRoutes).isEmpty()) {
            String suffix = CollectionsKt.joinToString(modalRoutes, ", ", "", "", -1, "...", PathSelector.instance);
            throw new IllegalArgumentException(("modal routes not support now. [" + suffix + ']'));
        }
        return parsedRoutes;
    }

    /**
     * Walks the children depth-first, adding each child and then descending into it if it is a
     * host. Host nesting must be acyclic, because each host is entered whenever it is met.
     */
    public final void registerSubRoutes(PageHostRoute<?> route) {
        for (Pair<String, RouteSpec<?>> pair : route.subRoutes) {
            RouteSpec<?> spec = pair.getSecond();
            pool.put(pair.getFirst(), spec);
            if (spec instanceof PageHostRoute) {
                registerSubRoutes((PageHostRoute<?>) spec);
            }
        }
    }
}
