/*
 * Holds the views of a voice reply row for SayHiEditModel. bindView finds each view by id, fails
 * at once through the non-null check if an id is missing, and casts it to the expected widget
 * type. The fields stay null until bindView runs, which is why the model checks each one before
 * use.
 */
package app.chat.voice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrerix.android.R;
import com.airbnb.epoxy.EpoxyHolder;

import kotlin.jvm.internal.Intrinsics;

public final class VoiceEditViewHolder extends EpoxyHolder {
    public TextView timeTextView;
    public TextView numberTextView;
    /**
     * Shows the text that SayHiEditModel puts in contentText.
     */
    public TextView voiceTimeView;
    public ImageView editButton;
    public TextView auditingTextView;
    public ImageView avatarView;
    /**
     * Kept as a plain View, not cast, since the model only sets a click listener on it; its taps
     * go to onContentClick.
     */
    public View contentView;

    public VoiceEditViewHolder() {
    }

    @Override
    public void bindView(View itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        View imageView = itemView.findViewById(R.id.timeTitle);
        Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.timeTitle)");
        this.timeTextView = (TextView)imageView;
        imageView = itemView.findViewById(R.id.numberOrderTextView);
        Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.numberOrderTextView)");
        this.numberTextView = (TextView)imageView;
        imageView = itemView.findViewById(R.id.voiceTimeLength);
        Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.voiceTimeLength)");
        this.voiceTimeView = (TextView)imageView;
        imageView = itemView.findViewById(R.id.edit);
        Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.edit)");
        this.editButton = (ImageView)imageView;
        imageView = itemView.findViewById(R.id.auditing);
        Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.auditing)");
        this.auditingTextView = (TextView)imageView;
        imageView = itemView.findViewById(R.id.avatar);
        Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.avatar)");
        this.avatarView = (ImageView)imageView;
        imageView = itemView.findViewById(R.id.contentView);
        Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.contentView)");
        this.contentView = imageView;
    }
}
