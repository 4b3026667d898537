/*
 * Base for tabs identified by a string key; the marker argument is ignored.
 */
package app.party.model;

public abstract class BaseTabV {
    public final String key;

    public BaseTabV(String key, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.key = key;
    }
}
