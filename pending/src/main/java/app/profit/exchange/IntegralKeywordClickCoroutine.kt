package app.profit.exchange

import app.util.AppUtils
import com.garrerix.android.features.home.MainActivity
import com.garrerix.android.features.session.notice.ClickKeyWords

class IntegralKeywordClickCoroutine(
    private val handler: ClickKeyWordsHandler,
    val words: ClickKeyWords
) {
    suspend fun invokeSuspend() {
        val path = words.path
        AppUtils.handleRoute(
            path,
            IntegralFragment.getController(handler.fragment),
            handler.fragment.activity as? MainActivity
        )
    }
}
