/*
 * A pair of title and icon strings, read from JSON under the keys title and icon. It is parcelled
 * as two strings and is also nested element by element inside the two lists of PopUpParams.
 */
package com.garrerix.android.features.alert.helper;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class GradleFuncModal implements Parcelable {
    @SerializedName("title")
    public final String title;
    @SerializedName("icon")
    public final String iconUrl;
    public static final Creator<GradleFuncModal> CREATOR = new GradleFuncModal.GradleFuncModalCreator();

    /**
     * Sets both fields to null explicitly, since final fields must be assigned in every
     * constructor.
     */
    public GradleFuncModal() {
        this.title = null;
        this.iconUrl = null;
    }

    public GradleFuncModal(String title, String iconUrl) {
        this.title = title;
        this.iconUrl = iconUrl;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GradleFuncModal)) {
            return false;
        }
        GradleFuncModal modal = (GradleFuncModal) o;
        return Objects.equals(title, modal.title) && Objects.equals(iconUrl, modal.iconUrl);
    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        // With title "a" and iconUrl null, "a".hashCode() is 97, so the result is 97 * 31 + 0 =
        // 3007.
        result = result * 31 + (iconUrl != null ? iconUrl.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GradleFuncModal(title=" + title + ", iconUrl=" + iconUrl + ")";
    }

    public void writeToParcel(Parcel parcel, int i) {
        // PopUpParams calls this directly for each list element and reads the element back with
        // CREATOR.createFromParcel. That makes exactly two strings per element part of its wire
        // format too.
        parcel.writeString(this.title);
        parcel.writeString(this.iconUrl);
    }

    public static final class GradleFuncModalCreator implements Creator<GradleFuncModal> {
        public GradleFuncModal createFromParcel(Parcel parcel) {
            return new GradleFuncModal(
                    parcel.readString(),
                    parcel.readString()
            );
        }

        public GradleFuncModal[] newArray(int i) {
            return new GradleFuncModal[i];
        }
    }
}
