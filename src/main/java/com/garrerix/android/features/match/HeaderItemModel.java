/*
 * Immutable record of a header entry holding image URLs, titles, text colors, a routing string, a
 * serial string and an optional nested FloatViewModel popover, all filled by Gson from the
 * annotated keys. It travels through a Parcel field by field. The popover is preceded by a 1 or 0
 * presence flag and written by FloatViewModel itself. Creator must read every value back in the
 * same order, and equals and hashCode compare all ten fields.
 */
package com.garrerix.android.features.match;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * 匹配页面头部条目的数据
 * @FileName: HeaderItemModel
 */
public final class HeaderItemModel implements Parcelable {
    @SerializedName("id")
    public final int id;
    @SerializedName("background_image_url")
    public final String backgroundImageUrl;
    @SerializedName("front_image_url")
    public final String frontImageUrl;
    @SerializedName("title")
    public final String title;
    @SerializedName("sub_title")
    public final String subTitle;
    /**
     * May be null; writeToParcel then writes only the 0 flag and the reader restores null.
     */
    @SerializedName("popover")
    public final FloatViewModel popover;//悬浮提示框的内容
    @SerializedName("jump_router_info")
    public final String jumpRouterInfo;

    @SerializedName("title_text_color")
    public final String titleTextColor;

    @SerializedName("sub_title_text_color")
    public final String subTitleTextColor;

    /**
     * Written last, after the popover block, so it must also be read last.
     */
    @SerializedName("sn")
    public final String serialNumber;

    public static final Parcelable.Creator<HeaderItemModel> CREATOR = new HeaderItemModel.Creator();

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("HeaderItemModel(id=");
        builder.append(this.id);
        builder.append(", backgroundImageUrl=");
        builder.append(this.backgroundImageUrl);
        builder.append(", frontImageUrl=");
        builder.append(this.frontImageUrl);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", subTitle=");
        builder.append(this.subTitle);
        builder.append(", jumpRouterInfo=");
        builder.append(this.jumpRouterInfo);
        builder.append(", titleTextColor=");
        builder.append(this.titleTextColor);
        builder.append(", subTitleTextColor=");
        builder.append(this.subTitleTextColor);
        // The popover is labelled floatView here and printed after the color fields, not in
        // declaration order.
        builder.append(", floatView=");
        builder.append(this.popover);
        builder.append(", sn=");
        builder.append(this.serialNumber);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // The id enters as its int value, and each further field multiplies the running sum by 31.
        // With id 2 and every other field null the result is 2 times 31 to the ninth power, which
        // exceeds the int range and wraps around as int arithmetic does.
        int result = this.id * 31;
        String value = this.backgroundImageUrl;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.frontImageUrl;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.title;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.subTitle;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.jumpRouterInfo;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.titleTextColor;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.subTitleTextColor;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        FloatViewModel popoverValue = this.popover;
        result = (result + (popoverValue != null ? popoverValue.hashCode() : 0)) * 31;
        value = this.serialNumber;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof HeaderItemModel) {
                HeaderItemModel other = (HeaderItemModel) o;
                // The popover is compared through Intrinsics.areEqual, which calls
                // FloatViewModel.equals, so its field values decide and not its identity.
                if (this.id == other.id && Intrinsics.areEqual(this.backgroundImageUrl, other.backgroundImageUrl) && Intrinsics.areEqual(this.frontImageUrl, other.frontImageUrl) && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.subTitle, other.subTitle) && Intrinsics.areEqual(this.jumpRouterInfo, other.jumpRouterInfo) && Intrinsics.areEqual(this.titleTextColor, other.titleTextColor) && Intrinsics.areEqual(this.subTitleTextColor, other.subTitleTextColor) && Intrinsics.areEqual(this.popover, other.popover) && Intrinsics.areEqual(this.serialNumber, other.serialNumber)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.id);
        parcel.writeString(this.backgroundImageUrl);
        parcel.writeString(this.frontImageUrl);
        parcel.writeString(this.title);
        parcel.writeString(this.subTitle);
        parcel.writeString(this.jumpRouterInfo);
        parcel.writeString(this.titleTextColor);
        parcel.writeString(this.subTitleTextColor);
        FloatViewModel popoverValue = this.popover;
        // The presence flag lets the reader tell a missing popover apart from one whose fields are
        // empty.
        if (popoverValue != null) {
            parcel.writeInt(1);
            popoverValue.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

        parcel.writeString(this.serialNumber);
    }

    public HeaderItemModel(int id, String backgroundImageUrl, String frontImageUrl, String title, String subTitle, String jumpRouterInfo, String titleTextColor, String subTitleTextColor, FloatViewModel popover, String serialNumber) {
        this.id = id;
        this.backgroundImageUrl = backgroundImageUrl;
        this.frontImageUrl = frontImageUrl;
        this.title = title;
        this.subTitle = subTitle;
        this.jumpRouterInfo = jumpRouterInfo;
        this.titleTextColor = titleTextColor;
        this.subTitleTextColor = subTitleTextColor;
        this.popover = popover;
        this.serialNumber = serialNumber;
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the flag is read between subTitleTextColor
            // and serialNumber, just where it was written. When the flag is non-zero, the
            // popover's two strings are consumed before serialNumber is read.
            return new HeaderItemModel(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() != 0 ? FloatViewModel.CREATOR.createFromParcel(in) : null, in.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new HeaderItemModel[size];
        }
    }
}
