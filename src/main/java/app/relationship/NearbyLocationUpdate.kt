/*
 * Sends a say-hi for the callback's user, with the optional location, through PaySayHiCoroutine on
 * the IO dispatcher inside runGuarded. A failure is only reported. On success a toast is shown,
 * and the matching user in the I-like list view model is replaced by a copy marked isSayHi, so
 * observers receive a new list.
 */
package app.relationship

import app.message.util.reportFailure

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import app.result.Result
import android.location.Location
import app.home.sayhi.SourceKeys
import app.payment.PaySayHiCoroutine
import chat.coroutine.IoDispatcher

class NearbyLocationUpdate(
    private val page: LocationUserCallback,
    private val location: Location?,
) : suspend CoroutineScope.() -> Unit {
    constructor(page: LocationUserCallback, location: Location?, completion: Continuation<*>?) : this(page, location)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        runGuarded(
            this@NearbyLocationUpdate.page.outer.fragment.activity,
            index = 40
        ) {
            val userId = this@NearbyLocationUpdate.page.user.userId
            val res =
                awaitResults(
                    IoDispatcher, PaySayHiCoroutine(
                        userId = userId,
                        latitude = this@NearbyLocationUpdate.location?.latitude?.doubleToString(),
                        longitude = this@NearbyLocationUpdate.location?.longitude?.doubleToString(),
                        source = SourceKeys.I_LIKE,
                        completion = null
                    )
                )
            val value = res as? Result.Failure
            if (value != null) {
                value.failure.reportFailure()
            }
            val success = res as? Result.Success
            if (success != null) {
                val value2 = this@NearbyLocationUpdate.page.outer.context
                value2.showToast(2131886912)

                val viewModel = ILikeListPage.getViewModel(this@NearbyLocationUpdate.page.outer.fragment)
                val userListObservable = viewModel.users
                // Works on a copy so the list held by the LiveData is not changed in place; starts
                // empty when no value is set.
                val origin = userListObservable.value?.toMutableList() ?: ArrayList()
                val user = origin.firstOrNull { it.userId == userId }

                if (user != null) {
                    // mark the greeted user in the list
                    val index = origin.indexOf(user)
                    origin[index] = user.copy(
                        isSayHi = true
                    )
                    // Assigning value needs the main thread. A user missing from the list leaves
                    // the LiveData untouched.
                    userListObservable.value = origin.toList()
                }
            }
        }
    }
}
