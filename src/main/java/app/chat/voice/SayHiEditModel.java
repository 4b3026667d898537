/*
 * Epoxy model for one row of an editable reply list, bound to a VoiceEditViewHolder. Callers set
 * the public fields, and bind copies them onto the holder's views: time title, avatar, order
 * number, content text, audit status and edit button. bind then attaches click listeners that
 * forward to onEditClick and onContentClick with a 500 ms lockout. The holder's bindView must have
 * run first, or bind throws on the first unset view.
 */
package app.chat.voice;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class SayHiEditModel extends EpoxyModelWithHolder<VoiceEditViewHolder> {

    public String timeText = "";
    public String contentText = "";
    public int number = 0;
    /**
     * auditing wins over rejected when both are true; when neither is set, the status label is
     * hidden.
     */
    public boolean auditing = false;
    public boolean rejected = false;

    public boolean unusedFlag = false;
    public boolean canEdit = false;
    public String avatarUrl = "";
    /**
     * Optional callbacks; a null one means the matching tap is swallowed by its click listener.
     */
    public Function0<Unit> onEditClick;
    public Function0<Unit> onContentClick;


    // lets the controllers of other packages mark a change, as the generated models do
    public void onMutation(Object... none) { super.onMutation(); }
    public int messageId;
    /**
     * Calls onMutation before the write, so Epoxy's change check on the model runs first.
     */
    public void messageId(int id) { onMutation(); messageId = id; }

    @Override
    public int getDefaultLayout(){ return 2131558703;};

    @Override
    public void bind(VoiceEditViewHolder holder) {
        int visibility;
        Intrinsics.checkNotNullParameter(holder, "holder");
        TextView timeTitle = holder.timeTextView;
        if (timeTitle == null){
            Intrinsics.throwUninitializedPropertyAccessException("timeDesc");
            throw null;
        }
        // An empty timeText hides the title with GONE (8) so it takes no space; any other text
        // shows it with VISIBLE (0).
        boolean visibleTime = timeText.length() > 0;
        if(visibleTime){
            visibility = 0;
        } else {
            visibility = 8;
        }

        timeTitle.setVisibility(visibility);
        timeTitle.setText(timeText);
        ImageView avatarView = holder.avatarView;
        if(avatarView == null){
            Intrinsics.throwUninitializedPropertyAccessException("avatar");
            throw null;
        }

        // An empty avatarUrl is passed to Glide unchanged; the loaded image is circle-cropped into
        // the avatar view.
        AppUtils.getGlideRequestManager(avatarView).load(avatarUrl).circleCrop().into(holder.avatarView);
        TextView noNumber = holder.numberTextView;
        if(noNumber == null){
            Intrinsics.throwUninitializedPropertyAccessException("noNumber");
            throw null;
        }
        noNumber.setText(String.valueOf(number));

        TextView contentLength = holder.voiceTimeView;
        if(contentLength == null){
            Intrinsics.throwUninitializedPropertyAccessException("contentLength");
            throw null;
        }
        // The holder's voice-length view shows contentText.
        contentLength.setText(contentText);

        TextView auditingView = holder.auditingTextView;
        if(auditingView == null){
            Intrinsics.throwUninitializedPropertyAccessException("auditingStatus");
            throw null;
        }
        String statusText;
        if (auditing){
            auditingView.setVisibility(0);
            Context context = auditingView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "this.context");
            auditingView.setTextColor(context.getResources().getColor(2131099722));
            statusText = "审核中";
        } else if (rejected) {
            auditingView.setVisibility(0);
            Context context = auditingView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "this.context");
            auditingView.setTextColor(context.getResources().getColor(2131099720));
            statusText = "已拒审";
        } else {
            // INVISIBLE (4) keeps the label's space, so the row layout does not shift between
            // states.
            auditingView.setVisibility(4);
            statusText = "";
        }
        auditingView.setText(statusText);
        ImageView editButton = holder.editButton;
        if(editButton == null){
            Intrinsics.throwUninitializedPropertyAccessException("btnEdit");
            throw null;
        }
        if (canEdit) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        editButton.setVisibility(visibility);
        ImageView editButton1 = holder.editButton;
        if(editButton1 == null){
            Intrinsics.throwUninitializedPropertyAccessException("btnEdit");
            throw null;
        }
        // A new listener is set on every bind and replaces the old one. The button serves as both
        // the locked view and the container, and 500 ms is the lockout.
        editButton1.setOnClickListener(new EditClickListener(editButton1, true, (View) editButton1, 500L, this));
        View contentView = holder.contentView;
        if(contentView == null){
            Intrinsics.throwUninitializedPropertyAccessException("contentView");
            throw null;
        }
        // The content listener checks auditing at click time, so a row marked as under audit
        // ignores content taps.
        contentView.setOnClickListener(new SayHiEditContentClickListener(contentView, true, contentView, 500L, this));
    }
}
