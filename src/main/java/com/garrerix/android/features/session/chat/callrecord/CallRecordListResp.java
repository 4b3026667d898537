/*
 * Page of call records with its page number and limit, mapped from JSON keys and able to travel
 * through a Parcel. The list may be null. writeToParcel marks that with a leading 1 or 0, and
 * CallRecordListRespCreator reads the same flag, so a null list comes back null and an empty one
 * comes back empty. Records are nested field by field through CallRecord's own writer and CREATOR.
 */
package com.garrerix.android.features.session.chat.callrecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CallRecordListResp implements Parcelable {

    public static final Parcelable.Creator<CallRecordListResp> CREATOR =  new CallRecordListRespCreator();

    @SerializedName("list")
    public final List<CallRecord> recordList;

    @SerializedName("page")
    public final int page;

    @SerializedName("limit")
    public final int limit;

    /**
     * Unlike CallRecord, this constructor does no null check, so a null recordList is allowed and
     * hashes as 0.
     */
    public CallRecordListResp(List<CallRecord> recordList, int page, int limit) {
        this.recordList = recordList;
        this.page = page;
        this.limit = limit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CallRecordListResp)) return false;
        CallRecordListResp resp = (CallRecordListResp) other;

        if (!Intrinsics.areEqual(recordList, resp.recordList)) return false;
        if (page != resp.page) return false;
        if (limit != resp.limit) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = recordList != null ? recordList.hashCode() : 0;
        result = 31 * result + page;
        result = 31 * result + limit;
        return result;
    }

    @Override
    public String toString() {
        return "CallRecordListResp(recordList=" + recordList + ", page=" + page + ", limit=" + limit + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (recordList != null) {
            // presence flag, then size, then each record
            parcel.writeInt(1);
            parcel.writeInt(recordList.size());
            Iterator<CallRecord> iterator = recordList.iterator();
            while (iterator.hasNext()) {
                // Each record writes its fields inline with no class name, so the reader must
                // rebuild them through CallRecord.CREATOR rather than readParcelable.
                iterator.next().writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
        parcel.writeInt(page);
        parcel.writeInt(limit);
    }

    /// Create from the [parcel]
    public static final class CallRecordListRespCreator implements Parcelable.Creator<CallRecordListResp> {
        @Override
        public CallRecordListResp createFromParcel(Parcel parcel) {
            ArrayList<CallRecord> recordList;
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                recordList = new ArrayList<>(size);
                // Counts size down to zero, reading one record per step. For size 3 it reads three
                // records, and then page and limit follow.
                for (; size != 0; size--) {
                    recordList.add(CallRecord.CREATOR.createFromParcel(parcel));
                }
            } else {
                recordList = null;
            }
            // page and limit come after the list, matching the write order.
            int page = parcel.readInt();
            int limit = parcel.readInt();
            return new CallRecordListResp(recordList, page, limit);
        }

        @Override
        public CallRecordListResp[] newArray(int size) {
            return new CallRecordListResp[size];
        }
    }
}
