/*
 * Logs the user out and sends the app to the "/teenagerIntercept" route. The steps run in a fixed
 * order: LoginManager.logout, wiping the default MMKV store, resetting user data, closing the live
 * session if one is active, then navigating. create carries $logoutParam into each new instance,
 * and invoke repeats the same steps directly.
 */
package app.home;

import app.message.util.ChatUtilsKt;
import kotlin.ResultKt;
import app.navigation.RouterHolder;
import app.debug.DebugFlags;
import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.login.LoginManager;
import com.tencent.mmkv.MMKV;
import app.util.AppUtils;
import core.live.session.LiveSession;

@DebugMetadata(c = "com.garrerix.android.features.home.UtilsKt$logoutToTeenagerMode$1", f = "Utils.kt", l = {}, m = "invokeSuspend")
public final class LogoutTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String $logoutParam;

   @Override
   public final Object invokeSuspend(Object result) {
      ChatUtilsKt.throwOnFailure(result);
      // The log line is written only when DebugFlags.enabled is set and does not change what the
      // logout does.
      if (DebugFlags.enabled) {
         Log.i("INIT", "on app logout".toString());
      }
      LoginManager.logout(true, this.$logoutParam);
      // clearAll runs after logout, so anything logout writes to the default MMKV store is removed
      // as well.
      MMKV.defaultMMKV().clearAll();
      AppUtils.resetUserData();
      // Checking isActive first means close is called only on a session that is running.
      if (LiveSession.INSTANCE.isActive()) {
         LiveSession.INSTANCE.close();
      }
      RouterHolder router = RouterHolder.INSTANCE;
      RouterHolder.getInstance().navigate("/teenagerIntercept", null, null, null);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object value, Object completionArg) {
      Continuation completion = (Continuation) completionArg;
      String logoutParam = this.$logoutParam;
      completion.getContext();
      ChatUtilsKt.throwOnFailure(Unit.INSTANCE);
      if (DebugFlags.enabled) {
         Log.i("INIT", "on app logout".toString());
      }
      LoginManager.logout(true, logoutParam);
      MMKV.defaultMMKV().clearAll();
      AppUtils.resetUserData();
      if (LiveSession.INSTANCE.isActive()) {
         LiveSession.INSTANCE.close();
      }
      RouterHolder router = RouterHolder.INSTANCE;
      RouterHolder.getInstance().navigate("/teenagerIntercept", null, null, null);
      return Unit.INSTANCE;
   }

   public LogoutTask(String logoutParam, Continuation completion) {
      super(2, completion);
      this.$logoutParam = logoutParam;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new LogoutTask(this.$logoutParam, completion);
   }
}
