/*
 * Reads one string argument of a ProfitExchangeResultPage, chosen by selector: 0 gives desc_str, 1
 * gives left_str and 2 gives title_str. Each is null when the page has no arguments or the key is
 * absent.
 */
package app.profit.exchange;

import android.os.Bundle;

public final class ResultArgumentProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public final int selector;
  public final Object page;

  @Override
  public final Object invoke() {
    switch (this.selector) {
      case 0: {
        Bundle arguments = ((ProfitExchangeResultPage) this.page).getArguments();
        return arguments != null ? arguments.getString("desc_str") : null;
      }
      case 1: {
        Bundle arguments = ((ProfitExchangeResultPage) this.page).getArguments();
        return arguments != null ? arguments.getString("left_str") : null;
      }
      case 2: {
        Bundle arguments = ((ProfitExchangeResultPage) this.page).getArguments();
        return arguments != null ? arguments.getString("title_str") : null;
      }
      default:
        // Any other selector ends in a NullPointerException, which is what throw null raises.
        throw null;
    }
  }

  public ResultArgumentProvider(int selector, Object page) {
    super(0);
    this.selector = selector;
    this.page = page;
  }
}
