package app.chat.session4

import android.view.View
import app.util.AppUtils
import com.garrerix.android.core.ChatTopItem
import com.garrerix.android.features.home.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** A click on one of the chat list's top items opens its path (the other list copy: app.session.chat2.ChatTopClickListener). */
class ChatItemClickListener(
    private val view: View, private val throttle: Boolean, private val target: View, private val delay: Long,
    private val item: ChatTopItem, private val page: ChatListPage,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (throttle) view.isClickable = false
        CoroutineScope(Dispatchers.Main).launch {
            AppUtils.handleRoute(item.path, page.sessionHost, page.activity as? MainActivity)
        }
        if (throttle) view.postDelayed({ view.isClickable = true }, delay)
    }
}

/** A click on the list's floating button starts the match it shows: voice when the layout had loaded, else video
 *  (the titles HeaderFabAction searched; the other list copy: app.session.chat2.ManFabClickListener). */
class HeaderFabClickListener(
    private val view: View, private val throttle: Boolean, private val target: View, private val delay: Long,
    private val action: HeaderFabAction, private val voice: Boolean,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (throttle) view.isClickable = false
        CoroutineScope(Dispatchers.Main).launch {
            val page = action.page
            if (voice) AppUtils.matchVoice(page.sessionHost, page.activity as? MainActivity)
            else AppUtils.matchVideo(page.sessionHost, page.activity as? MainActivity)
        }
        if (throttle) view.postDelayed({ view.isClickable = true }, delay)
    }
}
