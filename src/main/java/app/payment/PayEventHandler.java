/*
 * Shared callback that takes a Result. For a Result.Failure it passes the failure to
 * ChatUtilsKt.reportFailure with false. A Result.Success value is cast to EMessage and is
 * otherwise not used.
 */
package app.payment;


import app.result.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.domain.entity.EMessage;

import app.message.util.ChatUtilsKt;

public final class PayEventHandler extends Lambda implements Function1 {
   public static final PayEventHandler INSTANCE = new PayEventHandler();

   @Override
   public Object invoke(Object value) {
      Result event = (Result)value;
      if (event instanceof Result.Success) {
         EMessage message = (EMessage)((Result.Success)event).value;
      }

      if (event instanceof Result.Failure) {
         ChatUtilsKt.reportFailure(((Result.Failure)event).failure, false);
      }

      return Unit.INSTANCE;
   }

   public PayEventHandler() {
      super(1);
   }
}
