/*
 * RecyclerView adapter for the diamond exchange options; each row shows an icon, a title and a
 * score cost. Rows come from items, which starts empty. A tap goes through DiamondClickListener to
 * whatever itemClickListener is set when the tap is handled.
 */
package app.profit.exchange;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garrerix.android.R;
import com.garrerix.android.features.me.profit.ExchangeDiamondsModel;

import java.util.List;

import chat.util.ops.MessageUtils;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class DiamondAdapter extends RecyclerView.Adapter<DiamondViewHolder> {
    public Function1<? super ExchangeDiamondsModel, Unit> itemClickListener;
    /**
     * getItemCount and onBindViewHolder read this list directly, so a replaced list is drawn only
     * after the adapter is notified.
     */
    public List<ExchangeDiamondsModel> items = EmptyList.INSTANCE;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(DiamondViewHolder holder, int position) {
        ExchangeDiamondsModel model = items.get(position);

        String iconUrl = model.iconUrl;
        // A null or empty iconUrl falls back to the bundled large diamond drawable, so every row
        // still shows a circular image.
        if (iconUrl == null || iconUrl.length() == 0) {
            AppUtils.with(holder.topImageView).load(R.drawable.ic_diamond_big)
                    .circleCrop()
                    .into(holder.topImageView);
        } else {
            AppUtils.with(holder.topImageView).load(model.iconUrl)
                    .circleCrop()
                    .into(holder.topImageView);
        }

        String modelTitle = model.title;
        // With no title, one is built from the coin count plus a fixed suffix.
        String title = (modelTitle == null || modelTitle.length() == 0)
                ? MessageUtils.buildString(new StringBuilder(), model.coin, "\u94bb\u77f3") : model.title;
        holder.titleView.setText(title);
        holder.integralView.setText(model.needScore + "\u79ef\u5206");

        View itemView = holder.itemView;
        if (itemView != null) {
            // Every bind attaches a new listener for this row's model with a 500 ms debounce, and
            // the row view is the view it disables.
            itemView.setOnClickListener(new DiamondClickListener(itemView, true, itemView, 500L, this, model));
        }
    }

    @Override
    public DiamondViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = MessageUtils.inflate(parent, "parent", 2131558644, parent, false);
        return new DiamondViewHolder(v);
    }
}
