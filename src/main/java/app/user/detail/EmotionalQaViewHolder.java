/*
 * Looks up the question and answer text views once, when the row is created, so each bind only
 * sets text on the held references.
 */
package app.user.detail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import app.api.ViewIds;

public final class EmotionalQaViewHolder extends RecyclerView.ViewHolder {
    public final TextView questionView;
    public final TextView answerView;

    public EmotionalQaViewHolder(View itemView) {
        super(itemView);
        View question = itemView.findViewById(ViewIds.question);
        this.questionView = (TextView) question;
        View answer = itemView.findViewById(ViewIds.answer);
        answerView = (TextView) answer;
    }
}
