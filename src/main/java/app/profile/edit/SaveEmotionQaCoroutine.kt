/*
 * Checks and submits the emotional QA answers from the edit page's adapter. Each item with an
 * answers list must have at least one selected answer. Otherwise a toast is shown and nothing is
 * sent. The selected answer ids are then written by hand into a JSON object keyed by question id
 * and submitted through safeApiCall with SubmitEmotionQaCoroutine. Success calls page.onSaved, and
 * failure is reported.
 */
package app.profile.edit

import app.debug.DebugFlags
import app.result.Result
import android.util.Log
import app.message.util.reportFailure
import app.message.util.safeApiCall
import app.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import pub.fury.im.features.user.EmotionalQA

internal class SaveEmotionQaCoroutine(@JvmField val page: EditEmotionQAPage) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val adapt = page.adapter
        val data = adapt.items
        var allCompleted = true
        for (datum in data as Iterable<EmotionalQA>) {
            val answers = datum.answers
            // A question whose answers have none selected is incomplete.
            if (answers != null && answers.indexOfFirst { it.selected } == -1) {
                allCompleted = false
            }
        }

        if (!allCompleted) {
            AppUtils.showToast(page.requireContext(), "请完成所有选项")
            return
        }

        // Builds {"question":["answer",...],...} from the selected answers.
        val json = StringBuilder("{")

        for (datum in data as Iterable<EmotionalQA>) {
            val tmpAnswer = StringBuilder("")
            tmpAnswer.append("\"" + datum.id + "\":[")

            datum.answers?.forEach { item ->
                if (item.selected) {
                    tmpAnswer.append("\"" + item.id + "\",")
                }
            }

            // Removes the comma after the last id. With no selected ids there is no comma, which
            // gives "7":[] for an item with id 7.
            if (tmpAnswer.contains(',')) {
                tmpAnswer.deleteCharAt(tmpAnswer.lastIndexOf(','))
            }
            json.append(tmpAnswer.append("]").toString())
            json.append(",")
        }

        // Removes the comma after the last question, so two questions give {"1":["a"],"2":["b"]}.
        // An empty item list gives {}.
        if (json.contains(',')) {
            json.deleteCharAt(json.lastIndexOf(','))
        }
        json.append("}")
        if (DebugFlags.isDebug) {
            Log.d(AppUtils.getLogTag(page), "json -> $json")
        }
        val r = safeApiCall(block = SubmitEmotionQaCoroutine(json))
        if (r is Result.Success<*>) {
            page.onSaved()
        }
        if (r is Result.Failure) {
            r.failure.reportFailure()
        }
    }
}
