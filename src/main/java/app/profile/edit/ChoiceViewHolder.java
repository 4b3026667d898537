/*
 * Row holder that keeps the title TextView and the choices LinearLayout found in the item view, so
 * binding code can fill them without looking them up again.
 */
package app.profile.edit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrerix.android.R;
import kotlin.jvm.internal.Intrinsics;

public final class ChoiceViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout choicesContainer;
    public final TextView titleView;

    public ChoiceViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.titleTextView);
        // Each lookup fails at construction if the item layout lacks the id, and each cast fails
        // if the view has another type, so the layout has to provide both views.
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.titleTextView)");
        this.titleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.choicesContainer);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.choicesContainer)");
        this.choicesContainer = (LinearLayout) findViewById2;
    }
}
