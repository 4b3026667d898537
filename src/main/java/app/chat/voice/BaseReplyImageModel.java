/*
 * Describes one reply-image row for an Epoxy list. Callers set the public fields, and bind copies
 * them into a ReplyImageHolder's views. It loads the avatar and content image with Glide and
 * attaches debounced listeners to the edit button and the content area. Those listeners read this
 * model's audit flags and callbacks when a click fires, not when bind runs, so later field changes
 * reach them.
 */
package app.chat.voice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.DensityKt;

/**
 * Row model for one reply image. These fields are what bind() renders and what the subclass compares in
 * equals and hashCode.
 */
public abstract class BaseReplyImageModel extends com.airbnb.epoxy.EpoxyModelWithHolder<ReplyImageHolder> {
    /**
     * auditPass hides the status label, and auditing picks its text and makes content clicks do
     * nothing. auditingStatus and editStatus both set the edit button's visibility.
     */
    public boolean auditPass;
    public boolean auditReject;
    public boolean auditing;
    public boolean auditingStatus;
    /**
     * The strings start empty, so bind's timeTitle.length() call does not hit null unless a caller
     * assigns null.
     */
    public String avatarUrl = "";
    public String contentImageUrl = "";
    public boolean editStatus;
    public int position;
    public String timeTitle = "";


    /**
     * A callback left null makes the matching click a no-op; both callbacks are read when the
     * click runs.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onContentClick;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onEditClick;

    // lets the controllers of other packages mark a change, as the generated models do
    public void onMutation(Object... none) { super.onMutation(); }
    public int messageId;
    public void messageId(int id) { onMutation(); messageId = id; }

    @Override
    public int getDefaultLayout() {
        // Layout resource inflated for this row; ReplyImageHolder.bindView then looks up its views
        // inside it.
        return 2131558698;
    }

    @Override
    public void bind(ReplyImageHolder holder) {
            // Each holder view is checked in nesting order, and the first null one throws with
            // that field's name, so bind must follow holder.bindView.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
            TextView textView = holder.timeDesc;
            if (textView != null) {
                TextView this_apply = textView;
                int i = 0;
                // An empty title gives GONE (8), so the row keeps no space for it; any other title
                // gives VISIBLE (0).
                if (this.timeTitle.length() <= 0) {
                    i = 8;
                }
                this_apply.setVisibility(i);
                this_apply.setText(this.timeTitle);
                ImageView imageView = holder.avatar;
                if (imageView != null) {
                    AppUtils.getGlideRequestManager(imageView).load(this.avatarUrl).circleCrop().into(imageView);
                    TextView textView2 = holder.noNumber;
                    if (textView2 != null) {
                        TextView this_apply2 = textView2;
                        this_apply2.setText(String.valueOf(this.position));
                        ImageView imageView2 = holder.contentImage;
                        if (imageView2 != null) {
                            // The image is center-cropped first, then its corners are rounded by 4
                            // dp converted to pixels.
                            com.bumptech.glide.Glide.with(imageView2).load(this.contentImageUrl).transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(DensityKt.dpToPx(4))}).into(imageView2);
                            // Hidden when auditingStatus is true, but the editStatus check below
                            // sets the visibility again, so the button's final state depends on
                            // editStatus alone.
                            holder.getEditBtn().setVisibility(this.auditingStatus ? 8 : 0);
                            TextView textView3 = holder.auditingStatusText;
                            if (textView3 != null) {
                                TextView this_apply3 = textView3;
                                // INVISIBLE (4) rather than GONE keeps the label's space when the
                                // audit passed.
                                this_apply3.setVisibility(this.auditPass ? 4 : 0);
                                this_apply3.setText(this.auditing ? "审核中" : "已拒审");
                                holder.getEditBtn().setVisibility(this.editStatus ? 0 : 8);
                                View editBtn = holder.getEditBtn();
                                // The edit button is both the view debounced for 500 ms and the
                                // click target passed to the listener.
                                editBtn.setOnClickListener(new EditButtonClickListener(editBtn, true, editBtn, 500, this));
                                View contentView = holder.contentView;
                                contentView.setOnClickListener(new ContentClickListener(contentView, true, contentView, 500, this));
                                return;
                            }
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("auditingStatusText");
                            throw null;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("contentImage");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("noNumber");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("avatar");
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("timeDesc");
            throw null;
        }

}
