/*
 * Wraps a list of strings for the voice match screen, read by Gson from the list key and sent as a
 * Parcelable. equals, hashCode and the parcel form all rest on that one list.
 */
package com.garrerix.android.features.match;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * 语音匹配弹幕列表
 */
public final class VoiceMatchDanmuListResp implements Parcelable {
    @SerializedName("list")
    public final List<String> list;

    public VoiceMatchDanmuListResp(List<String> list) {
        this.list = list;
    }

    /**
     * Leaves list null, so hashCode returns 0 and any two instances built this way are equal.
     */
    public VoiceMatchDanmuListResp() {
        this(null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof VoiceMatchDanmuListResp) {
                VoiceMatchDanmuListResp resp = (VoiceMatchDanmuListResp) o;
                if (Intrinsics.areEqual(list, resp.list)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "VoiceMatchDanmuListResp(list=" + list + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null list round-trips as null: it is written with a length of -1, which
        // createStringArrayList reads back as null.
        parcel.writeStringList(this.list);
    }

    public static final Creator<VoiceMatchDanmuListResp> CREATOR = new VoiceMatchDanmuListRespCreator();

    public static final class VoiceMatchDanmuListRespCreator implements Creator<VoiceMatchDanmuListResp> {
        @Override
        public VoiceMatchDanmuListResp createFromParcel(Parcel in) {
            // The result is a new ArrayList, so it equals the sender's list when the elements
            // match in contents and order.
            return new VoiceMatchDanmuListResp(in.createStringArrayList());
        }

        @Override
        public VoiceMatchDanmuListResp[] newArray(int size) {
            return new VoiceMatchDanmuListResp[size];
        }
    }
}
