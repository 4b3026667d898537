/*
 * Wraps four strings and an optional PopUpParams, mapped from JSON by the annotation keys. It is
 * parcelled as the four strings, a presence flag and, if present, the nested PopUpParams written
 * in place, and PopUpsRespModalCreator reverses this order. equals and hashCode delegate to
 * PopUpParams for the nested part, so two instances are equal only when their params match field
 * by field.
 */
package com.garrerix.android.features.alert.helper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class PopUpsRespModal implements Parcelable {
    @SerializedName("id")
    public final String id;
    @SerializedName("type")
    public final String type;
    @SerializedName("add_time")
    public final String addTime;
    @SerializedName("path")
    public final String path;
    /**
     * May be null, in which case writeToParcel writes only a 0 flag and the reader restores null.
     */
    @SerializedName("params")
    public final PopUpParams popUpParams;

    public PopUpsRespModal(String id, String type, String addTime, String path, PopUpParams popUpParams) {

        this.id = id;
        this.type = type;
        this.addTime = addTime;
        this.path = path;
        this.popUpParams = popUpParams;
    }



    public static final Creator<PopUpsRespModal> CREATOR = new PopUpsRespModal.PopUpsRespModalCreator();

    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PopUpsRespModal)) {
            return false;
        }
        PopUpsRespModal modal = (PopUpsRespModal) o;
        return Objects.equals(id, modal.id)
                && Objects.equals(type, modal.type)
                && Objects.equals(addTime, modal.addTime)
                && Objects.equals(path, modal.path)
                && Objects.equals(popUpParams, modal.popUpParams);
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = result * 31 + (type != null ? type.hashCode() : 0);
        result = result * 31 + (addTime != null ? addTime.hashCode() : 0);
        result = result * 31 + (path != null ? path.hashCode() : 0);
        result = result * 31 + (popUpParams != null ? popUpParams.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PopUpsRespModal(id=" + id
                + ", type=" + type
                + ", addTime=" + addTime
                + ", path=" + path
                + ", popUpParams=" + popUpParams + ")";
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeString(this.type);
        parcel.writeString(this.addTime);
        parcel.writeString(this.path);
        // Writes flag 1 followed by the PopUpParams layout, or flag 0 alone. No class name is
        // written, so the reader must know the nested type is PopUpParams.
        PopUpParams params = this.popUpParams;
        if (params != null) {
            parcel.writeInt(1);
            params.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }

    }

    public static final class PopUpsRespModalCreator implements Creator<PopUpsRespModal> {
        public PopUpsRespModal createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so the four strings are read first and the
            // flag last. A nonzero flag then reads a nested PopUpParams from that same position,
            // and a zero flag gives null.
            return new PopUpsRespModal(
                    parcel.readString(),
                    parcel.readString()
                    , parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0 ? PopUpParams.CREATOR.createFromParcel(parcel) : null
            );
        }

        public PopUpsRespModal[] newArray(int i) {
            return new PopUpsRespModal[i];
        }
    }
}
