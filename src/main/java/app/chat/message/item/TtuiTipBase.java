/*
 * Binds a tip row: by default it shows tip and hides the icon, but for the type name_audit it
 * shows an icon and a fixed message instead. The holder looks up the item, text and icon views
 * once in bindViews.
 */
package app.chat.message.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrerix.android.R;
import app.api.ViewIds;
/**
 * Tip row. It always uses the layout from its own getDefaultLayout, so isMe never picks a layout here.
 */
public abstract class TtuiTipBase extends TtuiBase<TtuiTipBase.TipHolder> {

    public String tip;
    public String type;
    /** The row builder's (MessageModelBuilder's) name of tip (TtuiTip hands it on). */
    public String text;


    @Override
    public void bind(TipHolder holder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        String str = tip;
        // areEqual is null-safe, so a null type takes the plain branch.
        if (kotlin.jvm.internal.Intrinsics.areEqual(type, "name_audit")) {
            holder.getIconImg().setVisibility(View.VISIBLE);
            holder.getIconImg().setImageResource(2131231366);
            // The fixed message replaces tip entirely for this type.
            str = "对方已通过真人认证，可放心交友。";
        } else {
            // Hidden on every other bind, so a recycled row does not keep the audit icon.
            holder.getIconImg().setVisibility(View.GONE);
        }

        TextView textView = holder.tipTv;
        if (textView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tipTv");
            throw null;
        }
        textView.setText(str);
    }

    @Override
    public int getDefaultLayout() {
        return 2131558993;
    }

    public static final class TipHolder extends MessageHolder {
        public ImageView iconImg;

        public TipHolder() {
        }

        /**
         * Throws, naming iconImg, if used before bindViews has set it.
         */
        public final ImageView getIconImg() {
            ImageView imageView = this.iconImg;
            if (imageView != null) {
                return imageView;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("iconImg");
            throw null;
        }

        public TextView tipTv;

        @Override
        public void bindViews(View itemView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, "itemView");
            View view = itemView.findViewById(ViewIds.item);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.item)");
            // The item child, not the whole inflated view, becomes the item view.
            setItemView(view);
            View view2 = itemView.findViewById(ViewIds.tip);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "itemView.findViewById(R.id.tip)");
            tipTv = (TextView) view2;
            // The icon comes from R.id.icon, unlike the other two views, which use ViewIds.
            View view3 = itemView.findViewById(R.id.icon);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view3, "itemView.findViewById(R.id.icon)");
            iconImg = (ImageView) view3;
        }
    }
}
