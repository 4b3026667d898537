/*
 * Models one emotion question: its id, its text from the JSON key text, and its possible answers
 * from the key sub as EmotionAnswer objects. writeToParcel writes id, then question, then the
 * answer list as a presence flag, a count and each answer's own parcel form. CREATOR reads the two
 * strings first and then rebuilds the list through EmotionAnswer.CREATOR, so both sides depend on
 * that order. Equality and hashing cover all three fields. Because each answer's picked flag is
 * part of that answer's equality, two questions with the same answers but different selections are
 * not equal.
 */
package pub.fury.im.features.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class EmotionalQA implements Parcelable {

    @SerializedName("id")
    public final String id;

    @SerializedName("text")
    public final String question;

    @SerializedName("sub")
    public final List<EmotionAnswer> answers;

    public EmotionalQA(final String id, final String question, final List<EmotionAnswer> answers) {
        this.id = id;
        this.question = question;
        this.answers = answers;
    }

    public final static Parcelable.Creator<EmotionalQA> CREATOR = new Parcelable.Creator<EmotionalQA>() {
        @Override
        public EmotionalQA createFromParcel(final Parcel in) {
            String id = in.readString();
            String question = in.readString();
            ArrayList<EmotionAnswer> answers;
            // Example: two answers are written as the ints 1 and 2, followed by two answer
            // records. The loop counts 2 down to 0 and appends one answer per pass. A 0 flag
            // yields a null list.
            if (in.readInt() != 0) {
                int size = in.readInt();
                answers = new ArrayList<>(size);
                for (; size != 0; size--) {
                    answers.add(EmotionAnswer.CREATOR.createFromParcel(in));
                }
            } else {
                answers = null;
            }
            return new EmotionalQA(id, question, answers);
        }

        @Override
        public EmotionalQA[] newArray(final int size) {
            return new EmotionalQA[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(id);
        dest.writeString(question);
        // Presence flag, then size, then each entry without per-item markers
        if (this.answers != null) {
            dest.writeInt(1);
            dest.writeInt(answers.size());
            for (EmotionAnswer answer : answers) {
                answer.writeToParcel(dest, 0);
            }
        } else {
            dest.writeInt(0);
        }
    }

    @Override
    public String toString() {
        return "EmotionalQA(id=" + id +
                ", question=" + question +
                ", answers=" + answers + ")";
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (question != null ? question.hashCode() : 0);
        // Null fields add 0, which matches equals treating two nulls as equal.
        result = 31 * result + (answers != null ? answers.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof EmotionalQA)) return false;

        final EmotionalQA other = (EmotionalQA) o;
        if (!Intrinsics.areEqual(this.id, other.id)) return false;
        if (!Intrinsics.areEqual(this.question, other.question)) return false;
        return Intrinsics.areEqual(this.answers, other.answers);
    }
}
