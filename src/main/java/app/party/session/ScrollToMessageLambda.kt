/*
 * A RecyclerView callback that finds the Epoxy model whose id equals the target's messageId and
 * scrolls it to the top edge of the list. It does nothing if the adapter is not an
 * EpoxyControllerAdapter or no model matches.
 */
package app.party.session

import app.debug.DebugFlags
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel
class ScrollToMessageLambda(
    private val viewModel: ScrollToTargetAction,
) : (RecyclerView) -> Unit {
    override fun invoke(view: RecyclerView) {
        val adapter = view.adapter as? EpoxyControllerAdapter ?: return
        val targetId = viewModel.messageId
        // Look up the model whose id matches the target message
        var model: EpoxyModel<*>? = null
        // Linear scan over a copy of the current models, where the first matching id wins.
        for (candidate in adapter.copyOfModels) {
            if (candidate.id() == targetId) {
                model = candidate
                break
            }
        }
        if (model == null) return
        val position = adapter.getModelPosition(model)
        (view.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        if (DebugFlags.verbose) {
            val TAG = "IMVM/P/MSG"
            val message = "scroll to position:$position with offset 0. numItems=${adapter.itemCount}"
            Log.v(TAG, message)
        }
    }
}
