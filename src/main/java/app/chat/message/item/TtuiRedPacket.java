/*
 * Binds a red-packet row: the blessing text, a debounced click that runs onClickAction, a long
 * press that goes to onItemLongClick, and an optional title block with nickname, sex-and-age tag
 * and auth icon. The holder looks up its views once in bindView, and bindRow checks each one
 * before use. Two setters keep the generated model's names and the fields read in bindRow in step.
 */
package app.chat.message.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrerix.android.widget.SexAndAgeTagView;
import app.api.ViewIds;

/**
 * Red packet row. Own and other sides get different layouts through TtuiBase.getDefaultLayout.
 */
public abstract class TtuiRedPacket extends BaseMessageModel<TtuiRedPacket.RedPacketHolder> {

    @Override
    public int getOtherLayoutId() {
        return 2131558981;
    }

    @Override
    public int getMyLayoutId() {
        return 2131558982;
    }

    public String userDesc = "";
    public boolean showUserTitle;
    public String blessing = "";
    public kotlin.jvm.functions.Function0<kotlin.Unit> onClickAction;
    /** The generated model's (RedPacketModel's) names of userDesc, blessing and showUserTitle. */
    public String descStr = "";
    public String blessingText = "";
    public boolean showTitle;
    /** The row builder's (MessageModelBuilder's) name of the open action. */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onOpenClick;

    /**
     * Writes both names, so whichever one is read sees the same text; assigning descStr directly
     * leaves userDesc unchanged.
     */
    public final void setDescStr(String descStr) {
        this.descStr = descStr;
        this.userDesc = descStr;
    }

    /**
     * bindRow shows blessing, so the text must come through this setter or go straight into
     * blessing; assigning blessingText alone would not reach the view.
     */
    public final void setBlessingText(String blessingText) {
        this.blessingText = blessingText;
        this.blessing = blessingText;
    }

    @Override
    public void bindRow(RedPacketHolder messageHolder) {
        RedPacketHolder holder = messageHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        TextView blessing = holder.blessing;
        // Each holder field is checked. Binding before bindView(itemView) has run fails with that field's
        // name.
        if (blessing == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("blessing");
            throw null;
        }
        // The field blessing, not the local view of the same name, supplies the text.
        blessing.setText(this.blessing);

        View item = holder.item;
        if (item == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        // A new listener on every bind ties a recycled view to the model bound last, with a 500 ms
        // debounce on the item view.
        item.setOnClickListener(new RedPacketClickListener(item, true, item, 500, this));

        View item2 = holder.item;
        if (item2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        // The long press uses the same item view as the click.
        item2.setOnLongClickListener(new RedPacketLongClickListener(this));

        View userTitle = holder.userTitle;
        if (userTitle == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userTitle");
            throw null;
        }
        // GONE takes the title's space away; its child views are set only when it is shown, so
        // while hidden they keep whatever they last held.
        userTitle.setVisibility(showUserTitle ? View.VISIBLE : View.GONE);
        if (showUserTitle) {
            TextView nickname = holder.nickname;
            if (nickname == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("nickname");
                throw null;
            }
            nickname.setText(this.nickname);
            SexAndAgeTagView sexAndAgeTagView = holder.sexAndAgeTagView;
            if (sexAndAgeTagView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sexAndAgeTagView");
                throw null;
            }
            // Age comes before sex in setData.
            sexAndAgeTagView.setData(age, sex);
            View authIcon = holder.authIcon;
            if (authIcon == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("authIcon");
                throw null;
            }
            authIcon.setVisibility(showAuthIcon ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * An inner class, so each holder is tied to the model instance that created it.
     */
    public final class RedPacketHolder extends MessageHolder {

        public TextView blessing;

        public TextView packetLeftDesc;

        public View item;

        public View userTitle;

        public TextView nickname;

        public SexAndAgeTagView sexAndAgeTagView;

        public ImageView authIcon;

        @Override
        public void bindView(View itemView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, "itemView");
            // Base lookups run first; each lookup below then fails, naming its view id, if the
            // layout lacks that view, so both the own and the other layout must contain all seven.
            super.bindView(itemView);
            View view = itemView.findViewById(ViewIds.blessingText);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.blessingText)");
            // Casts throw ClassCastException if a view with that id has another type.
            blessing = (TextView) view;
            View view2 = itemView.findViewById(ViewIds.packetLeftDesc);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "itemView.findViewById(R.id.packetLeftDesc)");
            packetLeftDesc = (TextView) view2;
            View view3 = itemView.findViewById(ViewIds.item);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view3, "itemView.findViewById(R.id.item)");
            item = view3;
            View view4 = itemView.findViewById(ViewIds.userTitle);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view4, "itemView.findViewById(R.id.userTitle)");
            userTitle = view4;
            View view5 = itemView.findViewById(ViewIds.nickname);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view5, "itemView.findViewById(R.id.nickname)");
            nickname = (TextView) view5;
            View view6 = itemView.findViewById(ViewIds.sexAndAgeView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view6, "itemView.findViewById(R.id.sexAndAgeView)");
            sexAndAgeTagView = (SexAndAgeTagView) view6;
            View view7 = itemView.findViewById(ViewIds.humanAuthIcon);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view7, "itemView.findViewById(R.id.humanAuthIcon)");
            authIcon = (ImageView) view7;
        }
    }

}
