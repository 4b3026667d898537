@file:JvmName("GuardSpellingsKt")

package app.util

import android.app.Activity
import app.navigation.NavigationHost

// The ACL gate and the chat opener under the names the relationship lists import them by.

/** Runs [block] when the account may use function [funcId] (AppUtils.tryNavTo: the paid say-hi is 40). */
suspend fun withPayment(activity: Activity?, funcId: Int, block: suspend () -> Unit) = AppUtils.tryNavTo(activity, funcId, block = block)
suspend fun runPaidAction(activity: Activity?, funcId: Int, block: suspend () -> Unit) = AppUtils.tryNavTo(activity, funcId, block = block)

/** Opens the one-to-one chat with [userId] (AppUtils.startChat). */
suspend fun awaitNavigation(router: NavigationHost, userId: Long) = AppUtils.startChat(router, userId)

/** Pins a chat to the top of the list / takes it off (AppUtils.pinChatTop/unpinChatTop), as the chat list imports them. */
suspend fun setChatTop(chatId: Long, targetId: Long) = AppUtils.pinChatTop(chatId, targetId)
suspend fun cancelChatTop(chatId: Long, targetId: Long) = AppUtils.unpinChatTop(chatId, targetId)

/** A short toast of a string resource (AppUtils.showToastRes), as the party member list imports it. */
fun android.content.Context.showSimpleToastMethod(resId: Int) = AppUtils.showToastRes(this, resId)
