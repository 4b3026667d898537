/*
 * Holds four strings from a Gson response as an immutable Parcelable: an image URL, HTML content,
 * a positive-button label and router jump info. The no-arg constructor sets all four to "", and
 * the four-arg constructor rejects null through Intrinsics checks. Gson fills fields by
 * reflection, which bypasses those checks, and hashCode still guards each field against null. The
 * parcel order is imageUrl, contentHtml, posBtnText, jumpRouterInfo, and the creator reads the
 * strings back in that order into the matching constructor parameters.
 */
package com.garrerix.android.features.me;

import android.os.Parcel;
import android.os.Parcelable;

import chat.util.ops.MessageUtils;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class NotReadyReasonResp implements Parcelable {
    public static final Parcelable.Creator<NotReadyReasonResp> CREATOR = new NotReadyReasonRespCreator();
    @SerializedName("content_html")
    public final String contentHtml;
    @SerializedName("image_url")
    public final String imageUrl;
    @SerializedName("jump_router_info")
    public final String jumpRouterInfo;
    @SerializedName("pos_btn_text")
    public final String posBtnText;

    public static final class NotReadyReasonRespCreator implements Parcelable.Creator {
        @Override
        public Object[] newArray(int size) {
            return new NotReadyReasonResp[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // A string written as null comes back as null, and the constructor's null check then
            // throws.
            return new NotReadyReasonResp(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NotReadyReasonResp) {
                NotReadyReasonResp notReadyReasonResp = (NotReadyReasonResp) obj;
                if (Intrinsics.areEqual(this.imageUrl, notReadyReasonResp.imageUrl) && Intrinsics.areEqual(this.contentHtml, notReadyReasonResp.contentHtml) && Intrinsics.areEqual(this.posBtnText, notReadyReasonResp.posBtnText) && Intrinsics.areEqual(this.jumpRouterInfo, notReadyReasonResp.jumpRouterInfo)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public NotReadyReasonResp() {
        // All four fields start empty rather than null, which satisfies the four-arg constructor's
        // checks.
        this("", "", "", "");
    }

    /**
     * The parameter order is the order the creator reads from the parcel.
     */
    public NotReadyReasonResp(String imageUrl, String contentHtml, String posBtnText, String jumpRouterInfo) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(contentHtml, "contentHtml");
        Intrinsics.checkNotNullParameter(posBtnText, "posBtnText");
        Intrinsics.checkNotNullParameter(jumpRouterInfo, "jumpRouterInfo");
        this.imageUrl = imageUrl;
        this.contentHtml = contentHtml;
        this.posBtnText = posBtnText;
        this.jumpRouterInfo = jumpRouterInfo;
    }

    @Override
    public int hashCode() {
        String imageUrl = this.imageUrl;
        int jumpHash = 0;
        // Each field is folded in with a factor of 31 and null counts as 0. Four empty strings
        // hash to 0, because "".hashCode() is 0.
        int result = (imageUrl != null ? imageUrl.hashCode() : 0) * 31;
        String contentHtml = this.contentHtml;
        result = (result + (contentHtml != null ? contentHtml.hashCode() : 0)) * 31;
        String posBtnText = this.posBtnText;
        result = (result + (posBtnText != null ? posBtnText.hashCode() : 0)) * 31;
        String jumpRouterInfo = this.jumpRouterInfo;
        if (jumpRouterInfo != null) {
            jumpHash = jumpRouterInfo.hashCode();
        }
        return result + jumpHash;
    }

    @Override
    public String toString() {
        // Fields print in the order imageUrl, contentHtml, posBtnText, jumpRouterInfo.
        return MessageUtils.appendTwoStrings(MessageUtils.newBuilderFromString("NotReadyReasonResp(imageUrl=").append(this.imageUrl)
                .append(", contentHtml=").append(this.contentHtml).append(", posBtnText=").append(this.posBtnText)
                .append(", jumpRouterInfo="), this.jumpRouterInfo, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The order must match the creator's four readString calls.
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.contentHtml);
        parcel.writeString(this.posBtnText);
        parcel.writeString(this.jumpRouterInfo);
    }
}
