/*
 * Binds a voice-message chat row. bindRow sets the badge's visibility, sizes the voice bubble from
 * duration, and passes direction, duration and playing state to the MessageVoiceText view. When
 * showUserTitle is true it also fills the nickname, sex-and-age tag and auth icon.
 * dispatchItemClick forwards a tap to onItemClick and fades the badge out.
 * VoiceMessageHolder.bindViews must have run first, because reading a view that is still null
 * throws UninitializedPropertyAccessException.
 */
package app.chat.message.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrerix.android.widget.SexAndAgeTagView;
import com.garrerix.android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import pub.fury.im.features.conversation.session.message.epoxy.MessageVoiceText;

import app.message.util.ChatUtilsKt;
import app.util.AppUtils;
import app.util.DensityKt;

public abstract class VoiceMessageModel extends BaseMessageModel<VoiceMessageModel.VoiceMessageHolder> {
    /**
     * May be null; every read here treats null as 0.
     */
    public  Integer duration;
    public  boolean  isPlaying;
    /**
     * Has no effect when isMe is true, because bindRow then always hides the badge.
     */
    public boolean hideBadge = false;
    public boolean showUserTitle;

    @Override
    public void bindRow(VoiceMessageHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getBadge().setVisibility(hideBadge ? View.GONE : View.VISIBLE);
        // Runs after the hideBadge line, so isMe overrides it: the badge shows only when hideBadge
        // and isMe are both false.
        if (isMe) holder.getBadge().setVisibility(View.GONE);
        TextView messageView = holder.message;
        if (messageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("message");
            throw null;
        }
        ViewGroup.LayoutParams lp = messageView.getLayoutParams();
        // Width in dp is max(duration / 20 * 60 + 60, 70) in float arithmetic: duration 0 gives
        // 60, raised to 70; 10 gives 90; 40 gives 180. The pixel result is then capped at the
        // screen width minus twice dpToPx(76), so long clips stop growing there.
        int base = 60;
        // Bubble width grows with the duration, capped by the screen width
        int min = Math.min(AppUtils.getScreenWidth() - DensityKt.dpToPx(76) * 2, DensityKt.dpToPx(Math.max((duration != null ? duration : 0) / 20f * base + base, 70)));
        lp.width = min;
        messageView.setLayoutParams(lp);
        MessageVoiceText message = holder.message;
        if (message == null) {
            Intrinsics.throwUninitializedPropertyAccessException("message");
            throw null;
        }
        // Direction is 1 when isMe and 0 otherwise; refresh is called only after direction,
        // duration and playing are all set.
        message.setDirection(isMe ? 1 : 0);
        message.setDuration(duration != null ? duration : 0);
        message.playing = isPlaying;
        message.refresh();

        View view = holder.userTitle;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userTitle");
            throw null;
        }
        // When hidden, the nickname, tag and auth icon are not touched and keep whatever an
        // earlier bind left in them.
        view.setVisibility(showUserTitle ? View.VISIBLE : View.GONE);
        if (showUserTitle) {
            TextView nickname = holder.nickname;
            if (nickname == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nickname");
                throw null;
            }
            nickname.setText(this.nickname);

            SexAndAgeTagView sexAndAgeTagView = holder.sexAndAgeTagView;
            if (sexAndAgeTagView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sexAndAgeTagView");
                throw null;
            }
            sexAndAgeTagView.setData(age, sex);
            View authIcon = holder.authIcon;
            if (authIcon == null) {
                Intrinsics.throwUninitializedPropertyAccessException("authIcon");
                throw null;
            }
            boolean show = showAuthIcon;
            authIcon.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void dispatchItemClick(VoiceMessageHolder holder, View itemView) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(itemView, "itemView");

        Function1<? super View, Unit> function1 = onItemClick;
        if (function1 != null) function1.invoke(itemView);
        // 去除Badge角标
        ChatUtilsKt.fadeOut(holder.getBadge(), 300L);
    }

    /**
     * Fixed layout resource id, different from the one getMyLayoutId returns.
     */
    @Override
    public int getOtherLayoutId() {
        return 2131558997;
    }

    @Override
    public int getMyLayoutId() {
        return 2131558998;
    }

    public static final class VoiceMessageHolder extends MessageHolder {
        public MessageVoiceText message;
        public View badge;
        public View userTitle;
        public SexAndAgeTagView sexAndAgeTagView;
        public TextView nickname;
        public ImageView authIcon;
        public ImageView sendFail;



        /**
         * Each lookup is checked non-null before the cast, so a layout missing an id fails here
         * with that id in the message. R.id.item, not the view passed in, becomes the item view.
         */
        @Override
        public void bindViews(View itemView) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");

            View itemView2 = itemView.findViewById(R.id.item);
            Intrinsics.checkNotNullExpressionValue(itemView2, "itemView.findViewById(R.id.item)");
            this.setItemView(itemView2);
            View message = itemView.findViewById(R.id.message);
            Intrinsics.checkNotNullExpressionValue(message, "itemView.findViewById(R.id.message)");
            this.message = (MessageVoiceText) message;
            View badge = itemView.findViewById(R.id.badge);
            Intrinsics.checkNotNullExpressionValue(badge, "itemView.findViewById(R.id.badge)");
            this.badge = badge;
            View userTitle = itemView.findViewById(R.id.userTitle);
            Intrinsics.checkNotNullExpressionValue(userTitle, "itemView.findViewById(R.id.userTitle)");
            this.userTitle = userTitle;
            View sexAndAge = itemView.findViewById(R.id.sexAndAgeView);
            Intrinsics.checkNotNullExpressionValue(sexAndAge, "itemView.findViewById(R.id.sexAndAgeView)");
            this.sexAndAgeTagView = (SexAndAgeTagView) sexAndAge;
            View nickname = itemView.findViewById(R.id.nickname);
            Intrinsics.checkNotNullExpressionValue(nickname, "itemView.findViewById(R.id.nickname)");
            this.nickname = (TextView) nickname;
            View humanAuthIcon = itemView.findViewById(R.id.humanAuthIcon);
            Intrinsics.checkNotNullExpressionValue(humanAuthIcon, "itemView.findViewById(R.id.humanAuthIcon)");
            this.authIcon = (ImageView) humanAuthIcon;
            View sendFail = itemView.findViewById(R.id.sendFail);
            Intrinsics.checkNotNullExpressionValue(sendFail, "itemView.findViewById(R.id.sendFail)");
            this.sendFail = (ImageView) sendFail;
        }



        /**
         * Throws if called before bindViews has assigned badge; bindRow and dispatchItemClick read
         * the badge only through this getter.
         */
        public final View getBadge() {
            View badge = this.badge;
            if (badge == null) {
                Intrinsics.throwUninitializedPropertyAccessException("badge");
                throw null;
            }

            return badge;
        }
    }
}
