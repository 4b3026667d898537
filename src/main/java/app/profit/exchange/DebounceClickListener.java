/*
 * Handles a click by navigating the page back, and while debouncing is on it blocks repeat clicks
 * for a set delay. onClick first makes the clicked view unclickable, then launches a
 * GoBackCoroutine on a main-dispatcher scope, and finally posts a runnable that makes the view
 * clickable again after delayMillis. The inner coroutine reads the outer listener's rootView and
 * page, so it can only be created through an instance of this listener.
 */
package app.profit.exchange;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DebounceClickListener
  implements View.OnClickListener
{
  public final View clickedView;
  public final boolean debounceEnabled;
  public final View rootView;
  public final long delayMillis;
  public final IntegralQAPage page;
  
  public DebounceClickListener(View clickedView, boolean debounceEnabled, View rootView, long delayMillis, IntegralQAPage page)
  {
    this.clickedView = clickedView;
    this.debounceEnabled = debounceEnabled;
    this.rootView = rootView;
    this.delayMillis = delayMillis;
    this.page = page;
  }
  
  @Override
  public final void onClick(View view)
  {
    // Disabling comes before the launch, so taps arriving while the navigation is still pending
    // are not delivered as clicks until the posted runnable runs.
    if (debounceEnabled) {
      clickedView.setClickable(false);
    }
    // A new scope is built on each click. On the main dispatcher with CoroutineStart.DEFAULT, the
    // body runs in a later main-thread dispatch, not inside this call.
    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GoBackCoroutine(null));
    if (debounceEnabled) {
      // With delayMillis 500, as IntegralQAPage passes, the view accepts clicks again about 500 ms
      // after this tap.
      clickedView.postDelayed((Runnable)new Runnable()
      {
        @Override
        public final void run()
        {
          clickedView.setClickable(true);
        }
      }, delayMillis);
    }
  }
  
  @DebugMetadata(c="com.garrerix.android.features.me.profit.IntegralQAPage$onViewCreated$$inlined$OnClick$1$1", f="IntegralQAPage.kt", l={}, m="invokeSuspend")
  final class GoBackCoroutine
    extends SuspendLambda
    implements Function2<Object, Object, Object>
  {
    GoBackCoroutine(Continuation completion)
    {
      super(2, completion);
    }
    
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion)
    {
      Intrinsics.checkNotNullParameter(completion, "completion");
      return (Continuation)new GoBackCoroutine(completion);
    }
    
    @Override
    public final Object invokeSuspend(Object result)
    {
      // A failed resume result is rethrown before navigating. The cast of rootView throws
      // ClassCastException if the view is not a MaterialButton.
      ResultKt.throwOnFailure(result);
      MaterialButton button = (MaterialButton)rootView;
      page.navigateBack();
      return Unit.INSTANCE;
    }
    
    @Override
    public final Object invoke(Object scope, Object completionObject)
    {
      // Runs the same steps as invokeSuspend directly, without going through create.
      Continuation completion = (Continuation)completionObject;
      Intrinsics.checkNotNullParameter(completion, "completion");
      completion.getContext();
      ResultKt.throwOnFailure(Unit.INSTANCE);
      MaterialButton button = (MaterialButton)rootView;
      page.navigateBack();
      return Unit.INSTANCE;
    }
  }
}
