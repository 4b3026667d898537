/*
 * Checks whether a message list is scrolled near its end. It reads the last fully visible row from
 * the RecyclerView's LinearLayoutManager and compares it with the host fragment's adapter item
 * count. The result goes into the shared BooleanRef.
 */
package app.chat.message

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class MessageListLambda(
    val host: MessageListFragment<*>,
    val isNearEnd: Ref.BooleanRef) : Lambda<Unit>(1), (RecyclerView) -> Unit {
    override fun invoke(view: RecyclerView) {
        val layoutManager = view.layoutManager as LinearLayoutManager
        layoutManager.findFirstCompletelyVisibleItemPosition().also {
            println(
                "findFirstCompletelyVisibleItemPosition = $it"
            )
        }
        val lastVisibleItem =
            (view.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
        println("findLastCompletelyVisibleItemPosition = $lastVisibleItem")
        val adapter = host.adapter
        val numItems = if (adapter != null) adapter.itemCount else 0
        println("numItems = $numItems")
       // For example, 50 items with row 47 last visible gives 3, so the result is true. With no
       // adapter the count is 0, so the difference is negative and the result is true.
       isNearEnd.element = if (numItems - lastVisibleItem <= 3) true else false
    }
}
