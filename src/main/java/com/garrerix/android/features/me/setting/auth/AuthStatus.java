/*
 * Wraps the single boolean that Gson reads from the JSON key result, and lets it travel through an
 * Android Parcel. The value is written to the Parcel as an int and mapped back to a boolean on
 * read.
 */
package com.garrerix.android.features.me.setting.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AuthStatus implements Parcelable {
  @SerializedName("result")
  public final boolean result;

  public AuthStatus(boolean result) {
    this.result = result;
  }

  @Override public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof AuthStatus)) return false;
    AuthStatus that = (AuthStatus) other;
    return result == that.result;
  }

  @Override public String toString() {
    StringBuilder sb = new StringBuilder("AuthStatus(authResult=").append(result);
    return sb.append(")").toString();
  }

  @Override public int hashCode() {
    // Equal instances get the same hash: true gives 1 and false gives 0.
    return result?1:0;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    Intrinsics.checkNotNullParameter(dest, "parcel");
    // Writes 1 for true and 0 for false. createFromParcel treats any non-zero int as true.
    dest.writeInt(result ? 1 : 0);
  }

  public static final Creator<AuthStatus> CREATOR = new ParcelFactory();

  public static final class ParcelFactory implements Creator<AuthStatus> {
    @Override
    public AuthStatus createFromParcel(Parcel in) {
      Intrinsics.checkNotNullParameter(in, "in");
      boolean result = in.readInt() != 0;
      return new AuthStatus(result);
    }

    @Override
    public AuthStatus[] newArray(int size) {
      return new AuthStatus[size];
    }
  }
}
