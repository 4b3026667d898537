/*
 * Holds the views of a text reply row. bindView looks up each view by id, checks it is non-null
 * and casts it, so a layout missing an id fails at once and a view of the wrong type throws
 * ClassCastException. Unlike the voice holder, it has a contentTextView instead of a voice-length
 * view and no separate content container.
 */
package app.chat.voice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrerix.android.R;
import com.airbnb.epoxy.EpoxyHolder;

import kotlin.jvm.internal.Intrinsics;

    public final class TextEditViewHolder extends EpoxyHolder {
        /**
         * These public fields stay null until bindView runs, so they must not be read before then.
         */
        public TextView timeTextView;
        public TextView numberTextView;
        public TextView contentTextView;
        public ImageView editButton;
        public TextView auditingTextView;
        public ImageView avatarView;
        public View contentView;

        public TextEditViewHolder() {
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
            imageView = itemView.findViewById(R.id.contentTextView);
            Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.contentTextView)");
            this.contentTextView = (TextView)imageView;
            imageView = itemView.findViewById(R.id.edit);
            Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.edit)");
            this.editButton = (ImageView)imageView;
            imageView = itemView.findViewById(R.id.auditing);
            Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.auditing)");
            this.auditingTextView = (TextView)imageView;
            imageView = itemView.findViewById(R.id.avatar);
            Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.avatar)");
            this.avatarView = (ImageView)imageView;
            // the content text itself is the clickable content view
            TextView contentText = this.contentTextView;
            if (contentText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("contentText");
                throw null;
            }

            // The content text doubles as contentView, so a click listener set on contentView
            // attaches to the text itself. This assignment must come after contentTextView is set.
            this.contentView = contentText;
        }
    }
