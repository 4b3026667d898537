/*
 * Holds one page of consume-log entries decoded from the JSON keys list, page and limit, and
 * carries it between Android components as a Parcelable. writeToParcel emits the list, then page,
 * then limit. CREATOR reads them back in that same order and hands each entry to ConsumeLog's own
 * writer and CREATOR, so the two sides must stay in step. equals and hashCode compare all three
 * fields and treat two null lists as equal.
 */
package pub.fury.im.features.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ConsumeLogResp implements Parcelable {

    @SerializedName("list")
    public final List<ConsumeLog> history;

    @SerializedName("page")
    public final int page;

    @SerializedName("limit")
    public final int limit;

    /**
     * Leaves the list null and both numbers 0. Gson can use this constructor, so keys missing from
     * the JSON keep these values.
     */
    public ConsumeLogResp() {
        this.history = null;
        this.page = 0;
        this.limit = 0;
    }

    public ConsumeLogResp(final List<ConsumeLog> history, final int page, final int limit) {
        this.history = history;
        this.page = page;
        this.limit = limit;
    }

    public final static Parcelable.Creator<ConsumeLogResp> CREATOR = new Parcelable.Creator<ConsumeLogResp>() {
        @Override
        public ConsumeLogResp createFromParcel(final Parcel in) {
            ArrayList<ConsumeLog> history;
            // A 0 flag restores null. A 1 flag followed by a count of 0 restores an empty list, so
            // the two cases stay distinct across the parcel.
            if (in.readInt() != 0) {
                int size = in.readInt();
                history = new ArrayList<>(size);
                for (; size != 0; size--) {
                    history.add(ConsumeLog.CREATOR.createFromParcel(in));
                }
            } else {
                history = null;
            }
            int page = in.readInt();
            int limit = in.readInt();
            return new ConsumeLogResp(history, page, limit);
        }

        @Override
        public ConsumeLogResp[] newArray(final int size) {
            return new ConsumeLogResp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Presence flag, then size, then each entry without per-item markers
        if (this.history != null) {
            dest.writeInt(1);
            dest.writeInt(history.size());
            for (ConsumeLog log : history) {
                log.writeToParcel(dest, 0);
            }
        } else {
            dest.writeInt(0);
        }
        dest.writeInt(this.page);
        dest.writeInt(this.limit);
    }

    @Override
    public String toString() {
        return "ConsumeLogResp(history=" + history +
                ", page=" + page +
                ", limit=" + limit +
                ")";
    }

    @Override
    public int hashCode() {
        // Example: null history, page 2 and limit 20 give 0, then 31*0+2 = 2, then 31*2+20 = 82.
        int result = history != null ? history.hashCode() : 0;
        result = 31 * result + page;
        result = 31 * result + limit;
        return result;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof ConsumeLogResp)) return false;

        final ConsumeLogResp other = (ConsumeLogResp) o;
        if (!Intrinsics.areEqual(this.history, other.history)) return false;
        if (this.page != other.page) return false;
        return this.limit == other.limit;
    }
}
