/*
 * Row that shows an account name with a title and a status line. bindContent fills those texts,
 * wires a debounced click on the item view and binds the send-fail indicator. SwitchWxRespHolder
 * reaches its views through delegates created by bind, and each delegate is read with the
 * KProperty at its slot in delegatedProperties.
 */
package app.chat.message.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;
import chat.util.ops.MessageUtils;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import app.api.ViewIds;

public abstract class SwitchWxRespModel extends BaseAvatarMessageModel<SwitchWxRespModel.SwitchWxRespHolder> {
    public String accountName;
    public boolean isMale;
    /** The row builder's (MessageModelBuilder's) names of accountName and isMale, and the copy button's action. */
    public String weixin;
    public boolean remoteIsMale;
    public kotlin.jvm.functions.Function1<? super android.view.View, kotlin.Unit> onCopyClick;

    public static final class SwitchWxRespHolder extends MessageHolder {
        /**
         * Slots are item 0, statusText 1, account 2, titleText 3 and sendFail 4. bindContent
         * indexes them by these positions, so reordering the array hands each getValue the wrong
         * property.
         */
        public static final KProperty<?>[] delegatedProperties = {MessageUtils.createProperty(SwitchWxRespHolder.class, "item", "getItem()Landroid/view/View;", 0), MessageUtils.createProperty(SwitchWxRespHolder.class, "statusText", "getStatusText()Landroid/widget/TextView;", 0), MessageUtils.createProperty(SwitchWxRespHolder.class, "account", "getAccount()Landroid/widget/TextView;", 0), MessageUtils.createProperty(SwitchWxRespHolder.class, "titleText", "getTitleText()Landroid/widget/TextView;", 0), MessageUtils.createProperty(SwitchWxRespHolder.class, "sendFail", "getSendFail()Landroid/widget/ImageView;", 0)};
        public final ReadOnlyProperty account$delegate = bind(ViewIds.account);
        public final ReadOnlyProperty item$delegate = bind(ViewIds.item);
        public final ReadOnlyProperty sendFail$delegate = bind(ViewIds.sendFail);
        public final ReadOnlyProperty statusText$delegate = bind(ViewIds.statusText);
        public final ReadOnlyProperty titleText$delegate = bind(ViewIds.titleText);
    }

    @Override
    public int getMyLayoutId() {
        return 2131558990;
    }

    @Override
    public int getOtherLayoutId() {
        return 2131558989;
    }

    @Override
    public void bindContent(MessageHolder messageHolder) {
        SwitchWxRespHolder switchWxRespHolder = (SwitchWxRespHolder) messageHolder;
        // One of two strings, chosen by isMale, is the format argument for the title and, for
        // other senders, for the status text.
        String str = this.isMale ? "他" : "她";
        ReadOnlyProperty accountDelegate = switchWxRespHolder.account$delegate;
        KProperty<?>[] properties = SwitchWxRespHolder.delegatedProperties;
        ((TextView) accountDelegate.getValue(switchWxRespHolder, properties[2])).setText(this.accountName);
        ((TextView) switchWxRespHolder.titleText$delegate.getValue(switchWxRespHolder, properties[3])).setText(AppUtils.getApp().getString(2131886888, str));
        // When isMe is true the status string takes no argument; otherwise it is formatted with
        // str.
        String string = this.isMe ? AppUtils.getApp().getString(2131886988) : AppUtils.getApp().getString(2131886989, str);
        ((TextView) switchWxRespHolder.statusText$delegate.getValue(switchWxRespHolder, properties[1])).setText(string);
        // Clears any listener a previous bind left on the root view before the item child gets its
        // own.
        switchWxRespHolder.getItemView().setOnClickListener(null);
        View view = (View) switchWxRespHolder.item$delegate.getValue(switchWxRespHolder, properties[0]);
        if (view != null) {
            // Debounced for 500 ms. The listener calls this model's onItemClick with the same item
            // view and does nothing if onItemClick is null.
            view.setOnClickListener(new DebouncedClickListener(view, true, view, 500L, this));
        }
        bindSendFail((ImageView) switchWxRespHolder.sendFail$delegate.getValue(switchWxRespHolder, properties[4]));
    }
}
