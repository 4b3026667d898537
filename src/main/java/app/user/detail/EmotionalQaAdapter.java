/*
 * Shows emotional question-and-answer pairs in a RecyclerView, one row per item, filling each
 * row's question and answer text from the item at its position.
 */
package app.user.detail;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import chat.util.ops.MessageUtils;

import kotlin.collections.EmptyList;

import java.util.List;

import pub.fury.im.features.user.EmotionalQAInDetail;

public final class EmotionalQaAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so the count is 0 until showEmotionalQas assigns a list and calls
     * notifyDataSetChanged; the adapter itself holds the given reference and does not notify on
     * its own.
     */
    public List<EmotionalQAInDetail> items = (List) EmptyList.INSTANCE;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EmotionalQaViewHolder holder = (EmotionalQaViewHolder) viewHolder;
        EmotionalQAInDetail data = items.get(position);
        holder.questionView.setText(data.question);
        holder.answerView.setText(data.answer);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached; RecyclerView
        // attaches the row itself.
        View view = MessageUtils.inflate(parent, "parent", 2131558643, parent, false);
        return new EmotionalQaViewHolder(view);
    }
}
