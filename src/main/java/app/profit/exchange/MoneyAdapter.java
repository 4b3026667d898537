/*
 * RecyclerView adapter for the cash exchange options, laid out like DiamondAdapter. Each row shows
 * an icon, a title and a score cost, and a tap goes through MoneyClickListener to
 * itemClickListener.
 */
package app.profit.exchange;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garrerix.android.features.me.profit.ExchangeMoneyModel;

import java.util.List;

import app.util.AppUtils;
import chat.util.ops.MessageUtils;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class MoneyAdapter extends RecyclerView.Adapter<MoneyViewHolder> {
    public Function1<? super ExchangeMoneyModel, Unit> itemClickListener;
    public List<ExchangeMoneyModel> items = EmptyList.INSTANCE;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(MoneyViewHolder holder, int position) {
        ExchangeMoneyModel model = items.get(position);

        // Unlike diamond rows there is no fallback image; iconUrl is loaded as given.
        AppUtils.with(holder.topImageView).load(model.iconUrl)
                .circleCrop()
                .into(holder.topImageView);

        String title = model.title;
        // A null or empty title is built from the money amount followed by one fixed character.
        holder.titleView.setText((title == null || title.length() == 0)
                ? MessageUtils.buildStringWithChar(new StringBuilder(), model.money, '\u5143') : title);
        holder.integralView.setText(model.needScore + "\u79ef\u5206");

        View itemView = holder.itemView;
        if (itemView != null) {
            // Each bind attaches a fresh listener for this row's model with a 500 ms debounce.
            itemView.setOnClickListener(new MoneyClickListener(itemView, true, itemView, 500L, this, model));
        }
    }

    @Override
    public MoneyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = MessageUtils.inflate(parent, "parent", 2131558645, parent, false);
        return new MoneyViewHolder(v);
    }
}
