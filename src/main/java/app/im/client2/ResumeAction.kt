/*
 * Resumes the wrapped continuation with whichever client the action is invoked with.
 */
package app.im.client2

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ResumeAction(val cont: Continuation<ApiClientImpl>) : (ApiClientImpl) -> Unit {

    override fun invoke(p1: ApiClientImpl) {
        cont.resume(p1)
    }
}
