/*
 * Holds one page of two user lists, recommended users and regular users, together with page and
 * limit. Gson fills it from JSON by the annotated names. As a Parcelable, each list is written as
 * a presence flag, a size and then the items through writeParcelable, followed by page and limit.
 * ParcelCreator reads both lists back with this class's class loader, in the same order. equals
 * and hashCode cover all four fields, and two null lists count as equal.
 */
package com.garrerix.android.features.match;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pub.fury.im.features.user.UserInfo;

public final class MatchLikeResp implements Parcelable {
    public static final Parcelable.Creator<MatchLikeResp> CREATOR = new ParcelCreator();
    @SerializedName("limit")
    public final int limit;
    @SerializedName("page")
    public final int page;
    @SerializedName("recommend_user_list")
    public final List<UserInfo> recommendedUsers;
    @SerializedName("user_list")
    public final List<UserInfo> users;

    public MatchLikeResp(List<UserInfo> recommendedUsers, List<UserInfo> users, int page, int limit) {
        this.recommendedUsers = recommendedUsers;
        this.users = users;
        this.page = page;
        this.limit = limit;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MatchLikeResp) {
                MatchLikeResp matchLikeResp = (MatchLikeResp) o;
                return Intrinsics.areEqual(recommendedUsers, matchLikeResp.recommendedUsers) && Intrinsics.areEqual(users, matchLikeResp.users) && page == matchLikeResp.page && limit == matchLikeResp.limit;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        List<UserInfo> list = recommendedUsers;
        int i = 0;
        // The recommended list's hash, or 0 when it is null, is multiplied by 31 before the users'
        // hash is added.
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        List<UserInfo> list2 = users;
        if (list2 != null) {
            i = list2.hashCode();
        }
        // Page and limit are folded in with multiplier 31 each, as in MatchHistoryResp.
        return ((((hashCode + i) * 31) + page) * 31) + limit;
    }

    public String toString() {
        StringBuilder append = new StringBuilder("MatchLikeResp(recommendList=").append(recommendedUsers).append(", userList=").append(users).append(", page=").append(page).append(", limit=");
        return append.append(limit).append(")").toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        List<UserInfo> recommendedUsers = this.recommendedUsers;
        if (recommendedUsers != null) {
            // Writing 1 and then the size keeps a null list distinct from an empty one. A null
            // list writes only 0.
            parcel.writeInt(1);
            parcel.writeInt(recommendedUsers.size());
            Iterator itr = recommendedUsers.iterator();
            while (itr.hasNext()) {
                // writeParcelable stores each item's class name before its data, which lets
                // readParcelable rebuild the item.
                parcel.writeParcelable((Parcelable) itr.next(), flags);
            }
        } else {
            parcel.writeInt(0);
        }
        List<UserInfo> users = this.users;
        // The second list uses the same flag, size and items layout, right after the first list.
        if (users != null) {
            parcel.writeInt(1);
            parcel.writeInt(users.size());
            Iterator itr = users.iterator();
            while (itr.hasNext()) {
                parcel.writeParcelable((Parcelable) itr.next(), flags);
            }
        } else {
            parcel.writeInt(0);
        }
        // Page and limit come last, after both lists.
        parcel.writeInt(this.page);
        parcel.writeInt(this.limit);
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            ArrayList list = null;
            // This value is the presence flag written first. The count is only the next read.
            int size = in.readInt();
            ArrayList list2 = null;
            if (size != 0) {
                int size2 = in.readInt();
                list = new ArrayList(size2);
                while (size2 != 0) {
                    // The items' classes are looked up with MatchLikeResp's class loader, and
                    // items are added as returned.
                    list.add(in.readParcelable(MatchLikeResp.class.getClassLoader()));
                    --size2;
                }
            }
            // With a zero flag the second list stays null and no count is read.
            if (in.readInt() != 0) {
                int size3 = in.readInt();
                list2 = new ArrayList(size3);
                while (size3 != 0) {
                    list2.add(in.readParcelable(MatchLikeResp.class.getClassLoader()));
                    --size3;
                }
            }
            // Arguments are evaluated left to right, so page is read before limit, matching the
            // write order.
            return new MatchLikeResp(list, list2, in.readInt(), in.readInt());
        }

        @Override
        public Object[] newArray(int size) {
            return new MatchLikeResp[size];
        }
    }
}
