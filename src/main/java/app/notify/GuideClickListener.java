/*
 * Handles a tap on the guide tip by launching a main-dispatcher coroutine. The coroutine builds
 * the guide page address from ApiEnvironment.contentHost and asks the fragment's navigation host
 * to open the web destination with it. The listener keeps the owning fragment so it can reach that
 * host through NotifyOptsFragment.access$getHost. The view is disabled on tap and re-enabled after
 * $delay milliseconds when $this_OnClick is set.
 */
package app.notify;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.MapsKt;
import kotlin.ResultKt;
import android.view.View;
import android.widget.TextView;

import app.net.ApiEnvironment;
import app.navigation.NavigationHost;
import chat.util.ops.MessageUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public final class GuideClickListener implements View.OnClickListener {
   // View that is made unclickable while a click is handled.
   public final View $view;
   // Whether clicks are blocked until the delay has passed.
   public final boolean $this_OnClick;
   /**
    * View passed in as the tap target.
    */
   public final View $target;
   /**
    * Milliseconds until $view is clickable again, used only when $this_OnClick is true.
    */
   public final long $delay;
   /**
    * Owning fragment. Its navigation host is looked up when the coroutine runs, not when the
    * listener is built.
    */
   public final NotifyOptsFragment this$0;

   @Override
   public final void onClick(View clicked) {
      if (this.$this_OnClick) {
         this.$view.setClickable(false);
      }

      // Opens the notification guide in the web page.
      @DebugMetadata(c = "com.garrerix.android.notify.NotificationOptsPage$onViewCreated$$inlined$OnClick$1$1", f = "NotificationOptsPage.kt", l = {}, m = "invokeSuspend")
      final class OpenGuideLambda extends SuspendLambda implements Function2<Object, Object, Object> {
         @Override
         public final Object invokeSuspend(Object result) {
            ChatUtilsKt.throwOnFailure(result);
            GuideClickListener listener = GuideClickListener.this;
            TextView tip = (TextView)listener.$target;
            // The host is fetched at run time, so it reflects the fragment's state after onClick
            // has returned.
            NavigationHost host = NotifyOptsFragment.access$getHost(listener.this$0);
            StringBuilder builder = new StringBuilder();
            String contentHost = ApiEnvironment.contentHost;
            // contentHost must be set before the first tap. If it is still unset, this throws an
            // uninitialized-property exception, and the throw null after it is never reached.
            if (contentHost == null) {
               Intrinsics.throwUninitializedPropertyAccessException("contentHost");
               throw null;
            }

            String url = MessageUtils.appendToString(builder, contentHost, "/help/notify_guide");
            // Navigates to the route named web with a one-entry map holding the url; the two
            // trailing null arguments are passed as given.
            host.navigate("web", MapsKt.mapOf(new Pair<>("url", url)), null, null);
            return Unit.INSTANCE;
         }

         // Builds a fresh lambda bound to the given continuation and runs its body at once with
         // Unit; the first argument is ignored.
         @Override
         public final Object invoke(Object value, Object completion) {
            Continuation continuation = (Continuation)completion;
            Intrinsics.checkNotNullParameter(continuation, "completion");
            return new OpenGuideLambda(continuation).invokeSuspend(Unit.INSTANCE);
         }

         public OpenGuideLambda(Continuation completion) {
            super(2, completion);
         }

         @Override
         public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            return (Continuation<Unit>)(Continuation)new OpenGuideLambda(completion);
         }
      }

      // A new main-dispatcher scope per tap; navigation happens after onClick returns.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenGuideLambda(null));
      if (this.$this_OnClick) {
         // The re-enable is timed from the tap, not from when navigation completes.
         this.$view.postDelayed(new Runnable() {
            @Override
            public final void run() {
               GuideClickListener.this.$view.setClickable(true);
            }
         }, this.$delay);
      }

   }

   /**
    * Stores its arguments as given; the fragment passes itself so the coroutine can reach its
    * navigation host.
    */
   public GuideClickListener(View view, boolean disableWhileHandling, View target, long delay, NotifyOptsFragment fragment) {
      this.$view = view;
      this.$this_OnClick = disableWhileHandling;
      this.$target = target;
      this.$delay = delay;
      this.this$0 = fragment;
   }
}
