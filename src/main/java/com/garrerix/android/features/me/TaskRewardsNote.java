/*
 * Holds four reward-note strings that arrive as JSON, with Gson mapping the snake_case keys, and
 * passes them between Android components as a Parcelable. Equality, hashing and parceling all
 * cover the same four fields in one order: videoBackground, voiceSlogan, uploadPhoto, profile.
 * ParcelCreator reads the strings back in that order, so reordering the writes or the reads would
 * swap fields between them.
 */
package com.garrerix.android.features.me;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class TaskRewardsNote implements Parcelable {
    /**
     * Any argument may be null. The no-arg constructor below fills all four with empty strings
     * instead.
     */
    public TaskRewardsNote(String str, String str2, String str3, String str4) {
        videoBackground = str;
        voiceSlogan = str2;
        uploadPhoto = str3;
        profile = str4;
    }

    @SerializedName("video_background")
    public final String videoBackground;

    @SerializedName("voice_slogan")
    public final String voiceSlogan;

    @SerializedName("upload_photo")
    public final String uploadPhoto;

    @SerializedName("profile")
    public final String profile;

    public static final Creator<TaskRewardsNote> CREATOR = new ParcelCreator();

    /**
     * Compares field by field with Intrinsics.areEqual, which treats two nulls as equal, so two
     * notes that both lack a voice slogan can still match.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            final TaskRewardsNote taskRewardsNote;
            if ((obj instanceof TaskRewardsNote)
                    && Intrinsics.areEqual(videoBackground, (taskRewardsNote = (TaskRewardsNote) obj).videoBackground)
                    && Intrinsics.areEqual(voiceSlogan, taskRewardsNote.voiceSlogan)
                    && Intrinsics.areEqual(uploadPhoto, taskRewardsNote.uploadPhoto)
                    && Intrinsics.areEqual(profile, taskRewardsNote.profile)) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Multiplies the running value by 31 before adding each next field's hash, and a null field
     * adds 0. For example, if only profile is non-null, the result is just profile.hashCode(),
     * because the leading zeros stay zero through each multiplication.
     */
    public int hashCode() {
        final String str = videoBackground;
        int hashCode;
        if (str != null) {
            hashCode = str.hashCode();
        } else {
            hashCode = 0;
        }
        final int retVal = hashCode * 31;
        final String slogan = voiceSlogan;
        int check;
        if (slogan != null) {
            check = slogan.hashCode();
        } else {
            check = 0;
        }
        final int retVal1 = retVal + check;
        final String str1 = uploadPhoto;
        final int retVal2 = retVal1 * 31;
        int hashCode1;
        if (str1 != null) {
            hashCode1 = str1.hashCode();
        } else {
            hashCode1 = 0;
        }
        final int retVal3 = retVal2 + hashCode1;
        final String str2 = profile;
        final int retVal4 = retVal3 * 31;
        int hashCode2;
        if (str2 != null) {
            hashCode2 = str2.hashCode();
        } else {
            hashCode2 = 0;
        }
        return retVal4 + hashCode2;
    }

    public String toString() {
        // The first and last labels (videoBgRewards, profileComplete) differ from the field names,
        // so searching log output for a field name will not find those two.
        final StringBuilder str = new StringBuilder("TaskRewardsNote(videoBgRewards=").append(videoBackground);
        str.append(", voiceSlogan=").append(voiceSlogan);
        str.append(", uploadPhoto=").append(uploadPhoto);
        str.append(", profileComplete=").append(profile);
        str.append(')');
        return str.toString();
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(videoBackground);
        parcel.writeString(voiceSlogan);
        parcel.writeString(uploadPhoto);
        parcel.writeString(profile);
    }

    public TaskRewardsNote() {
        this("", "", "", "");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class ParcelCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Reads the four strings in write order. A null written by writeString comes back as
            // null.
            return new TaskRewardsNote(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public Object[] newArray(int i) {
            return new TaskRewardsNote[i];
        }
    }
}
