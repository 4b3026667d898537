@file:JvmMultifileClass
@file:JvmName("ChatUtilsKt")

package app.message.util

import app.navigation.NavigationHost

/** Opens the earn-money chooser at [route] ("earnMoney") and waits for the choice: 1 voice, 2 video, null closed. */
suspend fun NavigationHost.requestEarnMoneyType(route: String): Int? = navigateForResult<Int>(route)
