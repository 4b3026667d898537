/*
 * Turns a list of WithdrawRecord into one WithdrawRecordEpoxyModel row per record, in list order,
 * when Epoxy asks the controller to build models for its data. Each row gets its list position as
 * id, the time formatted by TextFormatUtils, the description, an amount with a sign chosen by
 * method, and the balance after a fixed label.
 */
package com.garrerix.android.features.me.profit;

import kotlin.collections.CollectionsKt;
import com.airbnb.epoxy.TypedEpoxyController;

import app.profit.exchange.WithdrawRecordEpoxyModel;
import app.common.TextFormatUtils;

import java.util.List;

public final class WithdrawRecordController extends TypedEpoxyController {
    public void buildModels(List<WithdrawRecord> list) {
        // A null list adds no rows.
        if (list != null) {
            int index = 0;
            for (Object obj : list) {
                int nextIndex = index + 1;
                // Reached only if the index wraps past Integer.MAX_VALUE.
                if (index < 0) {
                    // index overflow
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                WithdrawRecord withdrawRecord = (WithdrawRecord) obj;
                WithdrawRecordEpoxyModel withdrawRecordEpoxyModel = new WithdrawRecordEpoxyModel();
                // Ids are list positions 0, 1, 2 and so on, so reordering the list changes which
                // id a record gets.
                withdrawRecordEpoxyModel.setIds(index);
                withdrawRecordEpoxyModel.setTimeStr(TextFormatUtils.instance.formatTime(withdrawRecord.time));
                withdrawRecordEpoxyModel.setTitleStr(withdrawRecord.description);
                String costStr = withdrawRecord.costMoney;
                int method = withdrawRecord.method;
                // For example, costMoney "5.00" shows "+5.00" with method 1, "-5.00" with method
                // 2, and "5.00" unchanged for any other method.
                if (method == 1) {
                    costStr = new StringBuilder().append('+').append(withdrawRecord.costMoney).toString();
                } else if (method == 2) {
                    costStr = new StringBuilder().append('-').append(withdrawRecord.costMoney).toString();
                }
                withdrawRecordEpoxyModel.setIntegralCostStr(costStr);
                // The balance string is shown after a fixed text label.
                withdrawRecordEpoxyModel.setIntegralLeftStr("剩余" + withdrawRecord.leftMoney);
                add(withdrawRecordEpoxyModel);
                index = nextIndex;
            }
        }
    }

    @Override
    public void buildModels(Object obj) {
        // Epoxy's untyped entry point casts its data to List, so data that is not a List throws
        // ClassCastException.
        buildModels((List) obj);
    }
}
