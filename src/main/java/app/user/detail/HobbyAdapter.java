/*
 * Binds a list of hobbies into RecyclerView rows, each showing the hobby's icon, an optional right
 * arrow and one chip per selected value in a FlowLayout. The list starts empty and setHobbies
 * replaces it as a whole. The click callback is a public field read at bind time, so it affects
 * only rows bound after it is set.
 */
package app.user.detail;

import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.CustomRequestBuilder;

import java.util.List;

import pub.fury.im.features.user.Hobby;
import app.api.ViewIds;

public final class HobbyAdapter extends RecyclerView.Adapter<HobbyViewHolder> {
    public final boolean showArrow;
    public List<Hobby> hobbies;
    public kotlin.jvm.functions.Function1<? super Hobby, kotlin.Unit> hobbyClickListener;

    public HobbyAdapter(boolean showArrow) {
        this.showArrow = showArrow;
        this.hobbies = kotlin.collections.EmptyList.INSTANCE;
    }

    /**
     * Bit 1 of the mask marks an omitted argument: with i = 1 showArrow becomes false whatever was
     * passed, and with i = 0 the passed value is kept.
     */
    public HobbyAdapter(boolean showArrow, int i) {
        showArrow = (i & 1) != 0 ? false : showArrow;
        this.showArrow = showArrow;
        this.hobbies = kotlin.collections.EmptyList.INSTANCE;
    }

    @Override
    public int getItemCount() {
        return this.hobbies.size();
    }

    @Override
    public void onBindViewHolder(HobbyViewHolder hobbyViewHolder, int i) {
        HobbyViewHolder hobbyViewHolder2 = hobbyViewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hobbyViewHolder2, "holder");
        Hobby hobby = this.hobbies.get(i);
        kotlin.jvm.functions.Function1<? super Hobby, kotlin.Unit> clickListener = this.hobbyClickListener;
        View view = hobbyViewHolder2.hobbyContainer;
        // A listener is attached only when both the callback and the container exist; otherwise a
        // listener set by an earlier bind of this recycled holder stays on the view.
        if (clickListener != null && view != null) {
            view.setOnClickListener(new HobbyClickListener(view, true, view, 500, clickListener, hobbyViewHolder2, this, hobby));
        }
        hobbyViewHolder2.hobbyRightArrow.setVisibility(this.showArrow ? 0 : 8);
        com.bumptech.glide.request.BaseRequestOptions options = app.util.AppUtils.getGlideRequestManager(hobbyViewHolder2.icon).load(hobby.iconUrl).centerInside();
        ((com.bumptech.glide.RequestBuilder<?>) options).into(hobbyViewHolder2.icon);
        List<String> list = hobby.selectedList;
        // A null or empty selection still yields one placeholder chip, so the flow is never empty.
        if (list == null || list.isEmpty()) {
            list = CollectionsKt.listOf("无");
        }
        // Holders are recycled, so chips from the previous hobby are cleared before this hobby's
        // chips are added.
        if (!SequencesKt.toList(androidx.core.view.ViewGroupKt.getChildren(hobbyViewHolder2.flowLayout)).isEmpty()) {
            hobbyViewHolder2.flowLayout.removeAllViews();
        }
        for (String str : list) {
            // Inflated with attachToRoot false so the flow layout's params apply, then added
            // explicitly below.
            View inflate = LayoutInflater.from(hobbyViewHolder2.icon.getContext()).inflate(2131558704, hobbyViewHolder2.flowLayout, false);
            TextView textView = (TextView) inflate.findViewById(ViewIds.textView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "t");
            textView.setText(str);
            hobbyViewHolder2.flowLayout.addView(inflate);
        }
    }

    @Override
    public HobbyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(2131558652, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "v");
        return new HobbyViewHolder(view);
    }

    public final void setHobbies(List<Hobby> hobbies) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hobbies, "data");
        this.hobbies = hobbies;
    }
}
