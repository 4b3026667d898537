/*
 * Decides whether the list is scrolled close to its bottom and writes the answer into a shared
 * boolean holder.
 */
package app.chat.message2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

// Sets nearEnd when no more than three items are left below the last fully visible one.
class NearEndChecker(private val fragment: MessageListFragment, private val nearEnd: Ref.BooleanRef) :
    Function1<RecyclerView, Unit> {
    override fun invoke(rv: RecyclerView) {
        val layoutManager = rv.layoutManager as LinearLayoutManager
        println("findFirstCompletelyVisibleItemPosition = ${layoutManager.findFirstCompletelyVisibleItemPosition()}")
        val endPosition = (rv.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
        println("findLastCompletelyVisibleItemPosition = $endPosition")
        val numItems = fragment.adapter?.itemCount ?: 0
        println("numItems = $numItems")
        // E.g. 20 items and last fully visible position 17 give 3, so true; with no adapter the
        // count is 0, and the result is always true.
        nearEnd.element = (numItems - endPosition) <= 3
    }
}
