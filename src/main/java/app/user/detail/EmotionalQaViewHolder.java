package app.user.detail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Looks up the question and answer views once per holder, so binding only sets text.
 */
public final class EmotionalQaViewHolder extends RecyclerView.ViewHolder {
    public final TextView questionView;
    public final TextView answerView;

    public EmotionalQaViewHolder(View itemView) {
        super(itemView);
        View question = itemView.findViewById(2131362900);
        this.questionView = (TextView) question;
        View answer = itemView.findViewById(2131361946);
        answerView = (TextView) answer;
    }
}
