package app.profit.exchange;

import com.garrerix.android.features.me.profit.ProfitInfo;

import java.util.List;

/**
 * Pairs the latest money list with the latest profit info. Either value may be null, and the
 * observer handles both cases.
 */
public final class ProfitPairCombiner extends h0.t.d.l implements h0.t.c.p {
  public static final ProfitPairCombiner INSTANCE = new ProfitPairCombiner();

  @Override
  public Object y(Object first, Object second) {
    List list = (List) first;
    ProfitInfo info = (ProfitInfo) second;
    return new h0.f<>(list, info);
  }

  public ProfitPairCombiner() {
    super(2);
  }
}
