/*
 * Epoxy model for one party row. bind fills a ViewHolder whose views are looked up lazily through
 * delegates. The fulled flag chooses between the full tag with its count view and the plain member
 * count; then the name, icon, click handler and HTML description are applied. ViewHolder.bindView
 * must run before bind, since it stores the row view used for the click listener.
 */
package app.party.session;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import com.garrerix.android.R;
import app.drawable.viewholder.BaseViewHolder;
import chat.util.ops.MessageUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import app.api.ViewIds;

public abstract class PartyItemModel extends EpoxyModelWithHolder<PartyItemModel.ViewHolder> {
    /**
     * When true, the member count text is hidden and the full-count view appears instead.
     */
    public boolean fulled;
    public String iconUrl;
    public Function0<Unit> onClick;
    public String name = "";
    public String tags = "";
    public String memberCount = "";
    public String descStr = "";

    @Override // com.airbnb.epoxy.EpoxyModelWithHolder
    public void bind(ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Visibility values 0 and 8 are View.VISIBLE and View.GONE. Both branches set all three
        // views, so a recycled holder never keeps the previous row's visibility state.
        if (this.fulled) {
            ((View) holder.fulledTag$delegate.getValue(holder, ViewHolder.$$delegatedProperties[1])).setVisibility(0);
            ((TextView) holder.countFulledTV$delegate.getValue(holder, ViewHolder.$$delegatedProperties[3])).setVisibility(0);
            holder.getCountTV().setVisibility(8);
        } else {
            ((View) holder.fulledTag$delegate.getValue(holder, ViewHolder.$$delegatedProperties[1])).setVisibility(8);
            holder.getCountTV().setVisibility(0);
            // memberCount is only written in this branch. In the full branch countTV is hidden and
            // keeps its old text.
            holder.getCountTV().setText(this.memberCount);
            ((TextView) holder.countFulledTV$delegate.getValue(holder, ViewHolder.$$delegatedProperties[3])).setVisibility(8);
        }
        ((TextView) holder.nameTV$delegate.getValue(holder, ViewHolder.$$delegatedProperties[4])).setText(this.name);
        // Glide is started from the ImageView itself, tying the load to that view. The same
        // delegate is read twice, once for the request and once for the target.
        Glide.with((ImageView) holder.iconImg$delegate.getValue(holder, ViewHolder.$$delegatedProperties[5])).load(this.iconUrl).into((ImageView) holder.iconImg$delegate.getValue(holder, ViewHolder.$$delegatedProperties[5]));
        View view = holder.item;
        // item is set only by ViewHolder.bindView; when it is null, bind throws after the
        // visibility and image updates. An empty descStr shows blank text without calling
        // HtmlCompat.fromHtml.
        if (view != null) {
            // The listener reads onClick when clicked, not when bound, so a later change to this
            // model's field takes effect without rebinding. A null onClick makes the click do
            // nothing.
            view.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view2) {
                    Function0<Unit> function0 = PartyItemModel.this.onClick;
                    if (function0 != null) {
                        function0.invoke();
                    }
                }
            });
            ((TextView) holder.descTV$delegate.getValue(holder, ViewHolder.$$delegatedProperties[0])).setText(this.descStr.length() == 0 ? "" : androidx.core.text.HtmlCompat.fromHtml(this.descStr, 63));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int getDefaultLayout() {
        // Layout resource inflated for this model.
        return 2131558689;
    }

    public static final class ViewHolder extends BaseViewHolder {
        /**
         * Indexes used by the getValue calls: 0 desc, 1 fulledTag, 2 countTV, 3 countFulledTV, 4
         * nameTV, 5 iconImg. The order must stay aligned with those calls.
         */
        public static final KProperty[] $$delegatedProperties = {MessageUtils.createProperty(ViewHolder.class, "desc", "getDesc()Landroid/widget/TextView;", 0), MessageUtils.createProperty(ViewHolder.class, "fulledTag", "getFulledTag()Landroid/view/View;", 0), MessageUtils.createProperty(ViewHolder.class, "countTV", "getCountTV()Landroid/widget/TextView;", 0), MessageUtils.createProperty(ViewHolder.class, "countFulledTV", "getCountFulledTV()Landroid/widget/TextView;", 0), MessageUtils.createProperty(ViewHolder.class, "nameTV", "getNameTV()Landroid/widget/TextView;", 0), MessageUtils.createProperty(ViewHolder.class, "iconImg", "getIconImg()Landroid/widget/ImageView;", 0)};
        public final ReadOnlyProperty descTV$delegate = bindView(ViewIds.descTextView);
        public final ReadOnlyProperty fulledTag$delegate = bindView(ViewIds.fulled);
        public final ReadOnlyProperty countTV$delegate = bindView(ViewIds.count);
        public final ReadOnlyProperty countFulledTV$delegate = bindView(ViewIds.countFull);
        public final ReadOnlyProperty nameTV$delegate = bindView(ViewIds.name);
        public final ReadOnlyProperty iconImg$delegate = bindView(R.id.icon);
        /**
         * Row root view, kept for attaching the click listener.
         */
        public View item;

        public final TextView getCountTV() {
            return (TextView) this.countTV$delegate.getValue(this, $$delegatedProperties[2]);
        }

        @Override // com.airbnb.epoxy.EpoxyHolder
        public void bindView(View itemView) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            super.bindView(itemView);
            this.item = itemView;
        }
    }
}
