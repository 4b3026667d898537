/*
 * Chainable setters for a withdrawal-record model, each returning the builder;
 * WithdrawRecordEpoxyModel implements them.
 */
package app.profit.exchange;

public interface WithdrawRecordModelBuilder {
    WithdrawRecordModelBuilder setIds(Number... ids);

    WithdrawRecordModelBuilder setTitleStr(String titleStr);

    WithdrawRecordModelBuilder setTimeStr(String timeStr);

    WithdrawRecordModelBuilder setIntegralLeftStr(String integralLeftStr);

    WithdrawRecordModelBuilder setIntegralCostStr(String integralCostStr);
}
