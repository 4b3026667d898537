/*
 * Runs in the background to copy a picked image URI into the app's cache and report the outcome
 * through callbacks. PhotoUtils.handleActivityResult builds it with the context, URI and both
 * callbacks, then launches it on the IO dispatcher. create makes a fresh copy with the same
 * captured values, and invoke runs that copy's body at once. The body passes the cached file path
 * to onSuccess or the thrown exception to onError, so whichever callback runs does so on the
 * background thread.
 */
package app.drawable;

import app.message.util.ChatUtilsKt;
import kotlin.ResultKt;
import android.content.Context;
import android.net.Uri;
import android.util.Log;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   f = "PhotoUtils.kt",
   l = {},
   m = "invokeSuspend",
   c = "pub.fury.platform.ui.PhotoUtils$handleImageSelection$1"
)
public final class HandleImageSelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Context $context;
   public final Uri $uri;
   public final Function1 $onSuccess;
   public final Function1 $onError;

   @Override
   public final Object invokeSuspend(Object $result) {
      ChatUtilsKt.throwOnFailure($result);

      try {
         String imagePath = PhotoUtils.saveUriToCache(PhotoUtils.INSTANCE, this.$context, this.$uri);
         Function1 onSuccess = this.$onSuccess;
         // Either callback may be null; a missing one is simply skipped and that outcome goes
         // unreported.
         if (onSuccess != null) {
            onSuccess.invoke(imagePath);
         }
      } catch (Exception e) {
         Function1 onError = this.$onError;
         if (onError != null) {
            onError.invoke(e);
         }
      } finally {
         Log.d("PhotoUtils", "handleActivityResult done");
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new HandleImageSelectionCoroutine(this.$context, this.$uri, this.$onSuccess, this.$onError, completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((HandleImageSelectionCoroutine) (Continuation) this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   public HandleImageSelectionCoroutine(Context context, Uri uri, Function1 onSuccess, Function1 onError, Continuation $completion) {
      // Arity 2 matches the two-argument invoke below.
      super(2, $completion);
      this.$context = context;
      this.$uri = uri;
      this.$onSuccess = onSuccess;
      this.$onError = onError;
   }
}
