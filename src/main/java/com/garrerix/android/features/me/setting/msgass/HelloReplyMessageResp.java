/*
 * Follows the same shape as the greeting response, but for HelloReplyModel items. It holds the
 * item_list array from JSON, possibly null. It writes the list to a Parcel as a presence flag, a
 * count and each reply's fields, and createFromParcel reads them back in that order.
 */
package com.garrerix.android.features.me.setting.msgass;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HelloReplyMessageResp implements Parcelable {
  @SerializedName("item_list")
  public final List<HelloReplyModel> itemList;

  /**
   * A null list is a valid state here: equals, hashCode and writeToParcel all handle it without
   * dereferencing.
   */
  public HelloReplyMessageResp() {
    this(null);
  }

  public HelloReplyMessageResp(List<HelloReplyModel> itemList) {
    this.itemList = itemList;
  }

  @Override public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof HelloReplyMessageResp)) return false;
    HelloReplyMessageResp that = (HelloReplyMessageResp) other;
    return Intrinsics.areEqual(itemList, that.itemList);
  }

  @Override public String toString() {
    StringBuilder sb = new StringBuilder("HelloReplyMessageResp(list=");
    return sb.append(itemList).append(")").toString();
  }

  @Override public int hashCode() {
    return itemList != null ? itemList.hashCode() : 0;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    Intrinsics.checkNotNullParameter(dest, "parcel");
    List<HelloReplyModel> list = itemList;
    // For example, three replies write 1, then 3, then three blocks of reply fields. An empty list
    // writes 1 and 0, which stays distinct from null, written as a lone 0.
    if (list != null) {
      // presence flag, then size, then each element
      dest.writeInt(1);
      dest.writeInt(list.size());
      Iterator<HelloReplyModel> iterator = list.iterator();
      while (iterator.hasNext()) {
        iterator.next().writeToParcel(dest, 0);
      }
    } else {
      dest.writeInt(0);
    }
  }

  public static final Creator<HelloReplyMessageResp> CREATOR = new ParcelFactory();

  public static final class ParcelFactory implements Creator<HelloReplyMessageResp> {
    @Override
    public HelloReplyMessageResp createFromParcel(Parcel in) {
      Intrinsics.checkNotNullParameter(in, "in");
      ArrayList<HelloReplyModel> list;
      // Any non-zero flag means a list follows. The count both presizes the ArrayList and bounds
      // the loop. Each reply is decoded by HelloReplyModel.CREATOR at the current parcel position.
      if (in.readInt() != 0) {
        int count = in.readInt();
        list = new ArrayList<>(count);
        for (; count != 0; count--) {
          list.add(HelloReplyModel.CREATOR.createFromParcel(in));
        }
      } else {
        list = null;
      }
      return new HelloReplyMessageResp(list);
    }

    @Override
    public HelloReplyMessageResp[] newArray(int size) {
      return new HelloReplyMessageResp[size];
    }
  }
}
