package common.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Base of the Epoxy holders that find their views by id: keeps the row's view from [bindView]; each `bind(id)` is a
 * property whose view is looked up in that row the first time it is read.
 */
abstract class BaseHolder : EpoxyHolder() {
    lateinit var view: View

    override fun bindView(itemView: View) {
        view = itemView
    }

    fun <V : View> bind(id: Int): ReadOnlyProperty<BaseHolder, V> = ViewById(id)

    fun <V : View> findView(id: Int): ReadOnlyProperty<BaseHolder, V> = bind(id)

    private class ViewById<V : View>(private val id: Int) : ReadOnlyProperty<BaseHolder, V> {
        private var found: V? = null

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: BaseHolder, property: KProperty<*>): V =
            found ?: (thisRef.view.findViewById<View>(id) as V? ?: error("no view ${property.name} in the row")).also { found = it }
    }
}
