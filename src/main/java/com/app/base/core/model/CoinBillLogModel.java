/*
 * An Epoxy model for one coin history row. The chained setters store five strings. Epoxy inflates
 * item_withdraw_record and creates a Holder whose bindView finds the row's views; bind then copies
 * the strings into those views and loads the icon. equals and hashCode cover the five strings
 * together with Epoxy's own fields, so Epoxy can tell which rows changed.
 */
package com.app.base.core.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import com.garrerix.android.R;

import java.util.Objects;

/** A row of the coin history ("coinBillHistory"): icon, what the coins were for, when, the change and the balance. */
public class CoinBillLogModel extends EpoxyModelWithHolder<CoinBillLogModel.Holder> {
    private String time;
    private String description;
    private String iconUrl;
    private String amount;
    private String balance;

    /**
     * Forwards to Epoxy's id, by which Epoxy matches this row across updates.
     */
    public CoinBillLogModel setId(int id) {
        id(id);
        return this;
    }

    public CoinBillLogModel setTime(String time) {
        this.time = time;
        return this;
    }

    public CoinBillLogModel setDescription(String description) {
        this.description = description;
        return this;
    }

    public CoinBillLogModel setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    public CoinBillLogModel setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public CoinBillLogModel setBalance(String balance) {
        this.balance = balance;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_withdraw_record;
    }

    @Override
    protected Holder createNewHolder(android.view.ViewParent parent) {
        return new Holder();
    }

    @Override
    public void bind(Holder holder) {
        holder.title.setText(description);
        holder.time.setText(time);
        holder.amount.setText(amount);
        holder.balance.setText(balance);
        // With no icon, clear cancels any load still running on this reused view and the drawable
        // is emptied, so the row does not keep a previous row's picture.
        if (iconUrl != null && !iconUrl.isEmpty()) {
            Glide.with(holder.icon).load(iconUrl).into(holder.icon);
        } else {
            Glide.with(holder.icon).clear(holder.icon);
            holder.icon.setImageDrawable(null);
        }
    }

    @Override
    public boolean equals(Object o) {
        // Equal only when Epoxy's own fields and all five strings match; a row whose balance
        // changes from 10 to 15 is unequal, so Epoxy binds it again.
        if (!(o instanceof CoinBillLogModel) || !super.equals(o)) return false;
        CoinBillLogModel m = (CoinBillLogModel) o;
        return Objects.equals(time, m.time) && Objects.equals(description, m.description) && Objects.equals(iconUrl, m.iconUrl)
                && Objects.equals(amount, m.amount) && Objects.equals(balance, m.balance);
    }

    @Override
    public int hashCode() {
        // Hashes the same values equals compares, keeping the two consistent.
        return Objects.hash(super.hashCode(), time, description, iconUrl, amount, balance);
    }

    public static class Holder extends EpoxyHolder {
        ImageView icon;
        TextView title;
        TextView time;
        TextView amount;
        TextView balance;

        @Override
        protected void bindView(View itemView) {
            icon = itemView.findViewById(R.id.typeIcon);
            title = itemView.findViewById(R.id.titleTextView);
            time = itemView.findViewById(R.id.timeTextView);
            // The change goes to costIntegralTextView and the balance to leftIntegralTextView.
            amount = itemView.findViewById(R.id.costIntegralTextView);
            balance = itemView.findViewById(R.id.leftIntegralTextView);
        }
    }
}
