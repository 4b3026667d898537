/*
 * Epoxy model for one call-record row. Each setter calls onMutation, stores its value and returns
 * the model, so calls can be chained. bind copies the fields into the views of item_call_record.
 * equals and hashCode compare only the displayed data and leave out the three click actions, so a
 * row whose only change is a new action counts as equal.
 */
package app.im.android.base.features.callrecord.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.bumptech.glide.Glide;
import com.garrerix.android.R;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/**
 * One row of the call records (CallRecordController): the peer, when and how long, how the call ended (text and
 * icon), and the call-back button of the call's kind. Written from the controller's calls; layout item_call_record.
 */
public class CallRecordModel_ extends EpoxyModel<View> {
    /**
     * bind calls isEmpty on avatarUrl, so it expects a non-null value; an empty one clears the
     * avatar.
     */
    private String nickname = "";
    private String avatarUrl = "";
    private String durationDesc;
    private String time;
    private boolean isVideo;
    private boolean isOnline;
    private boolean showVipTag;
    private boolean isVerified;
    private boolean showRecall;
    /**
     * The first value is the status label and the second is the drawable resource shown at the
     * start of it; null shows no text and no icon.
     */
    private Pair<String, Integer> endStatus;
    /**
     * Tap handlers; a null handler means that tap does nothing.
     */
    private Function0<?> itemClickAction;
    private Function0<?> avatarClickAction;
    private Function0<?> recallClickAction;

    /**
     * onMutation comes before each write so Epoxy can check that the model is not changed after it
     * was added to a controller.
     */
    public CallRecordModel_ nickname(String v) { onMutation(); nickname = v; return this; }
    public CallRecordModel_ avatarUrl(String v) { onMutation(); avatarUrl = v; return this; }
    public CallRecordModel_ durationDesc(String v) { onMutation(); durationDesc = v; return this; }
    public CallRecordModel_ time(String v) { onMutation(); time = v; return this; }
    public CallRecordModel_ isVideo(boolean v) { onMutation(); isVideo = v; return this; }
    public CallRecordModel_ isOnline(boolean v) { onMutation(); isOnline = v; return this; }
    public CallRecordModel_ showVipTag(boolean v) { onMutation(); showVipTag = v; return this; }
    public CallRecordModel_ isVerified(boolean v) { onMutation(); isVerified = v; return this; }
    public CallRecordModel_ showRecall(boolean v) { onMutation(); showRecall = v; return this; }
    public CallRecordModel_ endStatus(Pair<String, Integer> v) { onMutation(); endStatus = v; return this; }
    public CallRecordModel_ itemClickAction(Function0<?> v) { onMutation(); itemClickAction = v; return this; }
    public CallRecordModel_ avatarClickAction(Function0<?> v) { onMutation(); avatarClickAction = v; return this; }
    public CallRecordModel_ recallClickAction(Function0<?> v) { onMutation(); recallClickAction = v; return this; }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_call_record;
    }

    @Override
    public void bind(View view) {
        ((TextView) view.findViewById(R.id.nickname)).setText(nickname);
        ((TextView) view.findViewById(R.id.time)).setText(time);
        ((TextView) view.findViewById(R.id.duration)).setText(durationDesc);
        // With a null endStatus, the label is "" and the icon id is 0, which
        // setCompoundDrawablesWithIntrinsicBounds treats as no drawable.
        TextView status = view.findViewById(R.id.statusText);
        status.setText(endStatus == null ? "" : endStatus.getFirst());
        int icon = endStatus == null ? 0 : endStatus.getSecond();
        status.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        // Each badge is set on every bind, so a recycled row never keeps a badge from the previous
        // record.
        view.findViewById(R.id.onlineState).setVisibility(isOnline ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.vipTag).setVisibility(showVipTag ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.authIcon).setVisibility(isVerified ? View.VISIBLE : View.GONE);
        ImageView avatar = view.findViewById(R.id.avatar);
        // An empty URL also cancels any Glide load still pending on this view, so a recycled row
        // does not later show another user's avatar.
        if (!avatarUrl.isEmpty()) Glide.with(avatar).load(avatarUrl).circleCrop().into(avatar);
        else { Glide.with(avatar).clear(avatar); avatar.setImageDrawable(null); }
        // Only the button matching the call type can show. For a video call, recallVoice is always
        // GONE, while recallVideo follows showRecall.
        View recall = view.findViewById(isVideo ? R.id.recallVideo : R.id.recallVoice);
        view.findViewById(isVideo ? R.id.recallVoice : R.id.recallVideo).setVisibility(View.GONE);
        recall.setVisibility(showRecall ? View.VISIBLE : View.GONE);
        // Listeners are replaced on every bind, so a recycled view runs this row's actions.
        view.setOnClickListener(v -> invoke(itemClickAction));
        avatar.setOnClickListener(v -> invoke(avatarClickAction));
        recall.setOnClickListener(v -> invoke(recallClickAction));
    }

    /**
     * Shared null check for the three click handlers.
     */
    private static void invoke(Function0<?> action) {
        if (action != null) action.invoke();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // super.equals contributes the base model's own comparison before the row fields are
        // checked.
        if (!(o instanceof CallRecordModel_) || !super.equals(o)) return false;
        CallRecordModel_ that = (CallRecordModel_) o;
        return isVideo == that.isVideo && isOnline == that.isOnline && showVipTag == that.showVipTag
                && isVerified == that.isVerified && showRecall == that.showRecall
                && java.util.Objects.equals(nickname, that.nickname) && java.util.Objects.equals(avatarUrl, that.avatarUrl)
                && java.util.Objects.equals(durationDesc, that.durationDesc) && java.util.Objects.equals(time, that.time)
                && java.util.Objects.equals(endStatus, that.endStatus);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, keeping the two consistent.
        return java.util.Objects.hash(super.hashCode(), nickname, avatarUrl, durationDesc, time, isVideo, isOnline,
                showVipTag, isVerified, showRecall, endStatus);
    }
}
