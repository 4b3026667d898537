/*
 * Runs PaySayHiCoroutine on the IO dispatcher with the user id, the formatted coordinates and a
 * detail-timeline source key. A failure is reported. On success it shows a toast, runs
 * ChangeToSayStatusCoroutine on the fragment's view model and calls the fragment's onFinished.
 */
package app.user.detail

import com.garrerix.android.R
import android.location.Location
import androidx.lifecycle.viewModelScope
import app.result.Result.Failure as Failure2
import app.result.Result.Success
import app.util.ThreadPools
import app.message.util.reportFailure
import app.util.AppUtils.showToastRes
import chat.coroutine.IoDispatcher
import app.home.sayhi.SourceKeys
import app.payment.PaySayHiCoroutine
import chat.util.ops.MessageUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun sendUserLocation(handler: UserInfoClickHandler, someLong: Long, someObject: Location?) {
    // With no location both coordinate strings are null.
    val doubleToString = someObject?.let {
        MessageUtils.doubleToString(it.latitude)
    }
    val doubleToString2 = someObject?.let {
        MessageUtils.doubleToString(it.longitude)
    }
    val io = ThreadPools.IO
    MessageUtils.checkExecutor(io, "IO", io)
    val payResp = withContext(
        IoDispatcher,
        PaySayHiCoroutine(
            someLong,
            doubleToString,
            doubleToString2,
            SourceKeys.DETAIL_TIME_LINE,
            null
        )
    )
    if (payResp is Failure2) {
        payResp.failure.reportFailure()
    }
    if (payResp is Success) {
        handler.context.showToastRes(R.string.str_location_send_success)
        val viewModel = handler.fragment.viewModel
        // The status change is launched, not awaited, so onFinished runs without waiting for it.
        viewModel.viewModelScope.launch { ChangeToSayStatusCoroutine(viewModel, null).invokeSuspend(Unit) }
        handler.fragment.onFinished?.invoke()
    }
}
