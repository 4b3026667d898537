/*
 * Sends a greeting to a visitor and, on success, marks that visitor as converted in the who-see-me
 * list. Inside AppUtils.runGuardedDefault, a SayHiTask runs on the IO dispatcher with the
 * visitor's uid, the location's coordinates as strings and the visitor source key. A failure is
 * reported, while a success shows a toast and rewrites the matching list entry.
 */
package app.session.chat.whoseeme

import app.result.Result
import android.location.Location
import app.home.sayhi.SourceKeys
import kotlinx.coroutines.withContext
import app.message.util.reportFailure
import app.payment.SayHiTask
import app.util.AppUtils
import app.util.AppUtils.showToastRes
import com.garrerix.android.R
import com.garrerix.android.features.session.chat.whoseeme.WhoSeeMeModel
import core.lib.coroutine.AppDispatchers

class UpdateLocationCoroutine(
    private val action: LocationMatchAction,
    private val location: Location?
) {
    suspend fun invokeSuspend() {
        AppUtils.runGuardedDefault(
            action.getHost().getFragment().requireActivity(),
            40
        ) {
            val result = withContext(
                AppDispatchers.IO,
                SayHiTask(
                    action.getUserInfo().uid,
                    location?.latitude?.toString(),
                    location?.longitude?.toString(),
                    SourceKeys.SOURCE_VISITOR
                )
            )
            if (result is Result.Failure) {
                result.error.reportFailure()
            }
            if (result is Result.Success<*>) {
                action.getHost().getContext().showToastRes(R.string.greeting_sent)
                val userId = action.getUserInfo().uid
                val viewModel = getViewModelOf(action.getHost().getFragment())
                // Works on a copy, starting empty if no list is set, so models gets a new list
                // instead of being changed in place.
                val mutableModels =
                    viewModel.models.value?.toMutableList() ?: ArrayList()
                val targetModel =
                    mutableModels.find { model -> model.userInfo.uid == userId }
                // Only the first entry with this uid is replaced. With no match, models is not
                // reassigned.
                if (targetModel != null) {
                    val index = mutableModels.indexOf(targetModel)
                    // Replace the visitor's entry with a copy flagged as converted
                    mutableModels[index] = WhoSeeMeModel(
                        sn = targetModel.sn,
                        userInfo = targetModel.userInfo.copy(converted = true),
                        targetModel.time,
                        targetModel.viewCounts
                    )
                    viewModel.models.value = mutableModels.toList()
                }
            }
        }
    }
}
