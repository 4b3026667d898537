/*
 * Saved state for resuming AppUtils.confirmPrivacy, holding the delivered result and a label for
 * where to continue.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import app.util.AppUtils;

@DebugMetadata(
   c = "com.garrerix.android.features.home.UtilsKt",
   f = "Utils.kt",
   l = {477},
   m = "showAgreementDialog"
)
public final class ShowAgreementDialogContinuation extends ContinuationImpl {
   public Object result;
   public int label;

   public ShowAgreementDialogContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit of label flags a resume, so confirmPrivacy continues from this state.
      this.label |= Integer.MIN_VALUE;
      return AppUtils.confirmPrivacy(null, this);
   }
}
