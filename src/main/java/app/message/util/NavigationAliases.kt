@file:JvmMultifileClass
@file:JvmName("ChatUtilsKt")

package app.message.util

import androidx.fragment.app.Fragment
import app.navigation.NavigationHost

// Navigation helpers under the names the first commit's pages call them by (one-line delegates to NavigationHost).

/** Closes [fragment] (a page or modal) without a result. */
fun NavigationHost.showFragment(fragment: Fragment) = attachFragment(fragment, null)
