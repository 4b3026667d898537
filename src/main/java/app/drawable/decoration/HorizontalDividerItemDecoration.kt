package app.drawable.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.drawable.recycler.SpaceItemDecoration

/** [space] px between the rows of a list of [spanCount] columns (the quick-reply topics): SpaceItemDecoration's spacing. */
class HorizontalDividerItemDecoration(space: Int, spanCount: Int, includeEdge: Boolean) : RecyclerView.ItemDecoration() {
    private val spacing = SpaceItemDecoration(space, spanCount, includeEdge)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) =
        spacing.getItemOffsets(outRect, view, parent, state)
}
