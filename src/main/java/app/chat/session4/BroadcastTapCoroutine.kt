/*
 * Runs a banner tap as a suspend block. Its only step is an AppUtils.runGuarded call on the page's
 * activity, and the routing to the stored action happens inside that guarded block.
 */
package app.chat.session4

import app.navigation.NavigationHost
import app.util.AppUtils
import com.garrerix.android.features.home.MainActivity

/**
 * 广播横幅点击跳转
 * <p>
 * 用户点击广播横幅后，经 runGuarded(36) 后根据路由地址（action）跳转到对应页面。
 * 使用 AppUtils.handleRoute() 处理路由跳转。
 */
class BroadcastTapCoroutine(private val page: ChatListPage, private val action: String, private val session:
NavigationHost, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    /**
     * Lets an instance act as a CoroutineScope receiver block. The scope argument is ignored, and
     * the no-argument invoke does all the work.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()
    suspend operator fun invoke() {
        AppUtils.runGuarded(page.requireActivity(), 36) {
            // If the activity is not a MainActivity, the as? cast gives null and handleRoute
            // receives null instead of throwing.
            AppUtils.handleRoute(action, session,page.requireActivity()as? MainActivity)
        }
    }
}
