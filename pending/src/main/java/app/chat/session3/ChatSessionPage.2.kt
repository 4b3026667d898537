/*
 * Holds the click listeners and the refresh callback that the chat page gives to its views. Most
 * listeners share one pattern: when clickable is true they disable clickTarget, launch the action
 * in a new main-thread coroutine, then post a task that re-enables clickTarget after delayMillis.
 * The user-info listener works differently: it passes through the page's launchTask and the
 * activity's runGuarded before it navigates. Actions open other screens through the page's
 * navigator, using a route name and a map of arguments.
 */
package app.chat.session3

import android.view.View
import android.widget.ImageView
import app.message.util.launchTask
import app.message.util.showTip
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pb.Conversation
import pub.fury.im.features.user.UserInfo

class ChatSessionPage {

    /**
     * Opens the user route for the given user in three nested steps: launchTask, then runGuarded
     * on the page's activity, then the navigation itself.
     */
    class UserInfoClickListener(
        private val page: ChatSessionPage,
        private val user: UserInfo,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            page.launchTask {
                UserInfoCoroutine(page, user).run()
            }
        }

        class UserInfoCoroutine(
            private val page: ChatSessionPage,
            private val user: UserInfo,
        ) {
            suspend fun run() {
                // The activity is looked up when the task runs, not when the listener is built or
                // clicked.
                val activity = page.requireActivity()
                // Navigation happens only inside the block given to runGuarded, so that call
                // decides whether and when the route step runs.
                activity.runGuarded(39) {
                    UserInfoRouteCoroutine(page, user).run()
                }
            }

            class UserInfoRouteCoroutine(
                private val page: ChatSessionPage,
                private val user: UserInfo,
            ) {
                fun run() {
                    // The UserInfo object itself goes under the key userInfo, and the receiving
                    // route must read that key.
                    val args = mapOf<String, Any>(
                        "userInfo" to user
                    )
                    page.getNavigator().navigate("user", args)
                }
            }
        }
    }

    /**
     * Opens the page's more popup from the toolbar button.
     */
    class ToolbarClickListener(
        private val clickTarget: View,
        private val clickable: Boolean,
        private val button: View,
        private val delayMillis: Long,
        private val page: ChatSessionPage,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // The target is disabled at once, before the coroutine is launched, so it is already
            // unclickable when the action runs.
            if (clickable) clickTarget.isClickable = false
            // Dispatchers.Main queues the block to run later on the main thread, after onClick has
            // returned.
            CoroutineScope(Dispatchers.Main).launch {
                button as MaterialButton
                page.showMorePopup()
            }
            // The re-enable timer starts at the tap, not when the action finishes: with
            // delayMillis 500, clickTarget takes clicks again 500 ms later even if the action is
            // still running.
            if (clickable) clickTarget.postDelayed({ clickTarget.isClickable = true }, delayMillis)
        }
    }

    /**
     * A no-argument function object that asks the page to refresh its input state, for callers
     * that expect () -> Unit.
     */
    class SessionRefreshAction(
        private val page: ChatSessionPage,
    ) : () -> Unit {
        override fun invoke() {
            page.refreshInputState()
        }
    }

    /**
     * Shows only the tip DEPRECATED and takes no page, so it triggers no navigation.
     */
    class DeprecatedClickListener(
        private val clickTarget: View,
        private val clickable: Boolean,
        private val button: View,
        private val delayMillis: Long,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (clickable) clickTarget.isClickable = false
            CoroutineScope(Dispatchers.Main).launch {
                button as ImageView
                showTip("DEPRECATED")
            }
            if (clickable) clickTarget.postDelayed({ clickTarget.isClickable = true }, delayMillis)
        }
    }

    /**
     * Opens the quick reply route and sends the chosen text back into the page's input.
     */
    class QuickReplyClickListener(
        private val clickTarget: View,
        private val clickable: Boolean,
        private val button: View,
        private val delayMillis: Long,
        private val page: ChatSessionPage,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (clickable) clickTarget.isClickable = false
            CoroutineScope(Dispatchers.Main).launch {
                val args = mapOf<String, Any>(
                    "reply_user_sex" to (page.chatArg.user.sex).toInt()
                )
                // The callback gets a nullable String: null sends nothing to handleTextInput, and
                // any non-null string, even an empty one, is passed on.
                page.getNavigator().navigateWithCallback("quickReply", args) { it: String? ->
                    if (it != null) {
                        page.handleTextInput(it)
                    }
                }
            }
            if (clickable) clickTarget.postDelayed({ clickTarget.isClickable = true }, delayMillis)
        }
    }

    class ExLocationClickListener(
        private val clickTarget: View,
        private val clickable: Boolean,
        private val button: View,
        private val delayMillis: Long,
        private val page: ChatSessionPage,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (clickable) clickTarget.isClickable = false
            CoroutineScope(Dispatchers.Main).launch {
                // The session must be a Conversation.Chat here; otherwise the as-cast throws
                // ClassCastException inside the launched coroutine.
                val chat = page.session() as Conversation.Chat
                val args = mapOf<String, Any>(
                    "isConfirm" to false,
                    "chat" to chat.toByteArray()
                )
                page.getNavigator().navigate("exLocation", args)
            }
            if (clickable) clickTarget.postDelayed({ clickTarget.isClickable = true }, delayMillis)
        }

    }
}
