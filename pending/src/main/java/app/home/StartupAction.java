package app.home;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.message.util.ChatUtilsKt;

public final class StartupAction extends Lambda implements Function0 {
   public final Context $context;

   @Override
   public Object invoke() {
      // StartupTask runs asynchronously. This returns at once without waiting for it to finish.
      ChatUtilsKt.launchCoroutine$default(PlaygroundUtils.instance, kotlinx.coroutines.Dispatchers.getMain(), null, new StartupTask(this, null), 2, null);
      return Unit.INSTANCE;
   }

   public StartupAction(Context context) {
      super(0);
      this.$context = context;
   }
}
