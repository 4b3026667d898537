/*
 * Loads the level page through callApi, which supplies the session id. It posts the data to
 * pageData on success and reports the error on failure.
 */
package e.a.a.a.d.level

import app.message.util.callApi
import app.message.util.reportFailure
import app.result.Result
import com.garrerix.android.features.me.level.LevelPageModal

suspend fun LevelPageViewModel.loadLevelPage() {
    val result = callApi { sid -> LevelApi.get().getLevelPage(sid) }
    if (result is Result.Success<LevelPageModal>) {
        pageData.postValue(result.value)
    } else if (result is Result.Failure) {
        result.error.reportFailure()
    }
}
