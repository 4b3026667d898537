/*
 * Binds a list of VipCommodity rows into a RecyclerView, filling each row from its VipSpec and
 * marking it selected from the commodity's flag. Each bind attaches a VipSpecClickListener. That
 * listener rewrites the selected flags across the same list and triggers a full refresh, so after
 * a click at most one row is selected. getSelectedCommodity reads the result back.
 */
package app.payment.vip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityKt;

import java.util.Iterator;
import java.util.List;

import pub.fury.platform.conf.VipSpec;

public final class VipSpecAdapter extends RecyclerView.Adapter {
    public final int minHeight;
    public final List<VipCommodity> commodities;

    /** Rows of the default minimum height. */
    public VipSpecAdapter(List<VipCommodity> data) {
        // Passing 2 sets the bit that the three-argument constructor checks, so the 0 given here
        // is replaced by DensityKt.dp(120).
        this(data, 0, 2);
    }

    public VipSpecAdapter(List<VipCommodity> data, int minHeight) {
        this.commodities = data;
        this.minHeight = minHeight;
    }

    @Override
    public int getItemCount() {
        return this.commodities.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(2131558710, parent, false);
        return new VipSpecViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VipSpecViewHolder holder = (VipSpecViewHolder) viewHolder;
        final VipSpec spec = this.commodities.get(position).spec;
        TextView rewardsText = holder.rewardsText;
        String statement = spec.statement;
        String tag = spec.tag;
        // The tag takes precedence over the statement.
        rewardsText.setText(tag != null && tag.length() != 0 ? tag
                : statement != null && statement.length() != 0 ? statement : "");
        // The rewards line turns INVISIBLE (4), keeping its space, only when tag and statement are
        // both null or empty; a null tag with statement "X" shows "X" and stays visible.
        rewardsText.setVisibility((statement == null || statement.length() == 0) && (tag == null || tag.length() == 0)
                ? 4 : 0);
        holder.titleText.setText(spec.title);
        TextView saveText = holder.saveText;
        // Strike-through for the crossed-out price.
        saveText.setPaintFlags(saveText.getPaintFlags() | 0x10);
        saveText.setText(spec.crossedPrice);
        String crossedPrice = spec.crossedPrice;
        // The crossed price turns INVISIBLE when it is null or empty, so the row keeps its layout
        // space.
        saveText.setVisibility(crossedPrice == null || crossedPrice.length() == 0 ? 4 : 0);
        // An originPrice of exactly 0.0 shows price; any other value shows discountPrice.
        String text = spec.originPrice == 0.0F ? spec.price : spec.discountPrice;
        holder.priceText.setText(text);
        holder.itemContainer.setSelected(this.commodities.get(position).selected);
        holder.itemContainer.setMinimumHeight(this.minHeight);
        View container = holder.itemContainer;
        // Each bind installs a new listener with a 500 ms debounce and the current position,
        // replacing the one from any earlier bind of this holder.
        if (container != null) {
            container.setOnClickListener(new VipSpecClickListener(container, true, container, 500L, this, spec, holder, position));
        }

        // The timer shows only when spec.expired is true and is INVISIBLE otherwise.
        holder.discountTimer.setVisibility(!spec.expired ? 4 : 0);
    }

    /**
     * Scans in list order and returns the first selected commodity, or null when none is selected.
     */
    public final VipCommodity getSelectedCommodity() {
        Iterator<VipCommodity> iterator = this.commodities.iterator();
        while (iterator.hasNext()) {
            VipCommodity commodity = iterator.next();
            if (commodity.selected) {
                return commodity;
            }
        }

        return null;
    }

    // Applies the default minimum height when bit 2 of defaults is set.
    public VipSpecAdapter(List data, int minHeight, int defaults) {
        // Any other defaults value keeps the caller's minHeight unchanged.
        minHeight = (defaults & 2) != 0 ? DensityKt.dp(120) : minHeight;
        this.commodities = data;
        this.minHeight = minHeight;
    }
}
