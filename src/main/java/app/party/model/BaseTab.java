/*
 * Base for tabs identified by a string key; the marker argument is ignored.
 */
package app.party.model;

public abstract class BaseTab {
    public final String key;

    public BaseTab(String key, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.key = key;
    }
}
