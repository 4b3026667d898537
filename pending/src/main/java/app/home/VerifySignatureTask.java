/*
 * Checks the app's signing certificate and fails with a SignatureVerifyException listing the app's
 * SHA-1 signatures when the check does not pass. The task runs as a coroutine body. create copies
 * the captured $certificate into a fresh instance for each launch. Both invokeSuspend and invoke
 * perform the same check and return Unit on success.
 */
package app.home;

import app.message.util.ChatUtilsKt;
import kotlin.ResultKt;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import core.startup.check.DelayedExecutor;
import core.startup.error.SignatureVerifyException;
import security.signature.SignatureChecker;

@DebugMetadata(
   c = "com.garrerix.android.features.home.UtilsKt$verifySignature$1",
   f = "Utils.kt",
   l = {},
   m = "invokeSuspend"
)
public final class VerifySignatureTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final DelayedExecutor $certificate;

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         ChatUtilsKt.throwOnFailure(result);
         // Only a result of exactly 1 counts as a pass; any other value, including 0 or a negative
         // number, throws.
         if (SignatureChecker.check(this.$certificate) != 1) {
            List<String> sha = com.blankj.utilcode.util.AppUtils.getAppSignaturesSHA1();
            // The separator is ", ", with no prefix or postfix and a limit of -1, so every
            // signature is listed and the "..." truncation never applies; two signatures A and B
            // become "A, B".
            String joined = CollectionsKt.joinToString(sha, ", ", "", "", -1, "...", null);
            throw new SignatureVerifyException(joined);
         }
         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         // The original throwable is rethrown unchanged, so callers see the
         // SignatureVerifyException itself rather than a wrapper.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final Object invoke(Object value, Object completionArg) {
      try {
         Continuation completion = (Continuation) completionArg;
         DelayedExecutor certificate = this.$certificate;
         completion.getContext();
         ChatUtilsKt.throwOnFailure(Unit.INSTANCE);
         if (SignatureChecker.check(certificate) != 1) {
            List<String> sha = com.blankj.utilcode.util.AppUtils.getAppSignaturesSHA1();
            String joined = CollectionsKt.joinToString(sha, ", ", "", "", -1, "...", null);
            throw new SignatureVerifyException(joined);
         }
         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public VerifySignatureTask(DelayedExecutor certificate, Continuation completion) {
      super(2, completion);
      this.$certificate = certificate;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new VerifySignatureTask(this.$certificate, completion);
   }

   // Rethrows any throwable, checked or not, without wrapping it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
