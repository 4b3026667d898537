/*
 * Holds the review state of a submitted authentication video: audit and submit times as ints, a
 * status code, and the video details as a JSON string in content, which is parsed into
 * VideoAuthContent on first use. Only the four raw fields take part in equality, hashing, toString
 * and parceling. The parsed value is set up again by the constructor on every new instance,
 * including the ones that ParcelCreator returns.
 */
package com.garrerix.android.features.me;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.net.ApiHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class VideoAuthInfo implements Parcelable {


    @SerializedName("audit_time")
    public final int auditTime;

    @SerializedName("status")
    public final int status;

    @SerializedName("submit_time")
    public final int submitTime;

    @SerializedName("content")
    public final String content;

    public static final Creator<VideoAuthInfo> CREATOR = new ParcelCreator();

    public int getStatus() {
        return status;
    }

    // Parsed lazily from the JSON held in content
    public final Lazy<VideoAuthContent> contentData;

    public boolean equals(Object obj) {
        if (this != obj) {
            VideoAuthInfo videoAuthInfo;
            if ((obj instanceof VideoAuthInfo)
                    && auditTime == (videoAuthInfo = (VideoAuthInfo) obj).auditTime && status == videoAuthInfo.status && submitTime == videoAuthInfo.submitTime && Intrinsics.areEqual(content, videoAuthInfo.content))
                return true;
            return false;
        }
        return true;
    }

    public int hashCode() {
        final String str = content;
        // Worked example: the no-arg defaults (0, -2, 0, null) give ((0*31 - 2)*31 + 0)*31 + 0 =
        // -1922.
        return ((((auditTime * 31) + status) * 31) + submitTime) * 31 + (str != null ? str.hashCode() : 0);
    }

    public String toString() {
        final StringBuilder str = new StringBuilder("VideoAuthInfo(auditTime=").append(auditTime).append(", status=").append(status)
                .append(", submitTime=").append(submitTime);
        // Prints the raw content string under the contentData label, so logging never triggers the
        // lazy parse.
        str.append(", contentData=").append(content);
        str.append(')');
        return str.toString();
    }

    /**
     * Status 0 means the video is pending review (1 is approved); the no-arg default of -2 is not
     * pending.
     */
    public boolean isPending() {
        return status == 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(auditTime);
        parcel.writeInt(status);
        parcel.writeInt(submitTime);
        parcel.writeString(content);
    }

    public VideoAuthInfo() {
        // content is null here, so contentData resolves to null, because Gson returns null when
        // given a null JSON string.
        this(0, -2, 0, null);
    }

    public static final class ParcelCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // The ints are read in write order (auditTime, status, submitTime) and then content.
            // The parse is not carried over and runs again on first access.
            return new VideoAuthInfo(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString());
        }

        @Override
        public Object[] newArray(int i) {
            return new VideoAuthInfo[i];
        }
    }

    public VideoAuthInfo(int auditTime, int status, int submitTime, String content) {
        this.auditTime = auditTime;
        this.status = status;
        this.submitTime = submitTime;
        this.content = content;
        // Kotlin's lazy runs this block once, on the first access to its value, and caches the
        // result; by default it does so under a lock. If content is malformed, that first access
        // throws Gson's parse exception.
        contentData = LazyKt.lazy(new Function0<VideoAuthContent>() {
            @Override
            public VideoAuthContent invoke() {
                return ApiHelper.gson().fromJson(VideoAuthInfo.this.content, VideoAuthContent.class);
            }
        });
    }
}
