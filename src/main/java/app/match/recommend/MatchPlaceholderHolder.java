/*
 * Empty view holder for the placeholder row; it adds nothing to BaseHolder.
 */
package app.match.recommend;

import common.epoxy.BaseHolder;

public final class MatchPlaceholderHolder extends BaseHolder {
}
