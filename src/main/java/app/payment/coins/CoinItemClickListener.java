package app.payment.coins;

import android.view.View;

import pub.fury.platform.conf.CoinSpec;

/**
 * Tap on a coin package of the charge dialog's grid ({@link CoinCommodityAdapter}): marks the package at
 * [position] as the only one chosen and redraws the grid. With [debounce], [view] takes no taps for [delayMillis].
 */
public final class CoinItemClickListener implements View.OnClickListener {
    private final View view;
    private final boolean debounce;
    private final long delayMillis;
    private final CoinCommodityAdapter adapter;
    private final int position;

    public CoinItemClickListener(View view, boolean debounce, View buttonView, long delayMillis, CoinCommodityAdapter adapter,
                                 int position, CoinSpec spec) {
        this.view = view;
        this.debounce = debounce;
        this.delayMillis = delayMillis;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (debounce) view.setClickable(false);
        for (int i = 0; i < adapter.items.size(); i++) adapter.items.get(i).selected = i == position;
        adapter.notifyDataSetChanged();
        if (debounce) view.postDelayed(() -> view.setClickable(true), delayMillis);
    }
}
