/*
 * Holds a list of UserInfoRich that Gson reads from user_list, and carries it through a Parcel as
 * a presence flag, the count, then each element via writeParcelable. Creator mirrors that layout
 * and reads the elements back with readParcelable.
 */
package com.garrerix.android.features.match;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pub.fury.im.features.user.UserInfoRich;

/**
 * 真人匹配返回信息
 */
public final class HumanMatchResp implements Parcelable {
    @SerializedName("user_list")
    public final List<UserInfoRich> userList;

    public static final Parcelable.Creator<HumanMatchResp> CREATOR = new Creator();

    public HumanMatchResp() {
        this.userList = null;
    }

    @Override
    public String toString() {
        // The label says list, although the field is userList.
        StringBuilder builder = new StringBuilder("HumanMatchResp(list=");
        builder.append(this.userList);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        List<UserInfoRich> value = this.userList;
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof HumanMatchResp) {
                HumanMatchResp other = (HumanMatchResp) o;
                if (Intrinsics.areEqual(this.userList, other.userList)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        List<UserInfoRich> value = this.userList;
        if (value != null) {
            // 标记非空，再写入数量和各元素
            parcel.writeInt(1);
            parcel.writeInt(value.size());
            Iterator<UserInfoRich> iterator = value.iterator();

            while (iterator.hasNext()) {
                UserInfoRich user = iterator.next();
                // writeParcelable records the element's class name before its data, which lets
                // readParcelable below find the matching creator.
                parcel.writeParcelable(user, flags);
            }
        } else {
            parcel.writeInt(0);
        }
    }

    public HumanMatchResp(List<UserInfoRich> userList) {
        this.userList = userList;
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            ArrayList<UserInfoRich> list;
            if (in.readInt() != 0) {
                int count = in.readInt();
                // Reserves capacity for count entries; a count of 0 yields an empty list, distinct
                // from the null case below.
                list = new ArrayList<>(count);

                while (count != 0) {
                    // The class loader of HumanMatchResp resolves the recorded class, and the
                    // result is cast to UserInfoRich.
                    list.add((UserInfoRich) in.readParcelable(HumanMatchResp.class.getClassLoader()));
                    --count;
                }
            } else {
                list = null;
            }

            return new HumanMatchResp(list);
        }

        @Override
        public Object[] newArray(int size) {
            return new HumanMatchResp[size];
        }
    }
}
