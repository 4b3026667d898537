/*
 * Shared Epoxy model for one withdrawal-record row. Its five public string fields hold the row's
 * content, and bind copies them into the views that WithdrawRecordHolder exposes.
 * WithdrawRecordEpoxyModel builds on it with the setters, holder creation and equality.
 */
package app.profit.exchange;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.util.AppUtils;

public abstract class BaseWithdrawRecordModel extends EpoxyModelWithHolder<WithdrawRecordHolder> {
    public String iconUrl = "";
    public String titleStr = "";
    public String timeStr = "";
    public String integralCostStr = "";
    public String integralLeftStr = "";

    @Override
    public void bind(WithdrawRecordHolder holder) {
        // An empty iconUrl hides the icon with View.GONE (8). Any other value shows it with
        // View.VISIBLE (0) and loads the URL, so a recycled row does not keep an old icon.
        if (iconUrl.length() == 0) {
            holder.getTypeIconImageView().setVisibility(8);
        } else {
            holder.getTypeIconImageView().setVisibility(0);
            AppUtils.with(holder.getTypeIconImageView()).load(iconUrl)
                    .into(holder.getTypeIconImageView());
        }

        ((TextView) holder.titleTextView$delegate.getValue(holder, WithdrawRecordHolder.$$delegatedProperties[0])).setText(titleStr);
        ((TextView) holder.timeTextView$delegate.getValue(holder, WithdrawRecordHolder.$$delegatedProperties[1])).setText(timeStr);
        ((TextView) holder.leftIntegralTextView$delegate.getValue(holder, WithdrawRecordHolder.$$delegatedProperties[2])).setText(integralLeftStr);
        ((TextView) holder.costIntegralTextView$delegate.getValue(holder, WithdrawRecordHolder.$$delegatedProperties[3])).setText(integralCostStr);
    }

    @Override
    public int getDefaultLayout() {
        return 2131558716;
    }
}
