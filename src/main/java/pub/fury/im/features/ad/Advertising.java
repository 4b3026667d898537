/*
 * Value object for one advertisement, filled by Gson from the JSON keys in its SerializedName
 * annotations and passed between components as a Parcelable. equals, hashCode and toString all
 * cover the six fields. writeToParcel stores four strings, then each Integer as a presence flag
 * followed by its value when present. CREATOR reads the same sequence back in the same order.
 */
package pub.fury.im.features.ad;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Advertising implements Parcelable {

  @SerializedName("sn") public final String serialNumber;
  @SerializedName("image_url") public final String adImageUrl;
  @SerializedName("click_url") public final String clickUrl;
  @SerializedName("type") public final String type;
  @SerializedName("image_height") public final Integer imageHeight;
  @SerializedName("image_width") public final Integer imageWidth;

  /**
   * When Gson builds through this constructor, a missing image_height or image_width stays 0,
   * while missing strings stay null.
   */
  public Advertising() {
    this(null, null, null, null, 0, 0);
  }

  public Advertising(String serialNumber, String adImageUrl, String clickUrl, String type,
      Integer imageHeight, Integer imageWidth) {
    super();
    this.serialNumber = serialNumber;
    this.adImageUrl = adImageUrl;
    this.clickUrl = clickUrl;
    this.type = type;
    this.imageHeight = imageHeight;
    this.imageWidth = imageWidth;
  }

  @Override public int describeContents() {
    // Zero means the parcel carries no file descriptors.
    return 0;
  }

  /**
   * Intrinsics.areEqual compares nulls safely; for the sizes, a width of 0 and a null width count
   * as different.
   */
  @Override public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof Advertising)) return false;
    Advertising advertising = ((Advertising) other);
    return Intrinsics.areEqual(serialNumber, advertising.serialNumber)
        && Intrinsics.areEqual(adImageUrl, advertising.adImageUrl)
        && Intrinsics.areEqual(clickUrl, advertising.clickUrl)
        && Intrinsics.areEqual(type, advertising.type)
        && Intrinsics.areEqual(imageHeight, advertising.imageHeight)
        && Intrinsics.areEqual(imageWidth, advertising.imageWidth);
  }

  @Override public int hashCode() {
    // Folds each field's hash with 31, using 0 for null; with only imageWidth set to 5, the result
    // is 5.
    return (((((serialNumber != null ? serialNumber.hashCode() : 0) * 31
        + (adImageUrl != null ? adImageUrl.hashCode() : 0)) * 31
        + (clickUrl != null ? clickUrl.hashCode() : 0)) * 31 + (type != null ? type.hashCode()
        : 0)) * 31 + (imageHeight != null ? imageHeight.hashCode() : 0)) * 31 + (imageWidth
        != null ? imageWidth.hashCode() : 0);
  }

  @Override public String toString() {
    // The serial number is labelled sn, the JSON key, unlike the other fields.
    return "Advertising(sn=" + serialNumber + ", adImageUrl=" + adImageUrl + ", clickUrl="
        + clickUrl + ", type=" + type + ", imageHeight=" + imageHeight + ", imageWidth="
        + imageWidth + ")";
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(serialNumber);
    parcel.writeString(adImageUrl);
    parcel.writeString(clickUrl);
    parcel.writeString(type);
    Integer imageHeight = this.imageHeight;
    // Example: height 120 and width null write the ints 1, 120, 0 after the strings.
    if (imageHeight != null) {
      parcel.writeInt(1);
      parcel.writeInt(imageHeight);
    } else {
      parcel.writeInt(0);
    }
    Integer imageWidth = this.imageWidth;
    if (imageWidth != null) {
      parcel.writeInt(1);
      parcel.writeInt(imageWidth);
    } else {
      parcel.writeInt(0);
    }
  }

  public static final class AdvertisingCreator implements Parcelable.Creator {

    @Override public Object createFromParcel(Parcel in) {
      Advertising advertising;
      // Java evaluates arguments left to right, so each flag is read before its value, matching
      // the write order.
      advertising = new Advertising(
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null,
          in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null
      );
      return advertising;
    }

    @Override public Object[] newArray(int size) {
      // Creates a typed, empty array of the requested size for Parcel's array reading.
      return new Advertising[size];
    }
  }

  /**
   * Android finds this public static field by reflection when unparceling, so its name must stay
   * CREATOR.
   */
  public static final Parcelable.Creator<Advertising> CREATOR = new AdvertisingCreator();

}
