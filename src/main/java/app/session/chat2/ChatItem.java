/*
 * An Epoxy model for one chat-list row. The owning code sets its public fields, Holder.bindView
 * looks up the row's views once per inflated row, and bind copies the fields onto those views on
 * every bind. A tap disables the row, runs onClickAction from a coroutine on the main dispatcher,
 * and re-enables the row after a delay. A long press runs longClickCallback the same way, passing
 * the pressed view. Holder getters and the null checks in bind throw
 * UninitializedPropertyAccessException if bind runs before bindView has filled the holder.
 */
package app.session.chat2;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.garrerix.android.R;
import app.common.CustomRequestBuilder;
import app.message.util.ChatUtilsKt;
import app.util.AppUtils;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.drawable.DrawableIds;

/**
 * Abstract because EpoxyModelWithHolder leaves createNewHolder to a subclass, which ChatItemModel
 * supplies.
 */
public abstract class ChatItem extends EpoxyModelWithHolder<ChatItem.Holder> {
    /**
     * Runs with no argument after a tap; when it is null, a tap only triggers the debounce.
     */
    public Function0<Unit> onClickAction;
    public Function0<Unit> onLongClickAction;
    public boolean vipStatus;
    public boolean hasCoins;
    public boolean onlineStatus;

    /**
     * Same units as System.currentTimeMillis, which stands in when this is null.
     */
    public Long time;
    public boolean inCalling;
    /**
     * Null, zero or negative hides the badge, and anything above 99 is shown as 99.
     */
    public Long unreadCount;
    /**
     * Receives the long-pressed row view; when it is null, a long press is consumed and nothing
     * else happens.
     */
    public Function1<? super View, Unit> longClickCallback;
    public boolean top;

    public String userName;

    public String message;

    public String imageUrl;

    /**
     * Starts empty so that bind can call length() on it directly, which means it must stay
     * non-null; an empty value hides the distance view.
     */
    public String distanceStr = "";

    @Override
    public int getDefaultLayout() {
        // This layout must contain every id that Holder.bindView looks up, or the checked lookups
        // there fail.
        return 2131558636;
    }

    @Override
    public void bind(ChatItem.Holder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Both listeners are rebuilt on each bind so they capture this model and not an earlier
        // one bound to the same recycled view; the tap listener uses the row as both the clicked
        // and the target view, with a 500 ms debounce.
        holder.getItem().setOnClickListener(new ChatItem.ClickListener(holder.getItem(), true, holder.getItem(), 500L, this));
        holder.getItem().setOnLongClickListener(new ChatItem.LongClickListener(holder.getItem(), this));

        // Both branches set a background, so a recycled row that was pinned is reset when it is
        // rebound unpinned.
        if (this.top) {
            holder.getItem().setBackgroundResource(2131231272);
        } else {
            holder.getItem().setBackgroundResource(DrawableIds.bg_list_item);
        }

        ImageView imageView = holder.image;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image");
        }

        // Glide applies CenterCrop and then CircleCrop in that order, so the picture first fills
        // the square and is then masked to a circle.
        com.bumptech.glide.RequestBuilder<Drawable> request = AppUtils.getBinding(imageView).load(this.imageUrl);
        com.bumptech.glide.load.Transformation[] transformations = new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.CircleCrop()};
        com.bumptech.glide.RequestBuilder builder = request.transform(transformations);
        ImageView target = holder.image;
        if (target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image");
        }

        builder.into(target);
        TextView textView = holder.name;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("name");
        }

        // 用户昵称
        textView.setText(this.userName);
        textView = holder.timestamp;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timestamp");
        }

        String timeText;
        // Null uses the current time, 0 leaves the text blank, and any other value is formatted as
        // given; for example, time = 0 gives an empty string, while time = null formats
        // System.currentTimeMillis().
        if (this.time == null || (long) this.time != 0L) {
            TextView timestampView = holder.timestamp;
            if (timestampView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timestamp");
            }

            Context context = timestampView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "timestamp.context");
            Long currentTime = this.time;
            timeText = ChatUtilsKt.formatTime(context, currentTime != null ? currentTime : System.currentTimeMillis());
        } else {
            timeText = "";
        }

        textView.setText(timeText);
        textView = holder.message;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("message");
        }

        textView.setText(this.message);
        Long count = this.unreadCount;
        // For example, unreadCount 5 shows 5, 150 shows 99, and 0, a negative value or null
        // collapse the badge with GONE.
        if (count != null && (long) count > 0L) {
            holder.getBadge().setText((long) count > 99 ? "99" : String.valueOf(count));
            holder.getBadge().setVisibility(View.VISIBLE);
        } else {
            holder.getBadge().setVisibility(View.GONE);
        }

        textView = holder.distance;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("distance");
        }

        textView.setText(this.distanceStr);
        // A non-empty distanceStr shows the view, while the empty default collapses it with GONE
        // instead of leaving a blank gap.
        byte hasDistance = (byte) (this.distanceStr.length() > 0 ? 1 : 0);
        textView.setVisibility((hasDistance != 0 ? 1 : 0) != 0 ? View.VISIBLE : View.GONE);
        ImageView icon = holder.vipIcon;
        if (icon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vipIcon");
        }

        icon.setVisibility(this.vipStatus ? View.VISIBLE : View.GONE);
        icon = holder.diamondIcon;
        if (icon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("diamondIcon");
        }

        icon.setVisibility(this.hasCoins ? View.VISIBLE : View.GONE);
        View stateView = holder.onlineStateContainer;
        if (stateView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onlineStateContainer");
        }

        stateView.setVisibility(this.onlineStatus ? View.VISIBLE : View.GONE);
        // The online icon and its container both follow onlineStatus; the calling icon below is
        // set from inCalling alone.
        stateView = holder.onlineState;
        if (stateView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onlineStateIcon");
        }

        stateView.setVisibility(this.onlineStatus ? View.VISIBLE : View.GONE);
        stateView = holder.callingState;
        if (stateView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inCallStateIcon");
        }

        stateView.setVisibility(this.inCalling ? View.VISIBLE : View.GONE);
        // inCalling takes priority: a row that is both calling and online shows the calling text
        // and colour, and a row that is neither hides the status text.
        if (this.inCalling) {
            TextView desc = holder.getOnlineStateDesc();
            desc.setText((CharSequence) "通话中");
            desc.setVisibility(View.VISIBLE);
            desc.setTextColor(Color.parseColor("#FFE120"));
        } else if (this.onlineStatus) {
            TextView desc = holder.getOnlineStateDesc();
            desc.setText((CharSequence) "在线");
            desc.setVisibility(View.VISIBLE);
            desc.setTextColor(Color.parseColor("#1AD36E"));
        } else {
            holder.getOnlineStateDesc().setVisibility(View.GONE);
        }

    }

    // 点击事件封装
    public static final class ClickListener implements View.OnClickListener {
        /**
         * When true, onClick makes clickView unclickable until delayMillis have passed, so repeat
         * taps inside that window are dropped.
         */
        public final boolean debounce;
        public final long delayMillis;

        // 所属的列表项
        public final ChatItem chatItem;

        // 获取点击的view
        public final View clickView;

        public final View targetView;

        @Override
        public final void onClick(View v) {
            // The view is disabled before the launch, so a second tap that arrives before the
            // coroutine runs is already ignored.
            if (this.debounce) {
                this.clickView.setClickable(false);
            }

            // 在协程中执行点击回调
            @DebugMetadata(c = "com.garrerix.android.features.session.chat.ChatItemViewModel$$special$$inlined$OnClick$1$1", f = "ChatItemViewModel.kt", l = {}, m = "invokeSuspend")
            final class ClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
                @Override
                public final Object invokeSuspend(Object result) {
                    ChatUtilsKt.throwOnFailure(result);
                    View targetView = ClickListener.this.targetView;

                    // 调用 onClickAction
                    Function0<Unit> action = ClickListener.this.chatItem.onClickAction;
                    if (action != null) {
                        action.invoke();
                    }

                    return Unit.INSTANCE;
                }

                @Override
                public final Object invoke(Object p1, Object p2) {
                    // Builds a fresh coroutine through create and runs its body at once with Unit
                    // as the result.
                    return ((ClickCoroutine) (Continuation) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                }

                public ClickCoroutine(Continuation completion) {
                    super(2, completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    Intrinsics.checkNotNullParameter(completion, "completion");
                    return (Continuation<Unit>) (Continuation) new ClickCoroutine(completion);
                }
            }
            // Launches in a new scope built only from the main dispatcher and passes a null
            // completion, so nothing waits on the result and no lifecycle cancels it.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickCoroutine(null));
            if (debounce) {
                // Posted to clickView's queue, so re-enabling happens on the UI thread after
                // delayMillis, which is 500 ms when set from bind.
                clickView.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        clickView.setClickable(true);
                    }
                }, delayMillis);
            }
        }

        public ClickListener(View clickView, boolean debounce, View targetView, long delayMillis, ChatItem chatItem) {
            this.clickView = clickView;
            this.debounce = debounce;
            this.targetView = targetView;
            this.delayMillis = delayMillis;
            this.chatItem = chatItem;
        }
    }

    // 长按事件封装
    public static final class LongClickListener implements View.OnLongClickListener {
        // 被长按的 view
        public final View clickView;

        public final ChatItem chatItem;

        public LongClickListener(View clickView, ChatItem chatItem) {
            this.clickView = clickView;
            this.chatItem = chatItem;
        }

        @Override
        public final boolean onLongClick(View v) {
            @DebugMetadata(c = "com.garrerix.android.features.session.chat.ChatItemViewModel$$special$$inlined$OnLongClick$1$1", f = "ChatItemViewModel.kt", l = {}, m = "invokeSuspend")
            final class LongClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
                @Override
                public final Object invokeSuspend(Object result) {
                    ChatUtilsKt.throwOnFailure(result);
                    View clickView = LongClickListener.this.clickView;
                    Function1<? super View, Unit> callback = LongClickListener.this.chatItem.longClickCallback;

                    if (callback != null) {
                        callback.invoke(clickView);
                    }
                    return Unit.INSTANCE;
                }

                @Override
                public final Object invoke(Object p1, Object p2) {
                    return ((LongClickCoroutine) (Continuation) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                }

                public LongClickCoroutine(Continuation completion) {
                    super(2, completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    Intrinsics.checkNotNullParameter(completion, "completion");
                    return (Continuation<Unit>) (Continuation) new LongClickCoroutine(completion);
                }
            }
            // Launched on GlobalScope with the main dispatcher, so the callback runs on the UI
            // thread and not inside onLongClick itself.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new LongClickCoroutine(null));
            // Returning true consumes the long press, so Android does not also deliver a click for
            // the same touch.
            return true;
        }
    }

    // Epoxy's holder class
    public static final class Holder extends EpoxyHolder {
        /**
         * Each view field is filled once in bindView and reused for every model later bound to
         * this row.
         */
        public View item;
        public ImageView image;
        public TextView timestamp;
        public TextView name;

        // 消息模块
        public TextView message;
        public TextView badge;
        public TextView distance;
        public ImageView vipIcon;
        public ImageView diamondIcon;

        // 状态模块
        public View onlineStateContainer;
        public ImageView onlineState;
        public ImageView callingState;
        public TextView onlineStateDesc;

        @Override
        public void bindView(View itemView) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");

            // Each lookup is checked non-null, so a layout that lacks one of these ids fails here
            // with a message naming the lookup.
            View view = itemView.findViewById(R.id.item);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.item)");
            this.item = view;
            ImageView imageView = itemView.findViewById(R.id.image);
            Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.image)");
            this.image = imageView;
            TextView textView = itemView.findViewById(R.id.timestamp);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.findViewById(R.id.timestamp)");
            this.timestamp = textView;
            textView = itemView.findViewById(R.id.name);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.findViewById(R.id.name)");
            this.name = textView;
            textView = itemView.findViewById(R.id.message);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.findViewById(R.id.message)");
            this.message = textView;
            textView = itemView.findViewById(R.id.badge);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.findViewById(R.id.badge)");
            this.badge = textView;
            textView = itemView.findViewById(R.id.distance);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.findViewById(R.id.distance)");
            this.distance = textView;
            ImageView icon = itemView.findViewById(R.id.vipIconImage);
            Intrinsics.checkNotNullExpressionValue(icon, "itemView.findViewById(R.id.vipIconImage)");
            this.vipIcon = icon;
            icon = itemView.findViewById(R.id.diamondIcon);
            Intrinsics.checkNotNullExpressionValue(icon, "itemView.findViewById(R.id.diamondIcon)");
            this.diamondIcon = icon;
            View container = itemView.findViewById(R.id.onlineStateContainer);
            Intrinsics.checkNotNullExpressionValue(container, "itemView.findViewById(R.id.onlineStateContainer)");
            this.onlineStateContainer = container;
            icon = itemView.findViewById(R.id.onlineState);
            Intrinsics.checkNotNullExpressionValue(icon, "itemView.findViewById(R.id.onlineState)");
            this.onlineState = icon;
            icon = itemView.findViewById(R.id.callingState);
            Intrinsics.checkNotNullExpressionValue(icon, "itemView.findViewById(R.id.callingState)");
            this.callingState = icon;
            textView = itemView.findViewById(R.id.onlineStateDesc);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.findViewById(R.id.onlineStateDesc)");
            this.onlineStateDesc = textView;
        }

        /**
         * A checked accessor used where bind reaches the badge, item and status-text views; it
         * throws rather than return null before bindView.
         */
        public final TextView getBadge() {
            TextView badgeView = this.badge;
            if (badgeView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("badge");
            }

            return badgeView;
        }

        public final View getItem() {
            View itemView = this.item;
            if (itemView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("item");
            }

            return itemView;
        }

        public final TextView getOnlineStateDesc() {
            TextView descView = this.onlineStateDesc;
            if (descView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onlineStateDesc");
            }

            return descView;
        }
    }
}
