package app.chat.session4

import app.navigation.NavigationHost
import app.navigation.base.BaseFragment2

/** The navigation host under the name the chat list's click handlers call. */
fun BaseFragment2.getHostActivity(): NavigationHost = navigationHost
