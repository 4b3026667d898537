/*
 * Saved state for resuming AppUtils.loginFlow: result holds the value delivered on resume, and L$0
 * to L$2 hold values kept across suspension points.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import app.util.AppUtils;

@DebugMetadata(
   c = "com.garrerix.android.features.home.UtilsKt",
   f = "Utils.kt",
   l = {494, 499, 503, 505, 508, 509, 513, 519},
   m = "refreshUserInfoAndLoginSuccess"
)
public final class RefreshUserInfoContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public Object L$0;
   public Object L$1;
   public Object L$2;

   public RefreshUserInfoContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the top bit of label marks this re-entry as a resume of the saved state rather
      // than a fresh call.
      this.label |= Integer.MIN_VALUE;
      return AppUtils.loginFlow(null, null, null, this);
   }
}
