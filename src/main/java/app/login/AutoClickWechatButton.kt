/*
 * Waits 200 ms inside a coroutine and then, only when shouldClick is true, taps the WeChat login
 * button in the handler's dialog so the WeChat login starts without user input.
 */
package app.login

import app.api.ViewIds
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

internal class AutoClickWechatButton(
    private val handler: LoginResultHandler,
    private val shouldClick: Boolean
) : suspend CoroutineScope.() -> Unit {
    constructor(handler: LoginResultHandler, shouldClick: Boolean, completion: Continuation<*>?) : this(handler, shouldClick)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        delay(200)
        if (shouldClick) {
            // If the dialog has no view or the view has no such button, the safe-call chain skips
            // the click.
            handler.dialog.view?.findViewById<MaterialButton>(
                ViewIds.wechatLogin
            )?.performClick()
        }
    }
}
