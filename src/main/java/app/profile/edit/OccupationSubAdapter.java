/*
 * RecyclerView adapter that shows occupation sub-entries, each with a title and a check mark.
 * setItems swaps in a copy of the list in which every entry starts unselected. onBindViewHolder
 * paints each row from its selected flag and hands the row an OccupationItemClickListener. That
 * listener later rewrites the flags and calls notifyDataSetChanged, so all rows are painted again.
 */
package app.profile.edit;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import pub.fury.im.features.user.OccupationSubModel;

public final class OccupationSubAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty list, so getItemCount is 0 until setItems is called.
     */
    public List<OccupationSubModel> items = (List) EmptyList.INSTANCE;

    public final void setItems(List<OccupationSubModel> subItems) {
        Intrinsics.checkNotNullParameter(subItems, "sub");
        // Only the list is copied; the model objects are shared, so clearing selected below also
        // changes them for the caller.
        List<OccupationSubModel> subs = CollectionsKt.toMutableList(subItems);
        Iterator<OccupationSubModel> iterator = subs.iterator();
        while (iterator.hasNext()) {
            OccupationSubModel item = iterator.next();
            if (item.selected) {
                item.selected = false;
            }
        }
        this.items = subs;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OccupationViewHolder occupationViewHolder = (OccupationViewHolder) holder;
        Intrinsics.checkNotNullParameter(occupationViewHolder, "holder");

        OccupationSubModel model = this.items.get(position);
        OccupationViewHolder viewHolder2 = occupationViewHolder;
        viewHolder2.titleView.setText(model.name);
        if (model.selected) {
            viewHolder2.checkedView.setVisibility(View.VISIBLE);
            // Selected rows show the check mark and a highlight text colour; other rows hide it
            // with INVISIBLE, which keeps its layout space.
            viewHolder2.titleView.setTextColor(Color.parseColor("#FF3479"));
        } else {
            viewHolder2.checkedView.setVisibility(View.INVISIBLE);
            viewHolder2.titleView.setTextColor(Color.parseColor("#333333"));
        }

        View property = viewHolder2.propertyView;
        if (property != null) {
            // The row view is both click target and root, and further taps are ignored for 500 ms
            // after each one.
            property.setOnClickListener(new OccupationItemClickListener(property, true, property, 500L, this, model, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(2131558695, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new OccupationViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
