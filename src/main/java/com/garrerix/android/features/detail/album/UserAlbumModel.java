/*
 * Value type for one album photo, holding an image url and a mutable selected flag. It implements
 * Parcelable by hand, and its equals and hashCode compare both fields.
 */
package com.garrerix.android.features.detail.album;

import android.os.Parcel;
import android.os.Parcelable;

import chat.util.ops.MessageUtils;

import kotlin.jvm.internal.Intrinsics;

public final class UserAlbumModel implements Parcelable {

    /**
     * The creator reads the url and then an int flag, the same order writeToParcel writes them;
     * changing one order without the other corrupts the read.
     */
    public static final Parcelable.Creator<UserAlbumModel> CREATOR = new Creator();

    public final String url;
    /**
     * Mutable while url is final; since equals and hashCode depend on it, flipping it on an entry
     * held in a HashSet or used as a HashMap key makes that entry unfindable.
     */
    public boolean selected;

    public static final class Creator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // Any nonzero int reads back as selected.
            return new UserAlbumModel(parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public Object[] newArray(int i) {
            return new UserAlbumModel[i];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.url);
        parcel.writeInt(this.selected ? 1 : 0);
    }

    public UserAlbumModel(String url, boolean selected) {
        this.url = url;
        this.selected = selected;
    }

    @Override
    public String toString() {
        return MessageUtils.appendBooleanToString(MessageUtils.newBuilder("UserAlbumModel(url=").append(this.url).append(", selected="), this.selected, ")");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof UserAlbumModel) {
            UserAlbumModel userAlbumModel = (UserAlbumModel) obj;
            // Intrinsics.areEqual treats two null urls as equal.
            return Intrinsics.areEqual(this.url, userAlbumModel.url) && this.selected == userAlbumModel.selected;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String str = this.url;
        // Example: url "a" hashes to 97, times 31 gives 3007, and a selected entry adds 1 for
        // 3008; a null url contributes 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        int hashCode2 = this.selected ? 1 : 0;
        return hashCode + (hashCode2 != 0 ? 1 : hashCode2);
    }
}
