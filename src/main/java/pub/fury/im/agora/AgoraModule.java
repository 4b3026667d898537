/*
 * Plugs the call feature into the RTC module contract by handing out a shared engine factory, a
 * page route for the call screen, the default beauty route provider and an init step that only
 * logs. Nothing here keeps state between calls.
 */
package pub.fury.im.agora;

import android.content.Context;
import android.util.Log;

import app.call.rtc.EngineFactory;
import app.call.rtc.RouteProvider;
import app.call.rtc.RtcModule;
import app.call.state.CallUI;
import app.debug.DebugFlags;
import app.engine.EngineFactoryImpl;
import app.navigation.PageRoute;
import app.navigation.RouteBuilder;
import app.navigation.RouteSpec;
import app.navigation.Transition;
import app.navigation.Transitions;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AgoraModule implements RtcModule {

  @Override
  public EngineFactory engineFactory() {
    return EngineFactoryImpl.INSTANCE;
  }

  @Override
  public Pair<String, RouteSpec<?>> callRoute() {
    Class uiClass = CallUI.class;
    Transition transition = Transitions.DEFAULT;
    RouteBuilder builder = new RouteBuilder<>(uiClass, true, false, transition, null, 16);
    // The call page takes its payload as a byte array under the key message.
    builder.withArgument("message", byte[].class);
    PageRoute route = new PageRoute<>(builder);
    return new Pair<>("call", route);
  }

  @Override
  public RouteProvider beautyApi() {
    return RouteProvider.DEFAULT;
  }

  @Override
  public Object init(Context applicationContext, Continuation<? super Unit> continuation) {

    // When the flag is off, no string is built and nothing is logged.
    if (DebugFlags.enabled) {
      String s = new StringBuilder("trc module init. ")
          .append(AgoraModule.class.getSimpleName())
          .toString();
      Log.v("OKIM/CALL", s);
    }

    // Returning Unit.INSTANCE directly means init finishes without suspending.
    return Unit.INSTANCE;
  }

}
