/*
 * Holds the user detail payload. Gson fills the fields from the JSON keys named in
 * @SerializedName, and the class is Parcelable so it can be passed in Intents and Bundles.
 * writeToParcel and ParcelCreator.createFromParcel must use exactly the same field order and
 * encoding, including the 1/0 presence int written before each of the three Parcelable lists; any
 * mismatch shifts every later field on read. equals, hashCode and toString cover all eleven fields
 * with value semantics, and two null fields count as equal.
 */
package com.garrerix.android.features.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pub.fury.im.features.user.GiftRecord;
import pub.fury.im.features.user.HobbyResp;
import pub.fury.im.features.user.PhotoInfo;
import pub.fury.im.features.user.TagResp;
import pub.fury.im.features.user.UserInfoRich;

public final class UserDetailResp implements Parcelable {
    /**
     * Android finds this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<UserDetailResp> CREATOR = new ParcelCreator();

    @SerializedName("user_info")
    public final UserInfoRich userInfo;

    /**
     * JSON key photo_list1 fills the avatar photos, and photo_list2 below fills the album photos.
     */
    @SerializedName("photo_list1")
    public final List<PhotoInfo> avatarPhotoList;

    @SerializedName("photo_list2")
    public final List<PhotoInfo> albumPhotoList;

    @SerializedName("gift_list")
    public final List<GiftRecord> giftRecords;

    @SerializedName("love_answer_list")
    public final List<String> loveAnswerList;

    @SerializedName("interest_list")
    public final HobbyResp interestList;

    @SerializedName("tag_list")
    public final TagResp tagList;

    @SerializedName("in_black_list")
    public final boolean inBlackList;

    @SerializedName("next_user_id")
    public final long nextUserId;

    @SerializedName("is_follow")
    public final boolean isFollow;

    @SerializedName("is_chat_top")
    public final boolean isChatTop;

    public static final class ParcelCreator implements Parcelable.Creator<UserDetailResp> {
        @Override
        public UserDetailResp createFromParcel(Parcel in) {
            // Reads in exactly the order writeToParcel writes: user info, the three optional
            // lists, the answers, the interests, the tags, then the four scalar fields.
            UserInfoRich userInfoRich = (UserInfoRich) in.readParcelable(UserDetailResp.class.getClassLoader());
            ArrayList<PhotoInfo> photoInfo = null;
            // A 0 flag means the list was null when written, and it stays null rather than
            // becoming empty. Otherwise the next int is the count; for example, flag 1 and count 2
            // are followed by two PhotoInfo entries.
            if (in.readInt() != 0) {
                int size = in.readInt();
                ArrayList<PhotoInfo> avatarPhotos = new ArrayList<>(size);
                // Counts down from size so that exactly size items are read; a size of 0 gives an
                // empty list.
                for (int i = size; i != 0; i--) {
                    avatarPhotos.add((PhotoInfo) in.readParcelable(UserDetailResp.class.getClassLoader()));
                }
                photoInfo = avatarPhotos;
            }
            ArrayList<PhotoInfo> photoInfo2 = null;
            if (in.readInt() != 0) {
                int size2 = in.readInt();
                ArrayList<PhotoInfo> albumPhotos = new ArrayList<>(size2);
                for (int i2 = size2; i2 != 0; i2--) {
                    albumPhotos.add((PhotoInfo) in.readParcelable(UserDetailResp.class.getClassLoader()));
                }
                photoInfo2 = albumPhotos;
            }
            ArrayList<GiftRecord> giftRecord = null;
            if (in.readInt() != 0) {
                int size3 = in.readInt();
                ArrayList<GiftRecord> gifts = new ArrayList<>(size3);
                for (int i3 = size3; i3 != 0; i3--) {
                    gifts.add((GiftRecord) in.readParcelable(UserDetailResp.class.getClassLoader()));
                }
                giftRecord = gifts;
            }
            // This string list uses Parcel's own encoding, which keeps a null list as null.
            ArrayList<String> loveAnswerList = in.createStringArrayList();
            HobbyResp interestList = (HobbyResp) in.readParcelable(UserDetailResp.class.getClassLoader());
            TagResp tagList = (TagResp) in.readParcelable(UserDetailResp.class.getClassLoader());
            // Booleans are sent as ints, and any non-zero value reads as true.
            boolean inBlackList = in.readInt() != 0;
            long nextUserId = in.readLong();
            boolean isFollow = in.readInt() != 0;
            boolean isChatTop = in.readInt() == 0 ? false : true;
            return new UserDetailResp(userInfoRich, photoInfo, photoInfo2, giftRecord, loveAnswerList, interestList, tagList, inBlackList, nextUserId, isFollow, isChatTop);
        }

        @Override
        public UserDetailResp[] newArray(int size) {
            return new UserDetailResp[size];
        }
    }

    /**
     * Stores references exactly as given and does not copy the lists, so a caller who changes a
     * passed list also changes what this object holds.
     */
    public UserDetailResp(UserInfoRich userInfoRich, List<PhotoInfo> avatarPhotoList, List<PhotoInfo> albumPhotoList, List<GiftRecord> giftRecords, List<String> loveAnswerList, HobbyResp interestList, TagResp tagList, boolean inBlackList, long nextUserId, boolean isFollow, boolean isChatTop) {
        this.userInfo = userInfoRich;
        this.avatarPhotoList = avatarPhotoList;
        this.albumPhotoList = albumPhotoList;
        this.giftRecords = giftRecords;
        this.loveAnswerList = loveAnswerList;
        this.interestList = interestList;
        this.tagList = tagList;
        this.inBlackList = inBlackList;
        this.nextUserId = nextUserId;
        this.isFollow = isFollow;
        this.isChatTop = isChatTop;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise every field must match, and
        // Intrinsics.areEqual treats two nulls as equal and uses equals for everything else.
        if (this != obj) {
            if (obj instanceof UserDetailResp) {
                UserDetailResp userDetailResp = (UserDetailResp) obj;
                if (Intrinsics.areEqual((Object) this.userInfo, (Object) userDetailResp.userInfo) && Intrinsics.areEqual((Object) this.avatarPhotoList, (Object) userDetailResp.avatarPhotoList) && Intrinsics.areEqual((Object) this.albumPhotoList, (Object) userDetailResp.albumPhotoList) && Intrinsics.areEqual((Object) this.giftRecords, (Object) userDetailResp.giftRecords) && Intrinsics.areEqual((Object) this.loveAnswerList, (Object) userDetailResp.loveAnswerList) && Intrinsics.areEqual((Object) this.interestList, (Object) userDetailResp.interestList) && Intrinsics.areEqual((Object) this.tagList, (Object) userDetailResp.tagList)) {
                    if ((this.inBlackList == userDetailResp.inBlackList) && this.nextUserId == userDetailResp.nextUserId) {
                        if (this.isFollow == userDetailResp.isFollow) {
                            if (this.isChatTop == userDetailResp.isChatTop) {
                                return true;
                            }
                            return false;
                        }
                        return false;
                    }
                    return false;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        UserInfoRich userInfoRich = this.userInfo;
        // Uses the standard multiplier-31 hash over the fields in declaration order. Null objects
        // add 0 and booleans add 1 or 0, so objects that are equal by equals get the same hash.
        // For example, with every field null, false or 0, every term is 0 and the hash is 0.
        int result = (userInfoRich != null ? userInfoRich.hashCode() : 0) * 31;
        List<PhotoInfo> list = this.avatarPhotoList;
        int result2 = (result + (list != null ? list.hashCode() : 0)) * 31;
        List<PhotoInfo> list2 = this.albumPhotoList;
        int result3 = (result2 + (list2 != null ? list2.hashCode() : 0)) * 31;
        List<GiftRecord> list3 = this.giftRecords;
        int result4 = (result3 + (list3 != null ? list3.hashCode() : 0)) * 31;
        List<String> list4 = this.loveAnswerList;
        int result5 = (result4 + (list4 != null ? list4.hashCode() : 0)) * 31;
        HobbyResp hobbyResp = this.interestList;
        int result6 = (result5 + (hobbyResp != null ? hobbyResp.hashCode() : 0)) * 31;
        TagResp tagResp = this.tagList;
        int result7 = (result6 + (tagResp != null ? tagResp.hashCode() : 0)) * 31;
        int result8 = this.inBlackList ? 1 : 0;
        // Long.hashCode folds the 64-bit id into an int by XOR-ing its upper and lower halves.
        int hashCode = (((result7 + result8) * 31) + Long.hashCode(this.nextUserId)) * 31;
        int result9 = this.isFollow ? 1 : 0;
        int result10 = (hashCode + result9) * 31;
        return result10 + (this.isChatTop ? 1 : 0);
    }

    @Override
    public String toString() {
        // Fields are appended in declaration order, and the lists print through their own
        // toString.
        StringBuilder builder = new StringBuilder("UserDetailResp(userInfoRich=");
        builder.append(this.userInfo);
        builder.append(", avatarPhotoList=");
        builder.append(this.avatarPhotoList);
        builder.append(", albumPhotoList=");
        builder.append(this.albumPhotoList);
        builder.append(", giftRecords=");
        builder.append(this.giftRecords);
        builder.append(", loveAnswerList=");
        builder.append(this.loveAnswerList);
        builder.append(", interestList=");
        builder.append(this.interestList);
        builder.append(", tagList=");
        builder.append(this.tagList);
        builder.append(", inBlackList=");
        builder.append(this.inBlackList);
        builder.append(", nextUserId=");
        builder.append(this.nextUserId);
        builder.append(", isFollow=");
        builder.append(this.isFollow);
        builder.append(", isChatTop=");
        builder.append(this.isChatTop);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order here is the wire format that createFromParcel reads. Adding or moving a field
        // needs the same change in both places.
        parcel.writeParcelable(this.userInfo, flags);
        List<PhotoInfo> list = this.avatarPhotoList;
        // A present list is written as 1, then its size, then its elements; a null list is a
        // single 0. This lets the reader tell a null list from an empty one.
        if (list != null) {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                parcel.writeParcelable((PhotoInfo) iterator.next(), flags);
            }
        } else {
            parcel.writeInt(0);
        }
        List<PhotoInfo> list2 = this.albumPhotoList;
        if (list2 != null) {
            parcel.writeInt(1);
            parcel.writeInt(list2.size());
            Iterator iterator2 = list2.iterator();
            while (iterator2.hasNext()) {
                parcel.writeParcelable((PhotoInfo) iterator2.next(), flags);
            }
        } else {
            parcel.writeInt(0);
        }
        List<GiftRecord> list3 = this.giftRecords;
        if (list3 != null) {
            parcel.writeInt(1);
            parcel.writeInt(list3.size());
            Iterator iterator3 = list3.iterator();
            while (iterator3.hasNext()) {
                parcel.writeParcelable((GiftRecord) iterator3.next(), flags);
            }
        } else {
            parcel.writeInt(0);
        }
        // Unlike the three lists above, this field relies on Parcel's built-in encoding for string
        // lists.
        parcel.writeStringList(this.loveAnswerList);
        parcel.writeParcelable(this.interestList, flags);
        parcel.writeParcelable(this.tagList, flags);
        // Booleans are written as 1 or 0 ints to match the != 0 checks on the read side.
        parcel.writeInt(this.inBlackList ? 1 : 0);
        parcel.writeLong(this.nextUserId);
        parcel.writeInt(this.isFollow ? 1 : 0);
        parcel.writeInt(this.isChatTop ? 1 : 0);
    }
}
