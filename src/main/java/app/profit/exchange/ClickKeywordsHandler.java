/*
 * Turns a keyword click into a coroutine on the given IntegralFragment. invoke rejects a null
 * keyword, hands both this handler and the keyword to a new IntegralKeywordClickCoroutine that the
 * fragment launches, and returns Unit.
 */
package app.profit.exchange;

import com.garrerix.android.features.session.notice.ClickKeyWords;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClickKeywordsHandler
  extends Lambda<Unit>
  implements Function1<ClickKeyWords, Unit>
{
  public final IntegralFragment fragment;
  
  public ClickKeywordsHandler(IntegralFragment fragment)
  {
    super(1);
    this.fragment = fragment;
  }
  
  @Override
  public Unit invoke(ClickKeyWords clickKeyWords)
  {
    Intrinsics.checkNotNullParameter(clickKeyWords, "$receiver");
    fragment.launch(new IntegralKeywordClickCoroutine(this, clickKeyWords, null));
    return Unit.INSTANCE;
  }
}
