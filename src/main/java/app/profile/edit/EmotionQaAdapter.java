/*
 * RecyclerView adapter that shows each emotional Q&A as a card: the question title plus one
 * inflated row per answer. A checked answer shows its checkedView and a highlight text colour.
 * Each answer row gets an AnswerClickListener carrying the answer index, holder, this adapter, the
 * question and its position, with a 500 ms lockout. The page supplies the data and an edit
 * callback through setData and setListener.
 */
package app.profile.edit;

import app.message.util.ChatUtilsKt;
import kotlin.collections.CollectionsKt;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrerix.android.R;

import chat.util.ops.MessageUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import pub.fury.im.features.user.EmotionAnswer;
import pub.fury.im.features.user.EmotionalQA;

public final class EmotionQaAdapter extends RecyclerView.Adapter<ChoiceViewHolder> {
    /**
     * Starts as the empty list, so getItemCount returns 0 until data is set.
     */
    public List<EmotionalQA> items = EmptyList.INSTANCE;

    public Function0<Unit> onEditRequested;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ChoiceViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        EmotionalQA emotionalQA = items.get(position);
        holder.titleView.setText(emotionalQA.question);
        // Holders are recycled, so rows left from a previous question are removed before this
        // question's answers are added.
        holder.choicesContainer.removeAllViews();
        Iterable<EmotionAnswer> iterableAnswers = emotionalQA.answers;
        int index = 0;
        // A null answers list leaves the container empty, with only the title shown.
        if (iterableAnswers != null) {
            for (EmotionAnswer emotionAnswer : iterableAnswers) {
                int nextIndex = index + 1;
                // index goes negative only after int overflow; the check then throws instead of
                // handing a negative index to the listener.
                if (index < 0) {
                    ChatUtilsKt.throwIndexOverflow();
                    throw null;
                }
                LayoutInflater inflater = LayoutInflater.from(holder.choicesContainer.getContext());
                ViewGroup container = holder.choicesContainer;
                int layoutRes = 2131558695;
                View view = inflater.inflate(layoutRes, container, false);
                View findViewById = view.findViewById(R.id.titleTextView);
                Intrinsics.checkNotNullExpressionValue(findViewById, "v.findViewById(R.id.titleTextView)");
                TextView textView = (TextView) findViewById;
                View findViewById2 = view.findViewById(R.id.checkedView);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "v.findViewById(R.id.checkedView)");
                ImageView imageView = (ImageView) findViewById2;
                textView.setText(emotionAnswer.title);
                // An unchecked answer hides checkedView with INVISIBLE (4), which keeps its space
                // in the row.
                imageView.setVisibility(emotionAnswer.checkedStatus ? 0 : 4);
                if (emotionAnswer.checkedStatus) {
                    textView.setTextColor(Color.parseColor("#FF3479"));
                } else {
                    textView.setTextColor(Color.parseColor("#333333"));
                }
                view.setOnClickListener(new AnswerClickListener(view, true, view, 500L, index, holder, this, emotionalQA, position));
                holder.choicesContainer.addView(view);
                index = nextIndex;
            }
        }
    }

    @Override
    public ChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the card with attachToRoot false, leaving it to RecyclerView to attach the
        // view.
        View inflateLayout = MessageUtils.inflateLayout(parent, "parent", 2131558694, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflateLayout, "view");
        return new ChoiceViewHolder(inflateLayout);
    }

    // The names the emotion Q&A page sets them by.
    public List<EmotionalQA> getData() {
        return items;
    }

    public void setData(List<EmotionalQA> data) {
        // Only swaps the reference; no notify call is made here.
        items = data;
    }

    public Function0<Unit> getListener() {
        return onEditRequested;
    }

    public void setListener(Function0<Unit> listener) {
        onEditRequested = listener;
    }
}
