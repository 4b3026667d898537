/*
 * Chooses the first route when the app context starts. With a saved-state bundle it navigates to
 * "/splash" and stops. Without one, it replaces with "splash" when nothing is current or a
 * "splash" route exists. Otherwise it goes on only when a ClientHost instance exists and the
 * context is a MainActivity, in which case it calls initIm. Each branch passes its own label to
 * AppUtils.initRouter.
 */
package app.home

import app.debug.DebugFlags
import com.garrerix.android.R
import android.os.Bundle
import android.util.Log
import app.navigation.NavigationHost
import app.navigation.Transition
import app.navigation.base.AppContext
import app.util.AppUtils
import app.party.model.ClientHost
import com.garrerix.android.features.home.MainActivity
import kotlinx.coroutines.delay

suspend fun AppContext.initRoute(bundle: Bundle?, tx: NavigationHost) {
  AppUtils.initRouter("1")
  val fm = supportFragmentManager
  if (bundle != null) {
    Log.e("INIT1/ROUTER", "HomePage: ${tx.isRegistered("home")}".toString())
    AppUtils.initRouter("2")
    tx.navigate(
      path = "/splash",
      transition = Transition(
        R.anim.fadein to R.anim.nothing,
        R.anim.fadein to R.anim.nothing,
      ),
    )
    return;
  } else {
    AppUtils.initRouter("3")
    val current = navigationHost.current
    if (DebugFlags.logRouter) {
      Log.i("INIT/ROUTER", "current is ${current?.javaClass?.simpleName}")
    }
    if (current == null || navigationHost.hasRoute("splash")) {
      // This is the only branch that suspends: it waits 100 ms before replacing the current route.
      delay(100)
      AppUtils.initRouter("5")
      tx.replace(
        path = "splash",
        transition = Transition(
          R.anim.fadein to R.anim.nothing,
          R.anim.fadein to R.anim.nothing
        ),
      )
      return;
    } else {
      val client =  ClientHost.instance
      // With no ClientHost instance the function ends without navigating or starting IM.
      if (client == null) {
        return;
      } else {
        // The safe cast means an AppContext that is not a MainActivity ends here with nothing more
        // done.
        AppUtils.initRouter("4")
        (this@initRoute as? MainActivity)?.initIm()
      }
    }
  }
}
