/*
 * Holds one process-wide AppBridge in a mutable static field, null until assigned.
 */
package app.bridge;

public final class BridgeHolder {
    public static AppBridge bridge;
}
