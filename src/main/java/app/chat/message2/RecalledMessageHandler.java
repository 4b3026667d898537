/*
 * Callback singleton that takes a Result and, only on success, shows the
 * message_recalled_by_current_user toast. Any other Result is ignored, and Unit is returned either
 * way.
 */
package app.chat.message2;

import app.result.Result;
import com.garrerix.android.R;
import app.message.util.ChatUtilsKt;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.domain.entity.EMessage;

public final class RecalledMessageHandler extends Lambda implements Function1 {
   public static final RecalledMessageHandler INSTANCE = new RecalledMessageHandler();

   @Override
   public Object invoke(Object o) {
      Result result = (Result) o;
      Intrinsics.checkNotNullParameter(result, "$receiver");
      if (result instanceof Result.Success) {
         EMessage message = (EMessage) ((Result.Success) result).value;
         // The toast is the same whatever message the success holds.
         ChatUtilsKt.showResToast(R.string.message_recalled_by_current_user, false);
      }

      return Unit.INSTANCE;
   }

   public RecalledMessageHandler() {
      super(1);
   }
}
