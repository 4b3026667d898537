/*
 * Stateless two-argument function, shared through INSTANCE, that pairs the withdrawal model list
 * with the profit info, putting the list first and the ProfitInfo second.
 */
package app.profit.exchange;

import com.garrerix.android.features.me.profit.ProfitInfo;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ZipProfitWithModels extends Lambda implements Function2 {
    
    public static final ZipProfitWithModels INSTANCE;
    
    @Override
    public Object invoke(final Object o, final Object o1) {
        final List list = (List)o;
        final ProfitInfo profitInfo = (ProfitInfo)o1;
        // WithdrawFragment's combined observer relies on this order when it reads getFirst as the
        // list and getSecond as the ProfitInfo.
        return new Pair<>(list, profitInfo);
    }

    public ZipProfitWithModels() {
        super(2);
    }
    
    static {
        INSTANCE = new ZipProfitWithModels();
    }
}
