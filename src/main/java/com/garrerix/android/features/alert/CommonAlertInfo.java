/*
 * Carries four nullable strings and one int as an immutable Parcelable. The strings are written
 * first and the int last, with writeInt and readInt, and the creator reads them back in that
 * order. equals and hashCode compare the int by value alongside the strings.
 */
package com.garrerix.android.features.alert;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class CommonAlertInfo implements Parcelable {
    public final String imageUrl;
    public final String descTextHtml;
    public final String bottomBtnText;
    public final String jumpRouterInfo;
    public final int imageResId;

    public CommonAlertInfo(String imageUrl, String descTextHtml,
                           String bottomBtnText, String jumpRouterInfo, int imageResId) {
        this.imageUrl = imageUrl;
        this.descTextHtml = descTextHtml;
        this.bottomBtnText = bottomBtnText;
        this.jumpRouterInfo = jumpRouterInfo;
        this.imageResId = imageResId;
    }

    /**
     * The default instance has an empty description string rather than null, so it does not equal
     * one built with all-null strings. The int defaults to 0.
     */
    public CommonAlertInfo() {
        this(null, "", null, null, 0);
    }

    public static final Creator<CommonAlertInfo> CREATOR = new CommonAlertInfo.CommonAlertInfoCreator();

    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CommonAlertInfo)) {
            return false;
        }
        CommonAlertInfo info = (CommonAlertInfo) o;
        return Objects.equals(imageUrl, info.imageUrl)
                && Objects.equals(descTextHtml, info.descTextHtml)
                && Objects.equals(bottomBtnText, info.bottomBtnText)
                && Objects.equals(jumpRouterInfo, info.jumpRouterInfo)
                && imageResId == info.imageResId;
    }

    @Override
    public int hashCode() {
        int result = imageUrl != null ? imageUrl.hashCode() : 0;
        result = result * 31 + (descTextHtml != null ? descTextHtml.hashCode() : 0);
        result = result * 31 + (bottomBtnText != null ? bottomBtnText.hashCode() : 0);
        result = result * 31 + (jumpRouterInfo != null ? jumpRouterInfo.hashCode() : 0);
        // The int is added directly, so with every string null and imageResId 5 the hash is 0 * 31
        // + 5 = 5.
        result = result * 31 + imageResId;
        return result;
    }

    @Override
    public String toString() {
        return "CommonAlertInfo(imageUrl=" + imageUrl
                + ", descTextHtml=" + descTextHtml
                + ", bottomBtnText=" + bottomBtnText
                + ", jumpRouterInfo=" + jumpRouterInfo
                + ", imageResId=" + imageResId + ")";
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Writes four strings, then the int, and CommonAlertInfoCreator reads them in exactly this
        // order.
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.descTextHtml);
        parcel.writeString(this.bottomBtnText);
        parcel.writeString(this.jumpRouterInfo);
        parcel.writeInt(this.imageResId);

    }

    public static final class CommonAlertInfoCreator implements Creator<CommonAlertInfo> {
        public CommonAlertInfo createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so the fifth read, readInt, consumes the int
            // that writeToParcel wrote last.
            return new CommonAlertInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt()
            );
        }

        public CommonAlertInfo[] newArray(int i) {
            return new CommonAlertInfo[i];
        }
    }
}
