package app.login

import app.api.ViewIds
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.delay

internal class AutoClickWechatButton(
    private val handler: LoginResultHandler,
    private val shouldClick: Boolean
) {
    suspend operator fun invoke() {
        // The 200 ms wait happens even when shouldClick is false. Without a view or button,
        // nothing is clicked.
        delay(200)
        if (shouldClick) {
            handler.page.view?.findViewById<MaterialButton>(
                ViewIds.wechatLogin
            )?.performClick()
        }
    }
}
