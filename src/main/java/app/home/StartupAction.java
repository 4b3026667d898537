/*
 * Launches StartupTask on the PlaygroundUtils.instance scope with the main dispatcher. It passes
 * this action so the task can read the captured Context through getContext. invoke returns without
 * waiting for the task.
 */
package app.home;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class StartupAction extends Lambda implements Function0 {
   public final Context $context;

   @Override
   public Object invoke() {
      BuildersKt.launch(PlaygroundUtils.instance, kotlinx.coroutines.Dispatchers.getMain(), CoroutineStart.DEFAULT, new StartupTask(this, null));
      return Unit.INSTANCE;
   }

   public Context getContext() {
      return $context;
   }

   public StartupAction(Context context) {
      super(0);
      this.$context = context;
   }
}
