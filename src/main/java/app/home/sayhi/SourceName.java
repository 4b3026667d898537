/*
 * Holds one source tag string that cannot be changed; tags compare by identity because equals is
 * not overridden.
 */
package app.home.sayhi;

public final class SourceName {

    public final String source;

    public SourceName(String source) {
        this.source = source;
    }

}
