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
