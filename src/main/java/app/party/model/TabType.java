/*
 * Base for tabs identified by a string key; the marker argument is ignored.
 */
package app.party.model;

public abstract class TabType {
    public final String key;

    public TabType(String key, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.key = key;
    }
}
