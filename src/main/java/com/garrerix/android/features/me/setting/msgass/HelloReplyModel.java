/*
 * Describes one reply message as Gson reads it from JSON. It has the greeting message's fields
 * minus the time range, in a different order, with content before msgType. The audit checks
 * interpret the status code, the getters expose the content fields, and equals, hashCode and
 * toString cover all nine fields. The Parcel write and read sequences share one field order, so a
 * field added to one must be added to the other at the same position.
 */
package com.garrerix.android.features.me.setting.msgass;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class HelloReplyModel implements Parcelable {
  @SerializedName("sn")
  public final int sn;
  @SerializedName("id")
  public final int id;
  @SerializedName("content")
  public final String content;
  @SerializedName("msg_type")
  public final String msgType;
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

  /**
   * Only msgType is null-checked, and the exception names it type. content, voiceUrl and both
   * image URLs may be null.
   */
  public HelloReplyModel(int sn, int id, String content, String msgType, String voiceUrl,
      int voiceTime, String imageMiniUrl, String imageFullUrl, int auditStatus) {
    Intrinsics.checkNotNullParameter(msgType, "type");
    this.sn = sn;
    this.id = id;
    this.content = content;
    this.msgType = msgType;
    this.voiceUrl = voiceUrl;
    this.voiceTime = voiceTime;
    this.imageMiniUrl = imageMiniUrl;
    this.imageFullUrl = imageFullUrl;
    this.auditStatus = auditStatus;
  }

  /**
   * All nine fields take part. Intrinsics.areEqual counts two nulls as equal and otherwise calls
   * equals.
   */
  @Override public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof HelloReplyModel)) return false;
    HelloReplyModel that = (HelloReplyModel) other;
    return sn == that.sn
        && id == that.id
        && Intrinsics.areEqual(content, that.content)
        && Intrinsics.areEqual(msgType, that.msgType)
        && Intrinsics.areEqual(voiceUrl, that.voiceUrl)
        && voiceTime == that.voiceTime
        && Intrinsics.areEqual(imageMiniUrl, that.imageMiniUrl)
        && Intrinsics.areEqual(imageFullUrl, that.imageFullUrl)
        && auditStatus == that.auditStatus;
  }

  /**
   * 0 means pending, 1 passed and -1 rejected. A code such as 2 leaves all three checks false.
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

  // the reply list (ReplyListController) reads the fields through getters
  public final String getContent() { return content; }
  public final String getMsgType() { return msgType; }
  public final String getVoiceUrl() { return voiceUrl; }
  public final int getVoiceTime() { return voiceTime; }
  public final String getImageMiniUrl() { return imageMiniUrl; }
  public final String getImageFullUrl() { return imageFullUrl; }

  /**
   * Follows the same field list as equals, with factor 31 and nulls counting as 0. With sn 0, id
   * 1, content "a" and the rest null or 0, the value goes 0, then 1, then 31 + 97 = 128. It is
   * then multiplied by 31 once for each of the six remaining fields.
   */
  @Override public int hashCode() {
    int result = sn;
    result = 31 * result + id;
    result = 31 * result + (content != null ? content.hashCode() : 0);
    result = 31 * result + (msgType != null ? msgType.hashCode() : 0);
    result = 31 * result + (voiceUrl != null ? voiceUrl.hashCode() : 0);
    result = 31 * result + voiceTime;
    result = 31 * result + (imageMiniUrl != null ? imageMiniUrl.hashCode() : 0);
    result = 31 * result + (imageFullUrl != null ? imageFullUrl.hashCode() : 0);
    result = 31 * result + auditStatus;
    return result;
  }

  /**
   * The labels type, voiceTimeLength, imageUrlMiniUrl and imageUrlFullUrl differ from the field
   * names.
   */
  @Override public String toString() {
    StringBuilder sb = new StringBuilder("HelloReplyModel(sn=").append(sn);
    sb.append(", id=").append(id);
    sb.append(", content=").append(content);
    sb.append(", type=").append(msgType);
    sb.append(", voiceUrl=").append(voiceUrl);
    sb.append(", voiceTimeLength=").append(voiceTime);
    sb.append(", imageUrlMiniUrl=").append(imageMiniUrl);
    sb.append(", imageUrlFullUrl=").append(imageFullUrl);
    return sb.append(", auditStatus=").append(auditStatus).append(")").toString();
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Writes the fields in this order: sn, id, content, msgType, voiceUrl, voiceTime, imageMiniUrl,
   * imageFullUrl, auditStatus. This differs from HelloMessageModel's order, so the two parcel
   * formats are not interchangeable.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    Intrinsics.checkNotNullParameter(dest, "parcel");
    dest.writeInt(sn);
    dest.writeInt(id);
    dest.writeString(content);
    dest.writeString(msgType);
    dest.writeString(voiceUrl);
    dest.writeInt(voiceTime);
    dest.writeString(imageMiniUrl);
    dest.writeString(imageFullUrl);
    dest.writeInt(auditStatus);
  }

  public static final Creator<HelloReplyModel> CREATOR = new ParcelFactory();

  public static final class ParcelFactory implements Creator<HelloReplyModel> {
    @Override
    public HelloReplyModel createFromParcel(Parcel in) {
      // Reads the fields in the write order. A null msgType read back here makes the constructor
      // throw.
      Intrinsics.checkNotNullParameter(in, "in");
      int sn = in.readInt();
      int id = in.readInt();
      String content = in.readString();
      String type = in.readString();
      String voiceUrl = in.readString();
      int voiceTimeLength = in.readInt();
      String imageUrlMini = in.readString();
      String imageUrlFull = in.readString();
      int auditStatus = in.readInt();
      return new HelloReplyModel(sn, id, content, type, voiceUrl, voiceTimeLength, imageUrlMini,
          imageUrlFull, auditStatus);
    }

    @Override
    public HelloReplyModel[] newArray(int size) {
      return new HelloReplyModel[size];
    }
  }
}
