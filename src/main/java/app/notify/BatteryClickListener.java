/*
 * Handles a tap on the battery button by launching a main-dispatcher coroutine. When the app is
 * not yet exempt from battery optimization and the API level is at least 23, the coroutine opens
 * the system request screen for this package. A failure to start it is swallowed and logged only
 * when DebugFlags.enabled is set. The view can be disabled on tap and re-enabled after $delay
 * milliseconds.
 */
package app.notify;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import app.debug.DebugFlags;
import chat.util.ops.MessageUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public final class BatteryClickListener implements View.OnClickListener {
   // View that is made unclickable while a click is handled.
   public final View $view;
   // Whether clicks are blocked until the delay has passed.
   public final boolean $this_OnClick;
   /**
    * Button whose context is used; it is cast to Button in the coroutine, so another view type
    * throws there.
    */
   public final View $target;
   /**
    * Milliseconds until $view is clickable again, used only when $this_OnClick is true.
    */
   public final long $delay;

   @Override
   public final void onClick(View clicked) {
      if (this.$this_OnClick) {
         this.$view.setClickable(false);
      }

      // Asks the system to stop battery optimization for this app.
      @DebugMetadata(c = "com.garrerix.android.notify.NotificationOptsPage$onViewCreated$$inlined$OnClick$2$1", f = "NotificationOptsPage.kt", l = {}, m = "invokeSuspend")
      final class IgnoreBatteryLambda extends SuspendLambda implements Function2<Object, Object, Object> {
         @Override
         public final Object invokeSuspend(Object result) {
            ChatUtilsKt.throwOnFailure(result);
            Button button = (Button)BatteryClickListener.this.$target;
            VendorUtils vendorUtils = VendorUtils.INSTANCE;
            Context context = button.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            Intrinsics.checkNotNullParameter(context, "context");
            // The exemption check runs first, so an already exempt app opens nothing. Below API 23
            // the request action is never used.
            if (!vendorUtils.isIgnoringBatteryOptimizations(context) && Build.VERSION.SDK_INT >= 23) {
               try {
                  Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                  // The package URI names this app, so the system screen asks about this package
                  // only.
                  intent.setData(Uri.parse("package:" + context.getPackageName()));
                  intent.setFlags(268435456);
                  context.startActivity(intent);
               } catch (Exception e) {
                  // Errors are logged only when the debug flag is on. Otherwise the failure is
                  // silent, and the button keeps its state until the fragment's next onResume.
                  if (DebugFlags.enabled) {
                     StringBuilder builder = MessageUtils.newBuilderFromString("request battery optimization failed, ");
                     // Appending a null exception message adds the text null rather than failing.
                     builder = builder.append(e.getMessage());
                     String message = builder.toString();
                     String logMessage = message;
                     if (message == null) {
                        logMessage = e.getMessage();
                     }

                     // String.valueOf keeps a null value from reaching Log.e as the message.
                     Log.e("BATTERY", String.valueOf(logMessage), e);
                  }
               }
            }

            return Unit.INSTANCE;
         }

         // Builds a fresh lambda bound to the given continuation and runs its body at once with
         // Unit; the first argument is ignored.
         @Override
         public final Object invoke(Object value, Object completion) {
            Continuation continuation = (Continuation)completion;
            Intrinsics.checkNotNullParameter(continuation, "completion");
            return new IgnoreBatteryLambda(continuation).invokeSuspend(Unit.INSTANCE);
         }

         public IgnoreBatteryLambda(Continuation completion) {
            super(2, completion);
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            return (Continuation<Unit>)(Continuation)new IgnoreBatteryLambda(completion);
         }
      }

      // A throwaway main-dispatcher scope per tap; the body runs after onClick returns.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IgnoreBatteryLambda(null));
      if (this.$this_OnClick) {
         // The re-enable is timed from the tap, not from the end of the coroutine.
         this.$view.postDelayed(new Runnable() {
            @Override
            public final void run() {
               BatteryClickListener.this.$view.setClickable(true);
            }
         }, this.$delay);
      }

   }

   /**
    * Stores its arguments as given; the fragment passes one button for both views.
    */
   public BatteryClickListener(View view, boolean disableWhileHandling, View target, long delay) {
      this.$view = view;
      this.$this_OnClick = disableWhileHandling;
      this.$target = target;
      this.$delay = delay;
   }
}
