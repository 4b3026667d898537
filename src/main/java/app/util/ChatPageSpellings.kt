package app.util

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.message.util.entityToUserInfo
import app.message.util.isMe
import app.message.util.launchTask
import app.navigation.NavigationHost
import com.garrerix.android.R
import kotlinx.coroutines.CoroutineScope
import pub.fury.im.domain.entity.EChat
import pub.fury.im.domain.entity.EMessage
import pub.fury.im.domain.entity.EUser
import pub.fury.im.features.user.UserInfo

// Chat2SessionPage's spellings of the app's helpers (app.util, as its imports name them).

/** A function the account's access rules guard ([AppUtils.tryNavTo]). */
suspend fun checkAccess(activity: Activity?, funcId: Int, block: suspend () -> Unit) =
    AppUtils.tryNavTo(activity, funcId, block = block)

/** Adds the user to the black list, or takes them off it when [isBlocked]. */
suspend fun confirmBlock(router: NavigationHost, isBlocked: Boolean, userId: Long, name: String) =
    AppUtils.toggleBlacklist(router, isBlocked, userId, name)

fun LifecycleOwner.launchWithDelay(block: suspend CoroutineScope.() -> Unit) = launchTask(block = block)

/** Runs [action] on the page's view while it has one. */
fun Fragment.postSafely(action: Runnable) = view?.post(action)

fun EMessage.isMine() = isMe()
fun EMessage.targetUser(): EUser = if (isMe()) receiver else sender
fun EUser.toUserInfo(): UserInfo = entityToUserInfo(this)
/** The remark the signed-in user gave, else the nickname. */
fun EUser.displayName(): String = if (!comment.isNullOrEmpty()) comment!! else nickname
fun EChat.logString() = toString()

/** The header's online line: online, busy in a call, or nothing. */
fun Fragment.stateText(user: UserInfo): String = when {
    user.isCalling -> getString(R.string.user_status_busy)
    user.online -> getString(R.string.user_status_online)
    else -> ""
}
