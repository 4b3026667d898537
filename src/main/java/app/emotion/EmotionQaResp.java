/*
 * Gson model for a response carrying a list of EmotionalQA items under the JSON key question_list;
 * its equality and hash code follow that list.
 */
package app.emotion;

import chat.util.ops.MessageUtils;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import pub.fury.im.features.user.EmotionalQA;

public final class EmotionQaResp {

    /**
     * Gson fills this field reflectively. When the key is missing the list stays null, and getData
     * then returns null.
     */
    @SerializedName("question_list")
    public final List<EmotionalQA> questions = null;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            return (o instanceof EmotionQaResp) && Intrinsics.areEqual(this.questions, ((EmotionQaResp) o).questions);
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<EmotionalQA> list = this.questions;
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = MessageUtils.newBuilderFromString("EmotionQAResp(list=");
        return builder.append(this.questions).append(")").toString();
    }

    /** The questions (Kotlin readers call them data). */
    public List<EmotionalQA> getData() {
        return questions;
    }
}
