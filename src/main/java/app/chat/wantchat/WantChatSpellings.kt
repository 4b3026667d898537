package app.chat.wantchat

import androidx.fragment.app.Fragment
import app.navigation.NavigationHost
import app.navigation.base.BaseFragment2

/** The greeting of one-click say-hi as profile/quick_sayhi/get answers it. */
data class SayHiMsgData(val message: String? = null)

/** The page's navigation host under the name the say-hi editor calls it. */
fun BaseFragment2.controllerOf(): NavigationHost = navigationHost

/** Closes [fragment] with [result] (the greeting the editor saved). */
fun NavigationHost.sendResult(fragment: Fragment, result: Any?) = attachFragment(fragment, result)

/** Opens [path] with [args] (a Bundle); [onResult] gets the page's result (the want-chat page's user page). */
fun NavigationHost.navigate(path: String, args: android.os.Bundle, onResult: (Any?) -> Unit) =
    navigateWithCallback<Any?>(path, args.keySet().associateWith { args.get(it) }, null, null, onResult)

/** One row's say-hi as WantChatLocationJob runs it: the row's user ([item]) on the page ([holder]). */
class WantChatPageScope(val holder: Holder, val item: pub.fury.im.features.user.UserInfo) {
    class Holder(val page: WantChatPage, val context: android.content.Context)
}
