/*
 * Represents one selectable answer to an emotion question: an id and display text read from the
 * JSON keys id and text, plus a mutable picked flag. The parcel form is id, text, then the flag as
 * an int 1 or 0, and CREATOR reads these in the same order.
 */
package pub.fury.im.features.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EmotionAnswer implements Parcelable {

    @SerializedName("id")
    public final String id;

    @SerializedName("text")
    public final String title;

    /**
     * Not annotated, so Gson maps it under its own field name. It is the only mutable field and it
     * takes part in equals and hashCode, so toggling it changes the hash of an answer already
     * stored in a hash-based collection.
     */
    public boolean checkedStatus;

    public EmotionAnswer(String id, String title, boolean checkedStatus) {
        this.id = id;
        this.title = title;
        this.checkedStatus = checkedStatus;
    }

    public final static Parcelable.Creator<EmotionAnswer> CREATOR = new Parcelable.Creator<EmotionAnswer>() {
        @Override
        public EmotionAnswer createFromParcel(final Parcel in) {
            // Java evaluates arguments left to right, so the reads match the write order id,
            // title, flag, and any nonzero int restores true.
            return new EmotionAnswer(in.readString(), in.readString(), in.readInt() != 0);
        }

        @Override
        public EmotionAnswer[] newArray(final int size) {
            return new EmotionAnswer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.checkedStatus ? 1 : 0);
    }

    @Override
    public String toString() {
        return "EmotionAnswer(id=" + id + ", title=" + title + ", checkedStatus=" + checkedStatus + ")";
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (checkedStatus ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof EmotionAnswer)) return false;

        final EmotionAnswer other = (EmotionAnswer) o;
        if (!Intrinsics.areEqual(this.id, other.id)) return false;
        if (!Intrinsics.areEqual(this.title, other.title)) return false;
        return this.checkedStatus == other.checkedStatus;
    }

    /** Whether this answer is picked (Kotlin readers call it selected). */
    public boolean getSelected() {
        return checkedStatus;
    }
}
