/*
 * Gson response body whose "message_list" array is read into a list of PopUpsRespModal. equals,
 * hashCode and toString depend only on that list.
 */
package app.alert.helper;

import com.garrerix.android.features.alert.helper.PopUpsRespModal;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PopUpsResp {
    @com.google.gson.annotations.SerializedName("message_list")
    public final List<PopUpsRespModal> list = null;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PopUpsResp) || !Intrinsics.areEqual(this.list, ((PopUpsResp) obj).list)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<PopUpsRespModal> list = this.list;
        // A null list hashes to 0, matching equals, where two null lists are equal.
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "PopUpsResp(list=" + this.list + ")";
    }
}
