package app.navigation.parsing;

import java.util.List;

import app.navigation.RouteSpec;

/**
 * Resolves route names and paths against the route table.
 */
public interface RouteResolver {
    /** The spec of a top-level route or of a sub route, or null. */
    RouteSpec<?> findRoute(String path);

    /** Splits a path at '/' into its routes, each with the sub route names given after '@'. */
    List<ParsedRoute<?>> parseRoutes(String routePath);

    /** Whether every route named in the path is in the table. */
    boolean isResolvable(String path);

    /** Resolves "a@b@c" into sub routes. */
    List<ParsedRoute<?>> parseSubRoutes(String routePath);
}
