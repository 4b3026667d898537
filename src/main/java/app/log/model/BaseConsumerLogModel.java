package app.log.model;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.garrerix.android.R;

/** A row of the coin bill ("consumeLog"): what the coins went to, when, and how many. */
public abstract class BaseConsumerLogModel extends EpoxyModelWithHolder<ConsumerLogHolder> {
    public String titleStr;
    public String timeStr;
    public String costStr;

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_consume_log;
    }

    @Override
    public void bind(ConsumerLogHolder holder) {
        holder.titleView.setText(titleStr);
        holder.timeView.setText(timeStr);
        holder.costView.setText(costStr);
    }
}
