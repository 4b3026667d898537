/*
 * Binds a call-state row: it shows callState as text, hooks onClickAction to the item container
 * and picks one of two icons by isOn. The holder resolves its three views lazily through delegated
 * properties, fetched by their index in properties, and makes the item container its item view.
 */
package app.chat.message.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrerix.android.R;
import app.api.ViewIds;
public abstract class TtuiCallState extends BaseAvatarMessageModel<TtuiCallState.CallStateHolder> {

    public String callState;

    public boolean isOn;

    /**
     * A null action clears the container's click listener on bind, so a recycled view keeps no
     * earlier row's handler.
     */
    public kotlin.jvm.functions.Function1<? super View, kotlin.Unit> onClickAction;
    /** The row builder's (MessageModelBuilder's) names of callState, isOn and onClickAction (TtuiCallModel hands them on). */
    public String statusText;
    public boolean isVideo;
    public kotlin.jvm.functions.Function1<? super View, kotlin.Unit> onCallClick;

    @Override
    public void bindContent(MessageHolder messageHolder) {
        // The cast comes before the null check, so a holder of another type fails with
        // ClassCastException.
        CallStateHolder holder = (CallStateHolder) messageHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        ((TextView) holder.callStateView.getValue(holder, CallStateHolder.properties[0])).setText(callState);
        // Captured in a final local, so the listener keeps this bind's action even if the field
        // changes afterwards.
        final kotlin.jvm.functions.Function1<? super View, kotlin.Unit> action = onClickAction;
        View itemContainerView = (View) holder.itemContainer.getValue(holder, CallStateHolder.properties[2]);
        itemContainerView.setOnClickListener(action == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action.invoke(v);
            }
        });
        // Every bind sets one of the two drawables, so a recycled icon never shows the previous
        // row's state.
        if (isOn) {
            ImageView iconView = (ImageView) holder.iconView.getValue(holder, CallStateHolder.properties[1]);
            iconView.setImageResource(2131231553);
        } else {
            ImageView iconView2 = (ImageView) holder.iconView.getValue(holder, CallStateHolder.properties[1]);
            iconView2.setImageResource(2131231554);
        }
    }

    @Override
    public int getOtherLayoutId() {
        return 2131558995;
    }

    @Override
    public int getMyLayoutId() {
        return 2131558996;
    }

    public static final class CallStateHolder extends MessageHolder {

        /**
         * Other code relies on this index order: 0 is the state text, 1 the icon and 2 the item
         * container.
         */
        public static final kotlin.reflect.KProperty[] properties = {kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(CallStateHolder.class, "callState", "getCallState()Landroid/widget/TextView;", 0)), kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(CallStateHolder.class, "icon", "getIcon()Landroid/widget/ImageView;", 0)), kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(CallStateHolder.class, "item", "getItem()Landroid/view/View;", 0))};

        public final kotlin.properties.ReadOnlyProperty callStateView = this.bind(ViewIds.callState);

        public final kotlin.properties.ReadOnlyProperty iconView = this.bind(R.id.icon);

        public final kotlin.properties.ReadOnlyProperty itemContainer = this.bind(ViewIds.item);

        @Override
        public void bindViews(View itemView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, "itemView");
            // The item container, not the whole inflated view, becomes the holder's item view.
            setItemView((View) this.itemContainer.getValue(this, properties[2]));
        }
    }
}
