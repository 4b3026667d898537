/*
 * Looks up a coin bill row's three text views once per item view, so BaseConsumerLogModel.bind can
 * set title, time and cost without searching the layout again.
 */
package app.log.model;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.garrerix.android.R;

/** The views of a coin bill row. */
public class ConsumerLogHolder extends EpoxyHolder {
    public TextView titleView;
    public TextView timeView;
    public TextView costView;

    @Override
    protected void bindView(View itemView) {
        titleView = itemView.findViewById(R.id.titleTextView);
        timeView = itemView.findViewById(R.id.timeTextView);
        costView = itemView.findViewById(R.id.costTextView);
    }
}
