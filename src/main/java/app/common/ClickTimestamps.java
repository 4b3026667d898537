/*
 * Process-wide mutable timestamps that callers read and overwrite directly; both start at 0.
 */
package app.common;

public final class ClickTimestamps {
    public static long lastClickTime;
    public static long lastRefreshTime;
}
