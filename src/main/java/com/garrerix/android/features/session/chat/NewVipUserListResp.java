/*
 * A Gson-mapped, Parcelable response holding a user list, a say-hi flag and a countdown, read from
 * the JSON keys user_list, allow_say_hi and count_down_time. writeToParcel and
 * Creator.createFromParcel share one layout. It starts with a presence int for the list: 1, then
 * the size and each user, or 0 for null. The boolean follows as 0 or 1, then the countdown.
 * equals, hashCode and toString cover the same three fields.
 */
package com.garrerix.android.features.session.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pub.fury.im.features.user.UserInfo;

public final class NewVipUserListResp implements Parcelable {
   @SerializedName("user_list")
   public final List<UserInfo> vipList;
   @SerializedName("allow_say_hi")
   public final boolean allowSayHi;
   @SerializedName("count_down_time")
   public final int countDownTime;
   public static final Parcelable.Creator<NewVipUserListResp> CREATOR = new Creator();

   public NewVipUserListResp(List<UserInfo> vipList, boolean allowSayHi, int countDownTime) {
      this.vipList = vipList;
      this.allowSayHi = allowSayHi;
      this.countDownTime = countDownTime;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      List<UserInfo> list = this.vipList;
      // A null list is written as a single 0, so the reader restores null instead of an empty
      // list. An empty list writes 1 and then size 0.
      if (list != null) {
         parcel.writeInt(1);
         parcel.writeInt(list.size());
         Iterator iterator = list.iterator();

         while(iterator.hasNext()) {
            UserInfo user = (UserInfo)iterator.next();
            // writeParcelable stores each user's class name ahead of its data, which
            // createFromParcel needs to rebuild it.
            parcel.writeParcelable(user, flags);
         }
      } else {
         parcel.writeInt(0);
      }

      parcel.writeInt(this.allowSayHi ? 1 : 0);
      parcel.writeInt(this.countDownTime);
   }

   public int describeContents() {
      return 0;
   }

   public boolean equals(Object other) {
      boolean matched = true;
      boolean result = false;
      if (this == other) {
         return true;
      } else if (!(other instanceof NewVipUserListResp)) {
         return false;
      } else {
         NewVipUserListResp resp = (NewVipUserListResp)other;
         boolean same;
         // areEqual treats two null lists as equal and a null list as unequal to any non-null one.
         if (Intrinsics.areEqual(this.vipList, resp.vipList) && this.allowSayHi == resp.allowSayHi && this.countDownTime == resp.countDownTime) {
            same = matched;
         } else {
            same = false;
         }

         if (same) {
            result = true;
         }

         return result;
      }
   }

   public int hashCode() {
      List<UserInfo> list = this.vipList;
      // A null list contributes 0. For example, a null list, true and a countdown of 30 give (0 +
      // 1) * 31 + 30 = 61.
      int result = (list != null ? list.hashCode() : 0) * 31;
      boolean sayHi = this.allowSayHi;
      int sayHiHash = sayHi ? 1 : 0;
      if (sayHi) {
         sayHiHash = 1;
      }

      return (result + sayHiHash) * 31 + this.countDownTime;
   }

   public String toString() {
      // The flag is printed under the label canSayHi, not allowSayHi.
      return "NewVipUserListResp(vipList=" + this.vipList + ", canSayHi=" + this.allowSayHi + ", countDownTime=" + this.countDownTime + ")";
   }

   public static final class Creator implements android.os.Parcelable.Creator {
      public NewVipUserListResp createFromParcel(Parcel in) {
         Intrinsics.checkNotNullParameter(in, "in");
         ArrayList<UserInfo> users;
         // Any nonzero presence flag means a size and that many users follow.
         if (in.readInt() != 0) {
            int size = in.readInt();
            ArrayList<UserInfo> list = new ArrayList<UserInfo>(size);

            // Reads exactly size users, so size 0 yields an empty list rather than null.
            while(size != 0) {
               // Uses this class's loader to find the user class named in the parcel.
               list.add((UserInfo)in.readParcelable(NewVipUserListResp.class.getClassLoader()));
               --size;
            }

            users = list;
         } else {
            users = null;
         }

         boolean sayHi;
         if (in.readInt() != 0) {
            sayHi = true;
         } else {
            sayHi = false;
         }

         // The countdown is read last, matching its position in writeToParcel.
         return new NewVipUserListResp(users, sayHi, in.readInt());
      }

      public NewVipUserListResp[] newArray(int size) {
         return new NewVipUserListResp[size];
      }
   }
}
