/*
 * Describes an authentication video by path, duration, width and height, all kept as strings. It
 * can be read from JSON through its Gson keys and passed between Android components as a
 * Parcelable. The constructor rejects nulls. ParcelCreator rebuilds an instance by reading the
 * four strings back in the order writeToParcel wrote them, and the result then goes through that
 * same null check. VideoAuthInfo produces instances by parsing its content JSON with Gson.
 */
package com.garrerix.android.features.me;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class VideoAuthContent implements Parcelable {
    public static final Creator<VideoAuthContent> CREATOR = new ParcelCreator();

    @SerializedName("video_path")
    public final String videoPath;

    @SerializedName("video_time")
    public final String videoTime;

    @SerializedName("video_width")
    public final String videoWidth;

    @SerializedName("video_height")
    public final String videoHeight;

    public boolean equals(Object obj) {
        if (this != obj) {
            VideoAuthContent videoAuthContent;
            // Returns false as soon as the type or any one of the four strings differs. areEqual
            // is null-safe, so a null field compares without throwing.
            if ((!(obj instanceof VideoAuthContent)) || !Intrinsics.areEqual(videoPath, (videoAuthContent = (VideoAuthContent) obj).videoPath) || !Intrinsics.areEqual(videoTime, videoAuthContent.videoTime) || !Intrinsics.areEqual(videoWidth, videoAuthContent.videoWidth) || !Intrinsics.areEqual(videoHeight, videoAuthContent.videoHeight))
                return false;
            return true;
        }
        return true;
    }

    /**
     * Works the same way as the other hashCode methods: each step multiplies by 31 and adds the
     * next field's hash, with null adding 0. Worked example: all four fields set to "1" (hash 49)
     * give 49, then 1568, then 48657, and finally 1508416.
     */
    public int hashCode() {
        final String str = videoPath;
        int hashCode;
        if (str != null) {
            hashCode = str.hashCode();
        } else {
            hashCode = 0;
        }
        final int retVal = hashCode * 31;
        final String str1 = videoTime;
        final int retVal1;
        if (str1 != null) {
            retVal1 = str1.hashCode();
        } else {
            retVal1 = 0;
        }
        final int m1 = retVal + retVal1;
        final String str2 = videoWidth;
        final int m2 = 31 * m1;
        final int retVal2;
        if (str2 != null) {
            retVal2 = str2.hashCode();
        } else {
            retVal2 = 0;
        }
        final int m3 = m2 + retVal2;
        final String str3 = videoHeight;
        final int m4 = 31 * m3;
        final int ret3;
        if (str3 != null) {
            ret3 = str3.hashCode();
        } else {
            ret3 = 0;
        }
        return m4 + ret3;
    }

    public String toString() {
        // The labels path, duration, width and height are the constructor's parameter names rather
        // than the field names.
        final StringBuilder str = new StringBuilder("VideoAuthContent(path=").append(videoPath);
        str.append(", duration=").append(videoTime);
        str.append(", width=").append(videoWidth);
        str.append(", height=").append(videoHeight);
        str.append(')');
        return str.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(videoPath);
        parcel.writeString(videoTime);
        parcel.writeString(videoWidth);
        parcel.writeString(videoHeight);
    }

    public static final class ParcelCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Java evaluates arguments left to right, so the four readString calls take path,
            // duration, width and height in the order they were written.
            return new VideoAuthContent(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public Object[] newArray(int i) {
            return new VideoAuthContent[i];
        }
    }

    /**
     * Each checkNotNullParameter throws, naming the parameter, if its argument is null, so an
     * object built through this constructor holds no null field.
     */
    public VideoAuthContent(String path, String duration, String width, String height) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(duration, "duration");
        Intrinsics.checkNotNullParameter(width, "width");
        Intrinsics.checkNotNullParameter(height, "height");
        videoPath = path;
        videoTime = duration;
        videoWidth = width;
        videoHeight = height;
    }
}
