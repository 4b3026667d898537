package app.party.session

import app.debug.DebugFlags
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

/**
 * Callback that sets the shared needPagination flag when the last completely visible row is near
 * the end of the adapter. It requires the RecyclerView to use a LinearLayoutManager. With debug
 * logging on, it logs each position it reads.
 */
private class VisibleItemsCheck(private val page: PartyMsgListPage,
                                private val needPagination: Ref.BooleanRef) : (RecyclerView) -> Unit {
    override fun invoke(rv: RecyclerView) {
        val layoutManager = rv.layoutManager as LinearLayoutManager
        val firstVisibleItemPos = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (DebugFlags.debugEnabled) {
            Log.d("IMVM/P/MSG", "findFirstCompletelyVisibleItemPosition = $firstVisibleItemPos")
        }
        val lastVisibleItemPos = layoutManager.findLastCompletelyVisibleItemPosition()
        if (DebugFlags.debugEnabled) {
            Log.d("IMVM/P/MSG", "findLastCompletelyVisibleItemPosition = $lastVisibleItemPos")
        }
        val adapter = page.adapter
        val numItems = adapter?.itemCount ?: 0
        if (DebugFlags.debugEnabled) {
            Log.d("IMVM/P/MSG", "numItems = $numItems")
        }
        // For example, 20 items with the last visible position at 17 gives dx 3, which sets the
        // flag; position 15 gives 5, which clears it. A missing adapter counts as 0 items.
        val dx = numItems - lastVisibleItemPos
        needPagination.element = dx <= 3
    }
}
