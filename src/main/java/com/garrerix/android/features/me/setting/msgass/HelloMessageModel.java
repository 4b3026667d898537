/*
 * Describes one greeting message as Gson reads it from JSON: two int keys (sn and id), a time
 * range, optional text, voice and image content, a message type and an audit status. The three
 * audit checks interpret the status code, and the aliases below them give the same answers under
 * other names. writeToParcel and ParcelFactory.createFromParcel must list the ten fields in the
 * same order, or every later field reads the wrong slot.
 */
package com.garrerix.android.features.me.setting.msgass;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class HelloMessageModel implements Parcelable {
  @SerializedName("sn")
  public final int sn;
  @SerializedName("id")
  public final int id;
  @SerializedName("time_range")
  public final String timeRange;
  @SerializedName("content")
  public final String content;
  @SerializedName("voice_url")
  public final String voiceUrl;
  @SerializedName("voice_time")
  public final int voiceTime;
  @SerializedName("image_mini_url")
  public final String imageMiniUrl;
  @SerializedName("image_full_url")
  public final String imageFullUrl;
  @SerializedName("audit_status")
  public final int auditStatus;
  @SerializedName("msg_type")
  public final String msgType;

  /**
   * Only timeRange and msgType are null-checked, and the exceptions name them timeTitle and type.
   * content, voiceUrl and both image URLs may be null, so readers must allow for a message that
   * has only some of them.
   */
  public HelloMessageModel(int sn, int id, String timeRange, String content, String voiceUrl,
      int voiceTime, String imageMiniUrl, String imageFullUrl, int auditStatus, String msgType) {
    Intrinsics.checkNotNullParameter(timeRange, "timeTitle");
    Intrinsics.checkNotNullParameter(msgType, "type");
    this.sn = sn;
    this.id = id;
    this.timeRange = timeRange;
    this.content = content;
    this.voiceUrl = voiceUrl;
    this.voiceTime = voiceTime;
    this.imageMiniUrl = imageMiniUrl;
    this.imageFullUrl = imageFullUrl;
    this.auditStatus = auditStatus;
    this.msgType = msgType;
  }

  /**
   * Compares all ten fields. Intrinsics.areEqual counts two nulls as equal, which matches the
   * null-as-0 rule in hashCode.
   */
  @Override public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof HelloMessageModel)) return false;
    HelloMessageModel that = (HelloMessageModel) other;
    return sn == that.sn
        && id == that.id
        && Intrinsics.areEqual(timeRange, that.timeRange)
        && Intrinsics.areEqual(content, that.content)
        && Intrinsics.areEqual(voiceUrl, that.voiceUrl)
        && voiceTime == that.voiceTime
        && Intrinsics.areEqual(imageMiniUrl, that.imageMiniUrl)
        && Intrinsics.areEqual(imageFullUrl, that.imageFullUrl)
        && auditStatus == that.auditStatus
        && Intrinsics.areEqual(msgType, that.msgType);
  }

  /**
   * The status codes are 0 for pending, 1 for passed and -1 for rejected. Any other code makes all
   * three checks false, so a caller that tests only two of them cannot infer the third.
   */
  public final boolean isAuditPending() {
    return auditStatus == 0;
  }

  public final boolean isAuditPassed() {
    return auditStatus == 1;
  }

  public final boolean isAuditRejected() {
    return auditStatus == -1;
  }

  // the say-hi list reads the three states under these names
  public final boolean isAuditing() { return isAuditPending(); }
  public final boolean isPassed() { return isAuditPassed(); }
  public final boolean isRejected() { return isAuditRejected(); }

  /**
   * Folds the fields in declaration order with factor 31, so the hash agrees with equals, and int
   * overflow simply wraps. With sn 1 and id 2, the value is 1 and then 31 * 1 + 2 = 33. A
   * timeRange whose hash is 5 then gives 31 * 33 + 5 = 1028, and so on for each remaining field.
   */
  @Override public int hashCode() {
    int result = sn;
    result = 31 * result + id;
    result = 31 * result + (timeRange != null ? timeRange.hashCode() : 0);
    result = 31 * result + (content != null ? content.hashCode() : 0);
    result = 31 * result + (voiceUrl != null ? voiceUrl.hashCode() : 0);
    result = 31 * result + voiceTime;
    result = 31 * result + (imageMiniUrl != null ? imageMiniUrl.hashCode() : 0);
    result = 31 * result + (imageFullUrl != null ? imageFullUrl.hashCode() : 0);
    result = 31 * result + auditStatus;
    result = 31 * result + (msgType != null ? msgType.hashCode() : 0);
    return result;
  }

  /**
   * The labels timeTitle, voiceTimeLength, imageUrlMini, imageUrlFull and type differ from the
   * field names, so search logs by these labels.
   */
  @Override public String toString() {
    StringBuilder sb = new StringBuilder("HelloMessageModel(sn=").append(sn);
    sb.append(", id=").append(id);
    sb.append(", timeTitle=").append(timeRange);
    sb.append(", content=").append(content);
    sb.append(", voiceUrl=").append(voiceUrl);
    sb.append(", voiceTimeLength=").append(voiceTime);
    sb.append(", imageUrlMini=").append(imageMiniUrl);
    sb.append(", imageUrlFull=").append(imageFullUrl);
    sb.append(", auditStatus=").append(auditStatus);
    return sb.append(", type=").append(msgType).append(")").toString();
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Writes the fields in this order: sn, id, timeRange, content, voiceUrl, voiceTime,
   * imageMiniUrl, imageFullUrl, auditStatus, msgType. writeString also accepts a null string.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    Intrinsics.checkNotNullParameter(dest, "parcel");
    dest.writeInt(sn);
    dest.writeInt(id);
    dest.writeString(timeRange);
    dest.writeString(content);
    dest.writeString(voiceUrl);
    dest.writeInt(voiceTime);
    dest.writeString(imageMiniUrl);
    dest.writeString(imageFullUrl);
    dest.writeInt(auditStatus);
    dest.writeString(msgType);
  }

  public static final Creator<HelloMessageModel> CREATOR = new ParcelFactory();

  public static final class ParcelFactory implements Creator<HelloMessageModel> {
    @Override
    public HelloMessageModel createFromParcel(Parcel in) {
      Intrinsics.checkNotNullParameter(in, "in");
      int sn = in.readInt();
      int id = in.readInt();
      String timeTitle = in.readString();
      String content = in.readString();
      String voiceUrl = in.readString();
      int voiceTimeLength = in.readInt();
      String imageUrlMini = in.readString();
      String imageUrlFull = in.readString();
      int auditStatus = in.readInt();
      String type = in.readString();
      return new HelloMessageModel(sn, id, timeTitle, content, voiceUrl, voiceTimeLength,
          imageUrlMini, imageUrlFull, auditStatus, type);
    }

    @Override
    public HelloMessageModel[] newArray(int size) {
      return new HelloMessageModel[size];
    }
  }
}
