/*
 * Pairs a question string with its answer string, read from the JSON keys question and answer.
 * Both values travel through a parcel as two strings, question first, and equality and hashing use
 * both, with null counted as equal to null.
 */
package pub.fury.im.features.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EmotionalQAInDetail implements Parcelable {

    @SerializedName("question")
    public final String question;

    @SerializedName("answer")
    public final String answer;

    public EmotionalQAInDetail(final String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public final static Parcelable.Creator<EmotionalQAInDetail> CREATOR = new Parcelable.Creator<EmotionalQAInDetail>() {
        @Override
        public EmotionalQAInDetail createFromParcel(final Parcel in) {
            // Arguments are evaluated left to right, so the first string read becomes question and
            // the second becomes answer, matching writeToParcel.
            return new EmotionalQAInDetail(in.readString(), in.readString());
        }

        @Override
        public EmotionalQAInDetail[] newArray(final int size) {
            return new EmotionalQAInDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(question);
        dest.writeString(answer);
    }

    @Override
    public String toString() {
        return "EmotionalQAInDetail(question="
                + question + ", answers="
                + answer + ")";
    }

    @Override
    public int hashCode() {
        int result = question != null ? question.hashCode() : 0;
        // Example: with question and answer both null the result is 0, then 31*0+0 = 0, the same
        // hash as any other all-null pair.
        result = 31 * result + (answer != null ? answer.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof EmotionalQAInDetail)) return false;

        final EmotionalQAInDetail other = (EmotionalQAInDetail) o;
        if (!Intrinsics.areEqual(this.question, other.question)) return false;
        return Intrinsics.areEqual(this.answer, other.answer);
    }
}
