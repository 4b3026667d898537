/*
 * Bottom dialog listing preset reply topics. In onViewCreated it reads reply_user_sex lazily from
 * the arguments: 2 selects one string array, and any other value selects the other. It then shows
 * the topics in a RecyclerView through TopicAdapter. A tap goes from TopicClickListener to
 * adapter.onTopicSelected (a QuickReplyTopicCallback) and on to postTopic, which hands the sheet
 * class and the topic string to the navigation host. Arguments must be set before the view is
 * created, because requireArguments is first reached there.
 */
package app.exchange.dialog;

import kotlin.collections.ArraysKt;
import kotlin.LazyKt;
import app.navigation.dialog.BaseDialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ViewIds;
import app.drawable.decoration.HorizontalDividerItemDecoration;
import app.util.DensityKt;

import kotlin.Unit;

import java.util.HashMap;
import java.util.List;

/**
 * Sheet listing preset reply topics. A tapped topic closes the sheet as its result for the opener.
 */
public final class QuickReplySheet extends BaseDialogFragment {
    /**
     * Maps view ids to the views found under the current root. It is filled on first lookup and
     * emptied in onDestroyView.
     */
    public HashMap viewCache;
    public final int layoutId;
    /**
     * Computed on first getValue, in onViewCreated, and then cached for the life of the fragment.
     */
    public final kotlin.Lazy replyUserSex;

    public QuickReplySheet() {
        layoutId = 2131558496;
        // Lazily reads the sex of the user being replied to from the arguments, defaulting to 1.
        final class ReplyUserSexInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                return QuickReplySheet.this.requireArguments().getInt("reply_user_sex", 1);
            }

            public ReplyUserSexInitializer() {
                super(0);
            }
        }
        // LazyKt.lazy(...) is synchronized by default, so the initializer runs at most once even
        // if read from several threads.
        replyUserSex = LazyKt.lazy(new ReplyUserSexInitializer());
    }

    /**
     * Static entry used by QuickReplyTopicCallback; it hands the topic to showPage together with
     * this sheet's class.
     */
    public static final void postTopic(QuickReplySheet sheet, Object topic) {
        sheet.getNavigationHost().showPage(QuickReplySheet.class, topic);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String[] stringArray;
        // A value of 2 takes the first branch. A missing key gives the default 1, and that, like 0
        // or 3, takes the else branch.
        if (((Number) replyUserSex.getValue()).intValue() == 2) {
            Context context = requireContext();
            stringArray = context.getResources().getStringArray(2130903050);
        } else {
            Context context = requireContext();
            stringArray = context.getResources().getStringArray(2130903049);
        }
        // The array order becomes the row order; an empty array gives a list with no rows.
        List topics = ArraysKt.toList(stringArray);

        int topicRecyclerView = ViewIds.topicRecyclerView;
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // Precondition: the root view getView() must exist here. A null root leaves cached null, and
        // setLayoutManager below would then throw.
        View cached = (View) viewCache.get(topicRecyclerView);
        if (cached == null) {
            View root = getView();
            if (root == null) {
                cached = null;
            } else {
                cached = root.findViewById(topicRecyclerView);
                viewCache.put(topicRecyclerView, cached);
            }
        }
        RecyclerView recyclerView = (RecyclerView) cached;
        // The layout manager is set before the adapter, so rows are laid out vertically as soon as
        // items bind.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        TopicAdapter topicAdapter = new TopicAdapter(topics);

        // Set before setAdapter. The click task reads onTopicSelected at click time, so a null
        // callback makes a tap do nothing.
        topicAdapter.onTopicSelected = new QuickReplyTopicCallback(this, topics);


        recyclerView.setAdapter(topicAdapter);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration(DensityKt.dp(8), 1, false));
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied after super.onDestroyView, so no lookup returns views from an earlier root.
        clearViewCache();
    }

    /**
     * Non-static inner class, so each adapter holds its sheet; rows are looked up in topics by
     * adapter position.
     */
    public final class TopicAdapter extends RecyclerView.Adapter {
        public kotlin.jvm.functions.Function1<? super String, Unit> onTopicSelected;
        public final List<String> topics;

        public TopicAdapter(List<String> topics) {
            super();
            this.topics = topics;
        }

        @Override
        public int getItemCount() {
            // The row count follows the topics list, so 0 topics means 0 rows.
            return topics.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TopicViewHolder topicHolder = (TopicViewHolder) holder;
            String topic = topics.get(position);
            TextView textView = topicHolder.topicTextView;
            textView.setText(topic);
            // A new listener is set on each bind and replaces the one from the row's earlier
            // position, so a recycled row posts its current topic. Taps are debounced for 500 ms.
            textView.setOnClickListener(new TopicClickListener(textView, true, textView, 500L, this, topic));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(2131558706, parent, false);
            return new TopicViewHolder(itemView);
        }
    }

    public final class TopicViewHolder extends RecyclerView.ViewHolder {
        public final TextView topicTextView;

        public TopicViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding does not search the row again.
            View view = itemView.findViewById(ViewIds.topicTextView);
            topicTextView = (TextView) view;
        }
    }
}
