/*
 * Pairs its two inputs, a list and a ProfitInfo, into a kotlin Pair; the single stateless INSTANCE
 * serves as the combiner the exchange page hands to combineLiveData.
 */
package app.profit.exchange;

import com.garrerix.android.features.me.profit.ProfitInfo;

import java.util.List;

public final class ProfitPairCombiner extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
  public static final ProfitPairCombiner INSTANCE = new ProfitPairCombiner();

  @Override
  public Object invoke(Object first, Object second) {
    List list = (List) first;
    ProfitInfo info = (ProfitInfo) second;
    return new kotlin.Pair<>(list, info);
  }

  public ProfitPairCombiner() {
    super(2);
  }
}
