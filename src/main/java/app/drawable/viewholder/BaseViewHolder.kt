package app.drawable.viewholder

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Holder of an Epoxy model: keeps the item view it is bound to; [bind] / [bindView] give a property that finds the
 * view of an id in it (looked up once).
 */
abstract class BaseViewHolder : EpoxyHolder() {
    lateinit var itemView: View

    override fun bindView(itemView: View) {
        this.itemView = itemView
    }

    fun <V : View> bind(id: Int): ReadOnlyProperty<BaseViewHolder, V> = ViewLookup(id)

    fun <V : View> bindView(id: Int): ReadOnlyProperty<BaseViewHolder, V> = ViewLookup(id)

    private class ViewLookup<V : View>(private val id: Int) : ReadOnlyProperty<BaseViewHolder, V> {
        private var view: V? = null

        override fun getValue(thisRef: BaseViewHolder, property: KProperty<*>): V =
            view ?: thisRef.itemView.findViewById<V>(id).also { view = it }
    }
}
