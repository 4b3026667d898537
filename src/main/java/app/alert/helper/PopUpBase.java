/*
 * Immutable value describing one queued pop-up. id, type and path are required, while params and a
 * completion callback are optional. equals, hashCode and toString cover the five constructor
 * values but not key. isLevelUp picks out level-up pop-ups by their path.
 */
package app.alert.helper;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PopUpBase {
    public final String id;
    public final String type;
    public final String path;
    /**
     * May be null. The caller's map reference is stored as given, so later changes to that map
     * show up here and alter equals and hashCode.
     */
    public final Map<String, Object> params;
    /**
     * Optional. PopUpStringHandler runs it when a pop-up ends with a null or empty result.
     */
    public final Function0<Unit> popCallback;
    /** The pop-up's key in the queue: its id. */
    public final String key;

    public PopUpBase(String id, String type, String path, Map<String, ? extends Object> map, Function0<Unit> popCallback) {
        // Each of the three strings must be non-null; a null one throws here before any field is
        // set.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(path, "path");
        this.id = id;
        this.type = type;
        this.path = path;
        this.params = (Map<String, Object>) map;
        this.popCallback = popCallback;
        this.key = id;
    }

    /** A pop-up without a callback (the call feedback's). */
    public PopUpBase(String id, String type, String path, Map<String, ? extends Object> params) {
        this(id, type, path, params, null);
    }

    /**
     * True only when path is exactly "levelUp"; the comparison is case-sensitive.
     */
    public final boolean isLevelUp() {
        return Intrinsics.areEqual(this.path, "levelUp");
    }

    // Fills in null for params and popCallback when their bits (8, 16) are set in the mask
    public PopUpBase(String str, String str2, String str3, Map map, Function0 function0, int i) {
        // For example, i = 24 sets both bits and drops both values, while i = 8 drops only the
        // map. Bits other than 8 and 16 have no effect.
        this(str, str2, str3, (i & 8) != 0 ? null : map, (i & 16) != 0 ? null : function0);
    }

    /**
     * The callbacks are compared with equals. Two pop-ups holding distinct callback objects that
     * don't override equals are therefore unequal, even when all other fields match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PopUpBase) {
                PopUpBase popUpBase = (PopUpBase) obj;
                if (Intrinsics.areEqual(this.id, popUpBase.id) && Intrinsics.areEqual(this.type, popUpBase.type) && Intrinsics.areEqual(this.path, popUpBase.path) && Intrinsics.areEqual(this.params, popUpBase.params) && Intrinsics.areEqual(this.popCallback, popUpBase.popCallback)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.id;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.type;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.path;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        Map<String, Object> map = this.params;
        int hashCode4 = (hashCode3 + (map != null ? map.hashCode() : 0)) * 31;
        Function0<Unit> function0 = this.popCallback;
        if (function0 != null) {
            i = function0.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public String toString() {
        return "PopUpBase(id=" + this.id + ", type=" + this.type + ", path=" + this.path + ", params=" + this.params + ", popCallback=" + this.popCallback + ")";
    }
}
