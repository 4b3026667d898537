/*
 * Route entry that carries only a path, with DefaultRouteSpec as its spec and no bundle. Equality,
 * hashing and toString use the path alone.
 */
package app.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class NoRouteFoundStack extends Route<Fragment> {
    public final String path3;

    @Override
    public String getPath() {
        return this.path3;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NoRouteFoundStack) {
                NoRouteFoundStack that = (NoRouteFoundStack)other;
                if (Intrinsics.areEqual(this.path3, that.path3)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return this.path3 != null ? this.path3.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "NoRouteFoundStack(path=" + this.path3 + ")";
    }

    public NoRouteFoundStack(String path) {
        // Mask 4 has the bit that Route tests (4 & 4 = 4), so Route stores a null bundle whatever
        // is passed.
        super(path, (RouteSpec)DefaultRouteSpec.INSTANCE, (Bundle)null, 4);
        Intrinsics.checkNotNullParameter(path, "path");
        this.path3 = path;
    }
}
