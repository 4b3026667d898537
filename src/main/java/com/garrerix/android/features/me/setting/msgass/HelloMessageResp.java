/*
 * Wraps the list that Gson reads from the JSON key item_list and carries it through an Android
 * Parcel. Because the list may be null, the parcel format first records whether a list exists,
 * then its size, then each HelloMessageModel in turn. createFromParcel reads back the same
 * sequence.
 */
package com.garrerix.android.features.me.setting.msgass;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HelloMessageResp implements Parcelable {
  @SerializedName("item_list")
  public final List<HelloMessageModel> itemList;

  /**
   * Leaves itemList null. Code that builds an instance this way, or JSON without item_list,
   * therefore yields a null list.
   */
  public HelloMessageResp() {
    this(null);
  }

  public HelloMessageResp(List<HelloMessageModel> itemList) {
    this.itemList = itemList;
  }

  @Override public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof HelloMessageResp)) return false;
    HelloMessageResp that = (HelloMessageResp) other;
    return Intrinsics.areEqual(itemList, that.itemList);
  }

  @Override public String toString() {
    StringBuilder sb = new StringBuilder("HelloMessageResp(list=");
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
    List<HelloMessageModel> list = itemList;
    // A list of two writes 1, then 2, then each model's ten fields. An empty list writes 1 and 0
    // and nothing more, so it reads back as an empty list rather than null.
    if (list != null) {
      // presence flag, then size, then each element
      dest.writeInt(1);
      dest.writeInt(list.size());
      Iterator<HelloMessageModel> iterator = list.iterator();
      while (iterator.hasNext()) {
        iterator.next().writeToParcel(dest, 0);
      }
    } else {
      dest.writeInt(0);
    }
  }

  public static final Creator<HelloMessageResp> CREATOR = new ParcelFactory();

  public static final class ParcelFactory implements Creator<HelloMessageResp> {
    @Override
    public HelloMessageResp createFromParcel(Parcel in) {
      Intrinsics.checkNotNullParameter(in, "in");
      ArrayList<HelloMessageModel> list;
      // A flag of 0 restores null. Otherwise count models follow, and each is decoded by
      // HelloMessageModel's factory, which must consume exactly what its writeToParcel wrote.
      if (in.readInt() != 0) {
        int count = in.readInt();
        list = new ArrayList<>(count);
        for (; count != 0; count--) {
          list.add(HelloMessageModel.CREATOR.createFromParcel(in));
        }
      } else {
        list = null;
      }
      return new HelloMessageResp(list);
    }

    @Override
    public HelloMessageResp[] newArray(int size) {
      return new HelloMessageResp[size];
    }
  }
}
