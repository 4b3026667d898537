/*
 * Value object for one way to earn experience. Gson fills its five strings from the JSON keys in
 * the annotations, and it is Parcelable so it can be written to a Parcel. writeToParcel and the
 * nested creator must write and read the strings in the same order. equals and hashCode cover all
 * five fields, with nulls allowed.
 */
package com.garrerix.android.features.me.level;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Method that tells the user how to get more experience point to lift their level
 */
public final class ExperienceGetMethod implements Parcelable {

  /**
   * Android looks up this static CREATOR field to rebuild instances from a Parcel, and
   * LevelPageModal also calls it directly for each list element.
   */
  public static final Parcelable.Creator<ExperienceGetMethod> CREATOR = new ExperienceGetMethodCreator();

  @SerializedName("icon_url")
  public final String iconUrl;

  @SerializedName("title")
  public final String title;

  @SerializedName("sub_title")
  public final String subTitle;

  @SerializedName("btn_text")
  public final String btnText;

  /**
   * The JSON key "router" fills btnPath.
   */
  @SerializedName("router")
  public final String btnPath;

  public ExperienceGetMethod(String iconUrl, String title, String subTitle, String btnText, String btnPath) {
    this.iconUrl = iconUrl;
    this.title = title;
    this.subTitle = subTitle;
    this.btnText = btnText;
    this.btnPath = btnPath;
  }

  public ExperienceGetMethod() {
      // Defaults: the icon URL and title are empty strings, and the other three fields are null.
      this("",  "", null, null, null);
  }

  @Override
  public boolean equals(Object obj) {
    // The same reference is equal at once, and any other type or null is unequal. Otherwise all
    // five fields must match, with two nulls counting as equal.
    if (this != obj) {
      if (obj instanceof ExperienceGetMethod) {
        ExperienceGetMethod experienceGetMethod = (ExperienceGetMethod) obj;
        if (!Intrinsics.areEqual(this.iconUrl, experienceGetMethod.iconUrl) || !Intrinsics.areEqual(this.title, experienceGetMethod.title) || !Intrinsics.areEqual(this.subTitle, experienceGetMethod.subTitle) || !Intrinsics.areEqual(this.btnText, experienceGetMethod.btnText) || !Intrinsics.areEqual(this.btnPath, experienceGetMethod.btnPath)) {
          return false;
        }
      } else {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    String str = this.iconUrl;
    int i = 0;
    // A 31-multiplier hash that counts null as 0. With every field null the result is 0, and with
    // only btnPath set it equals btnPath.hashCode().
    int hashCode = (str != null ? str.hashCode() : 0) * 31;
    String str2 = this.title;
    int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
    String str3 = this.subTitle;
    int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
    String str4 = this.btnText;
    int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
    String str5 = this.btnPath;
    if (str5 != null) {
      i = str5.hashCode();
    }
    return hashCode4 + i;
  }

  @Override
  public String toString() {
    StringBuilder s = new StringBuilder("ExperienceGetMethod(iconUrl=").append(this.iconUrl).append(", title=").append(this.title).append(", subTitle=").append(this.subTitle).append(", btnText=").append(this.btnText).append(", btnPath=");
    s.append(this.btnPath);
    s.append(")");
    return s.toString();
  }

  @Override // android.os.Parcelable
  public int describeContents() {
    return 0;
  }

  @Override // android.os.Parcelable
  public void writeToParcel(Parcel parcel, int i) {
    // The order iconUrl, title, subTitle, btnText, btnPath is the contract with createFromParcel;
    // changing one side alone shifts every field read back.
    parcel.writeString(this.iconUrl);
    parcel.writeString(this.title);
    parcel.writeString(this.subTitle);
    parcel.writeString(this.btnText);
    parcel.writeString(this.btnPath);
  }

  public static final class ExperienceGetMethodCreator implements Parcelable.Creator<ExperienceGetMethod> {
    @Override // android.os.Parcelable.Creator
    public ExperienceGetMethod createFromParcel(Parcel parcel) {
      // Java evaluates arguments left to right, so the five readString calls fill the constructor
      // parameters in the order they were written.
      return new ExperienceGetMethod(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }
  
    @Override // android.os.Parcelable.Creator
    public ExperienceGetMethod[] newArray(int i) {
      return new ExperienceGetMethod[i];
    }
  }
}
