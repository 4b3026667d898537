package app.chat.message.item;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class BaseMessageModel<T extends MessageHolder> extends MessageModelBase<T> {
    public Function1<? super View, Unit> onItemClick;


    /** The row's own binding, after the base's (its avatar, clicks); Epoxy's bind(holder) is the base's. */
    public abstract void bindRow(T holder);

    /**
     * The holder gets a new item click listener on every bind. It is set before bindRow(T), so a
     * subclass may replace it.
     */
    @Override
    public void bind(T holder2) {
        MessageHolder holder = (MessageHolder) holder2;
        super.bindView(holder);
        holder.getItemView().setOnClickListener(new MessageClickListener(holder, this));
        bindRow((T) holder);
    }

    @Override
    public void bind(T epoxyHolder, com.airbnb.epoxy.EpoxyModel<?> previouslyBoundModel) {
        MessageHolder holder = (MessageHolder) epoxyHolder;
        super.bindView(holder);
        holder.getItemView().setOnClickListener(new MessageClickListener(holder, this));
        bindRow((T) holder);
    }

    /**
     * Reads onItemClick at click time. While it is null, a click does nothing.
     */
    public void dispatchItemClick(T holder, View itemView) {
        Function1<? super View, Unit> onItemClick = this.onItemClick;
        if (onItemClick != null) {
            onItemClick.invoke(itemView);
        }
    }
}
