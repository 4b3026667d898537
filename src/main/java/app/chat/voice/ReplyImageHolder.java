/*
 * Holds the seven views of one reply-image row so bind can set them without repeated lookups.
 * bindView finds each view by resource id and casts it, failing fast if the layout lacks one.
 * getEditBtn guards the edit button the same way bind guards the others.
 */
package app.chat.voice;

import com.garrerix.android.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one reply image row. The fields stay null until bindView(itemView) fills them.
 */
public final class ReplyImageHolder extends com.airbnb.epoxy.EpoxyHolder {
      /**
       * Row area whose click goes to the content listener; bind reads it directly with no null
       * check.
       */
      public View contentView;
      public ImageView avatar;
      public ImageView contentImage;
      public ImageView editBtn;
      public TextView auditingStatusText;
      public TextView noNumber;
      public TextView timeDesc;


    public ReplyImageHolder() {
    }

    @Override
    public void bindView( View itemView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, "itemView");
        // Each check throws with the lookup text if the id is missing from itemView, so a layout
        // change shows up here rather than at bind time.
        View findViewById = itemView.findViewById(R.id.timeTitle);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.timeTitle)");
        // Each cast throws ClassCastException if the view with this id has another type.
        this.timeDesc = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.numberOrderTextView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.numberOrderTextView)");
        this.noNumber = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.edit);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.edit)");
        // editBtn is read through getEditBtn, which throws if this step has not run.
        this.editBtn = (ImageView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.auditing);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.auditing)");
        this.auditingStatusText = (TextView) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.contentImage);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.contentImage)");
        this.contentImage = (ImageView) findViewById5;
        View findViewById6 = itemView.findViewById(R.id.avatar);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.avatar)");
        this.avatar = (ImageView) findViewById6;
        View findViewById7 = itemView.findViewById(R.id.contentView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById7, "itemView.findViewById(R.id.contentView)");
        // contentView is kept as a plain View, so any view type with this id works.
        this.contentView = findViewById7;
    }

    /**
     * Throws, naming the field, if called before bindView(itemView) has set editBtn.
     */
    public final ImageView getEditBtn() {
        ImageView editBtn = this.editBtn;
        if (editBtn == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("editBtn");
            throw null;
        }
        return editBtn;
    }
}
