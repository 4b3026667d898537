/*
 * Abstract base for a navigation entry: a fixed path, the RouteSpec that describes its page, and
 * an optional Bundle. It also has mutable tag, transition and callback fields that are set after
 * construction. Subclasses may override the three getters to return their own fields instead.
 */
package app.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Route<T extends Fragment> {

    public String tag;
    public Transition transition;
    public Callback<Object> callback;

    public final String path;
    public final RouteSpec<T> spec;
    public final Bundle bundle;

    public Bundle getBundle() {
        return this.bundle;
    }

    public String getPath() {
        return this.path;
    }

    public RouteSpec<T> getSpec() {
        return this.spec;
    }

    // The bundle argument is kept unless the default bit is set, in which case no bundle is stored
    @SuppressWarnings("unchecked")
    public Route(String path, RouteSpec spec, Bundle bundle, int mask) {
        int defaultMask = mask & 4;
        this.path = path;
        this.spec = spec;
        this.bundle = defaultMask != 0 ? null : bundle;
    }

    @SuppressWarnings("unchecked")
    public Route(String path, RouteSpec spec, Bundle bundle, DefaultConstructorMarker marker) {
        this.path = path;
        this.spec = spec;
        this.bundle = bundle;
    }

    /**
     * tag has no default: reading it before setTag throws UninitializedPropertyAccessException.
     */
    public String getTag() {
        String tag = this.tag;
        if (tag == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tag");
            throw null;
        }

        return tag;
    }

    public void setTag(String value) {
        // Rejects null, so once the tag is assigned it can't be cleared through this setter.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.tag = value;
    }
}
