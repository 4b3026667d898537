/*
 * Turns the messenger switch on or off on the server and keeps the on-screen switch in step with
 * the result. The class implements the suspend CoroutineScope lambda type, so an instance can be
 * passed directly to a coroutine builder, and invoke just calls run. The secondary constructor
 * accepts a Continuation and ignores it.
 */
package app.chat.voice

import app.result.Result
import com.garrerix.android.R
import android.widget.CompoundButton
import app.emotion.ProfileApi
import app.message.util.reportFailure
import app.message.util.withIo
import app.ui.dialog.confirm.ShowPhotoGuide1
import app.util.AppUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SetMsgAssistantStatus(private val page: MessageAssistantPage, private val su: Boolean, private val switch: CompoundButton?) : suspend CoroutineScope.() -> Unit {
    constructor(page: MessageAssistantPage, su: Boolean, switch: CompoundButton?, completion: Continuation<*>?) : this(page, su, switch)
    override suspend fun invoke(scope: CoroutineScope) = run()
    suspend fun run() {
        ShowPhotoGuide1.show(page.getBaseViewModel())
        // su picks the value sent: true sends "open" and false sends "close".
        val response = withIo { ProfileApi.fetchInstance().setMessengerSwitch(it, if (su) "open" else "close") }
        if (response is Result.Failure<*>) {
            ShowPhotoGuide1.dismiss(page.getBaseViewModel())
            // Put the switch back to its previous state
            switch?.let { it.isChecked = !su }
            response.failure.reportFailure()
        }
        if (response is Result.Success<*>) {
            ShowPhotoGuide1.dismiss(page.getBaseViewModel())
            AppUtils.showToastRes(page.requireContext(), R.string.set_success)
        }
    }
}
