/*
 * Holds one say-hi message's display state and writes it into a TextEditViewHolder. bind fills the
 * time label, avatar, number, content and audit label in order, then shows or hides the edit
 * button. It then attaches new throttled click listeners that read this model's flags and
 * callbacks at click time. Each holder view must be set before bind runs, or bind throws at the
 * first view that is missing.
 */
package app.chat.voice;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class SayHiMessageBaseModel extends EpoxyModelWithHolder<TextEditViewHolder> {
    public boolean auditPass = false;
    public boolean auditReject = false;
    /**
     * auditing takes precedence over auditReject in bind, and it also blocks content taps.
     */
    public boolean auditing;
    public String avatarUrl = "";
    public String content = "";
    /**
     * A null value means content taps do nothing; edit taps behave the same way with
     * editClickCallback.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> contentClickCallback;
    public kotlin.jvm.functions.Function0<kotlin.Unit> editClickCallback;
    /**
     * true shows the edit button (VISIBLE); false removes it from the layout (GONE).
     */
    public boolean editStatus;
    /**
     * Shown as plain decimal text, so 3 is displayed as "3".
     */
    public int position;
    public String timeTitle = "";

    @Override
    public void bind(TextEditViewHolder holder) {
        String status;
        int i;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        TextView timeDesc = holder.timeTextView;
        if (timeDesc == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("timeDesc");
            throw null;
        }
        // 0 is VISIBLE and 8 is GONE, so an empty timeTitle hides the label. The text is still set
        // on the hidden label.
        timeDesc.setVisibility(this.timeTitle.length() > 0 ? 0 : 8);
        timeDesc.setText(this.timeTitle);
        ImageView avatar = holder.avatarView;
        if (avatar == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("avatar");
            throw null;
        }
        // Glide loads avatarUrl into the avatar view with a circle crop; the request is tied to
        // that view.
        com.bumptech.glide.Glide.with(avatar).load(this.avatarUrl).circleCrop().into(avatar);
        TextView noNumber = holder.numberTextView;
        if (noNumber == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("noNumber");
            throw null;
        }
        noNumber.setText(String.valueOf(this.position));
        TextView contentText = holder.contentTextView;
        if (contentText == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("contentText");
            throw null;
        }
        contentText.setText(this.content);
        TextView auditingStatus = holder.auditingTextView;
        if (auditingStatus == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("auditingStatus");
            throw null;
        }
        // The checks run in order. If both auditing and auditReject are true, the under-review
        // label is shown. If neither is true, the label becomes INVISIBLE (4), which keeps its
        // space, and its text is cleared.
        if (this.auditing) {
            auditingStatus.setVisibility(0);
            Context context = auditingStatus.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "this.context");
            auditingStatus.setTextColor(context.getResources().getColor(2131099722));
            status = "审核中";
        } else if (this.auditReject) {
            Context context = auditingStatus.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "this.context");
            auditingStatus.setTextColor(context.getResources().getColor(2131099720));
            auditingStatus.setVisibility(0);
            status = "已拒审";
        } else {
            auditingStatus.setVisibility(4);
            status = "";
        }
        auditingStatus.setText(status);
        View btnEdit = holder.editButton;
        if (btnEdit == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("btnEdit");
            throw null;
        }
        if (this.editStatus) {
            i = 0;
        } else {
            i = 8;
        }
        btnEdit.setVisibility(i);
        // A new listener replaces the old one on every bind, so a recycled view never keeps a
        // listener from a previous model.
        btnEdit.setOnClickListener(new SayHiEditButtonClickListener(btnEdit, true, btnEdit, 500, this));
        View contentView = holder.contentView;
        if (contentView == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("contentView");
            throw null;
        }
        contentView.setOnClickListener(new SayHiContentClickListener(contentView, true, contentView, 500, this));
    }

    // lets the controllers of other packages mark a change, as the generated models do
    public void onMutation(Object... none) { super.onMutation(); }
    public int messageId;
    /**
     * onMutation runs before the write, the same order the SayHiMessageModel setters use.
     */
    public void messageId(int id) { onMutation(); messageId = id; }

    @Override
    public int getDefaultLayout() {
        return 2131558702;
    }
}
