/*
 * Holds one feed post, with Gson SerializedName keys for JSON and Android Parcel support.
 * writeToParcel and ParcelCreator.createFromParcel must handle the fields in the same order: id,
 * userInfo, timestamp, content, likeTotal, isLike, viewTotal, then the photo list. If the two
 * sides fall out of step, every field after the mismatch is read wrongly. copy builds a changed
 * instance field by field from a bit mask, and equals and hashCode cover all eight fields.
 */
package com.garrerix.android.features.discover;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pub.fury.im.features.user.PhotoInfo;
import pub.fury.im.features.user.UserInfo;

public final class FeedsModel implements Parcelable {
    /**
     * Android looks up this CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Creator<FeedsModel> CREATOR = new ParcelCreator();
    @SerializedName("content")
    public final String content;
    @SerializedName("id")
    public final long id;
    @SerializedName("is_like")
    public final boolean isLike;
    @SerializedName("like_total")
    public final long likeTotal;
    @SerializedName("photo_list")
    public final List<PhotoInfo> photoList;
    @SerializedName("timestamp")
    public final int timestamp;
    @SerializedName("user_info")
    public final UserInfo userInfo;
    @SerializedName("view_total")
    public final long viewTotal;

    public static final class ParcelCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            List photoList;
            Intrinsics.checkParameterIsNotNull(in, "in");
            long id = in.readLong();
            // The class's own loader is passed so the nested Parcelable types can be found.
            UserInfo userInfo = (UserInfo) in.readParcelable(FeedsModel.class.getClassLoader());
            int timestamp = in.readInt();
            // A null content string here makes the constructor's null check fail.
            String content = in.readString();
            long likeTotal = in.readLong();
            // Booleans travel as ints: 1 is written for true and 0 for false, and any nonzero
            // value reads back as true.
            boolean isLike = in.readInt() != 0;
            long viewTotal = in.readLong();
            // A leading 0 means the list was null, and it stays null. A 1 is followed by the count
            // and that many photos, so an empty list comes back empty rather than null.
            if (in.readInt() != 0) {
                int length = in.readInt();
                List photos = new ArrayList(length);
                while (length != 0) {
                    photos.add((PhotoInfo) in.readParcelable(FeedsModel.class.getClassLoader()));
                    length--;
                }
                photoList = photos;
            } else {
                photoList = null;
            }
            return new FeedsModel(id, userInfo, timestamp, content, likeTotal, isLike, viewTotal, photoList);
        }

        @Override
        public final Object[] newArray(int size) {
            return new FeedsModel[size];
        }
    }

    public FeedsModel(long id, UserInfo userInfo, int timestamp, String content, long likeTotal, boolean isLike, long viewTotal, List<PhotoInfo> photoList) {
        // userInfo and content must not be null, and the Kotlin intrinsic throws if either is;
        // photoList may be null.
        Intrinsics.checkParameterIsNotNull(userInfo, "userInfo");
        Intrinsics.checkParameterIsNotNull(content, "content");
        this.id = id;
        this.userInfo = userInfo;
        this.timestamp = timestamp;
        this.content = content;
        this.likeTotal = likeTotal;
        this.isLike = isLike;
        this.viewTotal = viewTotal;
        this.photoList = photoList;
    }

    // Each bit of mask that is set takes the field from model instead of the argument;
    // a clear bit takes the argument.
    public static FeedsModel copy(FeedsModel model, long id, UserInfo userInfo, int timestamp, String content, long likeTotal, boolean isLike, long viewTotal, List photoList, int mask) {
        // Example: mask 0x21 keeps id and isLike from model and takes the other six fields from
        // the arguments. Mask 0 uses only the arguments, and 0xFF copies model.
        long newId = (mask & 1) != 0 ? model.id : id;
        UserInfo newUserInfo = (mask & 2) != 0 ? model.userInfo : userInfo;
        int newTimestamp = (mask & 4) != 0 ? model.timestamp : timestamp;
        String newContent = (mask & 8) != 0 ? model.content : content;
        long newLikeTotal = (mask & 0x10) != 0 ? model.likeTotal : likeTotal;
        boolean newIsLike = (mask & 0x20) != 0 ? model.isLike : isLike;
        long newViewTotal = (mask & 0x40) != 0 ? model.viewTotal : viewTotal;
        List newPhotoList = (mask & 0x80) != 0 ? model.photoList : photoList;
        return new FeedsModel(newId, newUserInfo, newTimestamp, newContent, newLikeTotal, newIsLike, newViewTotal, newPhotoList);
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        // Two posts are equal only when all eight fields match; userInfo, content and photoList
        // use null-aware equality.
        return this == other || ((other instanceof FeedsModel) && this.id == ((FeedsModel) other).id && Intrinsics.areEqual(this.userInfo, ((FeedsModel) other).userInfo) && this.timestamp == ((FeedsModel) other).timestamp && Intrinsics.areEqual(this.content, ((FeedsModel) other).content) && this.likeTotal == ((FeedsModel) other).likeTotal && this.isLike == ((FeedsModel) other).isLike && this.viewTotal == ((FeedsModel) other).viewTotal && Intrinsics.areEqual(this.photoList, ((FeedsModel) other).photoList));
    }

    @Override
    public final int hashCode() {
        // The hash folds the fields in declaration order, multiplying by 31 before each addition;
        // null fields count as 0.
        int result = Long.hashCode(this.id) * 31;
        UserInfo userInfo = this.userInfo;
        result = ((result + (userInfo != null ? userInfo.hashCode() : 0)) * 31 + this.timestamp) * 31;
        String content = this.content;
        result = ((result + (content != null ? content.hashCode() : 0)) * 31 + Long.hashCode(this.likeTotal)) * 31;
        result = ((result + (this.isLike ? 1 : 0)) * 31 + Long.hashCode(this.viewTotal)) * 31;
        List<PhotoInfo> photoList = this.photoList;
        return result + (photoList != null ? photoList.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The labels differ from the field names: timestamp prints as releaseTime, likeTotal as
        // thumbUpCount, isLike as userIsThumbUp, viewTotal as viewCounts and photoList as images.
        StringBuilder append = new StringBuilder().append("FeedsModel(id=").append(this.id).append(", userInfo=").append(this.userInfo).append(", releaseTime=").append(this.timestamp).append(", content=").append(this.content).append(", thumbUpCount=").append(this.likeTotal).append(", userIsThumbUp=").append(this.isLike).append(", viewCounts=").append(this.viewTotal).append(", images=").append(this.photoList).append(")");
        return append.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeLong(this.id);
        parcel.writeParcelable(this.userInfo, flags);
        parcel.writeInt(this.timestamp);
        parcel.writeString(this.content);
        parcel.writeLong(this.likeTotal);
        parcel.writeInt(this.isLike ? 1 : 0);
        parcel.writeLong(this.viewTotal);
        List list = this.photoList;
        // The early return leaves the trailing 0 flag for the null-list case only.
        if (list != null) {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            Iterator it = list.iterator();
            while (it.hasNext()) {
                parcel.writeParcelable((PhotoInfo) it.next(), flags);
            }
            return;
        }
        parcel.writeInt(0);
    }
}
