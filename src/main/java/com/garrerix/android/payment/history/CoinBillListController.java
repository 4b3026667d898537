/*
 * Turns a list of coin bill history entries into Epoxy row models, one per entry, each keyed by
 * its position in the list. A null list produces no rows.
 */
package com.garrerix.android.payment.history;

import kotlin.collections.CollectionsKt;
import com.app.base.core.model.CoinBillLogModel;
import app.common.TextFormatUtils;

import com.airbnb.epoxy.TypedEpoxyController;
import com.garrerix.android.features.me.profit.CoinBillHistoryModel;


import java.util.List;

public final class CoinBillListController extends TypedEpoxyController<List<CoinBillHistoryModel>> {

    @Override
    public void buildModels(List<CoinBillHistoryModel> coinBillHistoryModels) {
        if (coinBillHistoryModels != null) {
            int i = 0;
            for (CoinBillHistoryModel next : coinBillHistoryModels) {
                // The index only goes negative if it wraps past Integer.MAX_VALUE, and in that
                // case CollectionsKt.throwIndexOverflow raises an exception instead of giving out
                // repeated ids.
                if (i >= 0) {
                    CoinBillHistoryModel coinBillHistoryModel = next;
                    CoinBillLogModel coinBillLogModel = new CoinBillLogModel();
                    coinBillLogModel.setId(i);
                    // time is taken as Unix seconds and shown through the shared formatter.
                    coinBillLogModel.setTime(TextFormatUtils.instance.formatUnixSeconds(coinBillHistoryModel.time));
                    coinBillLogModel.setDescription(coinBillHistoryModel.description);
                    coinBillLogModel.setIconUrl(coinBillHistoryModel.iconUrl);
                    int i2 = coinBillHistoryModel.method;
                    // method 1 adds coins, method 2 deducts them
                    coinBillLogModel.setAmount((i2 != 1 ? i2 != 2 ? String.valueOf(coinBillHistoryModel.coin) : new StringBuilder().append('-').append(coinBillHistoryModel.coin).toString() : new StringBuilder().append('+').append(coinBillHistoryModel.coin).toString()));
                    // The balance is framed by a fixed Chinese label rather than passed as a
                    // formatted number.
                    coinBillLogModel.setBalance("剩余" + coinBillHistoryModel.balance + "钻石");
                    add(coinBillLogModel);
                    i++;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
        }
    }
}
