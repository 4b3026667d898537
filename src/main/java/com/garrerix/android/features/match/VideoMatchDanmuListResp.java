/*
 * Wraps a list of strings for the video match screen, read by Gson from the list key and passed as
 * a Parcelable. Equality, hashing and parceling all defer to the list itself.
 */
package com.garrerix.android.features.match;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * 视频匹配弹幕列表
 */
public final class VideoMatchDanmuListResp implements Parcelable {
    @SerializedName("list")
    public final List<String> list;

    /**
     * The no-argument form leaves list null, so hashCode then returns 0 and the parcel stores a
     * null list.
     */
    public VideoMatchDanmuListResp() {
        this(null);
    }

    public VideoMatchDanmuListResp(List<String> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof VideoMatchDanmuListResp) {
                VideoMatchDanmuListResp resp = (VideoMatchDanmuListResp) o;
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
        return "VideoMatchDanmuListResp(list=" + list + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null list is written with a length of -1, and createStringArrayList turns that back
        // into null, so null survives the round trip.
        parcel.writeStringList(this.list);
    }

    public static final Creator<VideoMatchDanmuListResp> CREATOR = new VideoMatchDanmuListRespCreator();

    public static final class VideoMatchDanmuListRespCreator implements Creator<VideoMatchDanmuListResp> {
        @Override
        public VideoMatchDanmuListResp createFromParcel(Parcel in) {
            // Rebuilds the strings as a new ArrayList rather than the sender's list instance.
            return new VideoMatchDanmuListResp(in.createStringArrayList());
        }

        @Override
        public VideoMatchDanmuListResp[] newArray(int size) {
            return new VideoMatchDanmuListResp[size];
        }
    }
}
