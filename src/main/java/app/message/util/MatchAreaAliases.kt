package app.message.util

import androidx.fragment.app.Fragment
import app.navigation.NavigationHost

/** Back to the page of this class that is already open (MissionDialog's "pop" route). */
fun NavigationHost.startActivityClass(pageType: Class<out Fragment>) = showPage(pageType, null)
