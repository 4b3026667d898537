/*
 * Holds a pair of strings, certifyId and aliUrl, that Gson fills from the JSON keys certify_id and
 * url, and carries them between Android components through a Parcel. Equality, hashing and
 * toString all cover both fields. writeToParcel and ParcelFactory must keep the same field order,
 * certifyId then aliUrl, or each string lands in the other field.
 */
package com.garrerix.android.features.me.setting.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AuthParamModel implements Parcelable {
  @SerializedName("certify_id")
  public final String certifyId;
  @SerializedName("url")
  public final String aliUrl;

  /**
   * Both arguments must be non-null, since Intrinsics.checkNotNullParameter throws otherwise. This
   * also applies when ParcelFactory rebuilds an instance from the strings it reads.
   */
  public AuthParamModel(String certifyId, String aliUrl) {
    Intrinsics.checkNotNullParameter(certifyId, "certifyId");
    Intrinsics.checkNotNullParameter(aliUrl, "aliUrl");
    this.certifyId = certifyId;
    this.aliUrl = aliUrl;
  }

  @Override public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof AuthParamModel)) return false;
    AuthParamModel that = (AuthParamModel) other;
    return Intrinsics.areEqual(certifyId, that.certifyId) && Intrinsics.areEqual(aliUrl, that.aliUrl);
  }

  @Override public String toString() {
    StringBuilder sb = new StringBuilder("AuthParamModel(certifyId=").append(certifyId);
    return sb.append(", aliUrl=").append(aliUrl).append(")").toString();
  }

  @Override public int hashCode() {
    int result = certifyId != null ? certifyId.hashCode() : 0;
    // Uses the usual 31-based mix, with null counting as 0. With certifyId "a" (hash 97) and
    // aliUrl "b" (hash 98), the result is 31 * 97 + 98 = 3105.
    return 31 * result + (aliUrl != null ? aliUrl.hashCode() : 0);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    Intrinsics.checkNotNullParameter(dest, "parcel");
    dest.writeString(certifyId);
    dest.writeString(aliUrl);
  }

  public static final Creator<AuthParamModel> CREATOR = new ParcelFactory();

  public static final class ParcelFactory implements Creator<AuthParamModel> {
    @Override
    public AuthParamModel createFromParcel(Parcel in) {
      Intrinsics.checkNotNullParameter(in, "in");
      String certifyId = in.readString();
      String aliUrl = in.readString();
      return new AuthParamModel(certifyId, aliUrl);
    }

    @Override
    public AuthParamModel[] newArray(int size) {
      return new AuthParamModel[size];
    }
  }
}
