package app.common

import android.content.Context
import app.navigation.NavigationHost
import app.util.AppUtils

// The user page's spellings of AppUtils' chat, black-list and toast helpers.

/** Opens the chat with [userId] (session2). */
suspend fun checkChat(host: NavigationHost, userId: Long) = AppUtils.startChat(host, userId)

/** Adds [userId] to the black list, or removes it when [isBlocked]. */
suspend fun confirmUserAction(host: NavigationHost, isBlocked: Boolean, userId: Long, name: String) =
    AppUtils.toggleBlacklist(host, isBlocked, userId, name)

fun Context?.showToastInfo(resId: Int) = AppUtils.showToastRes(this, resId)
