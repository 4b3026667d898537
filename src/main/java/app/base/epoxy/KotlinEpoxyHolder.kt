package app.base.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Holder of an Epoxy row whose views are found by id on first use: `val title by bind<TextView>(R.id.title)`
 * (Java: `ReadOnlyProperty title = bind(R.id.title)`, read with `title.getValue(holder, property)`).
 */
abstract class KotlinEpoxyHolder : EpoxyHolder() {
    private lateinit var itemView: View

    override fun bindView(itemView: View) {
        this.itemView = itemView
    }

    /** The view with [id] in the row (found once, then kept). */
    protected fun <V : View> bind(id: Int): ReadOnlyProperty<Any?, V> = ViewById(id)

    protected fun <V : View> bindView(id: Int): ReadOnlyProperty<Any?, V> = bind(id)

    private inner class ViewById<V : View>(private val id: Int) : ReadOnlyProperty<Any?, V> {
        private var view: V? = null

        override fun getValue(thisRef: Any?, property: KProperty<*>): V {
            @Suppress("UNCHECKED_CAST")
            return view ?: (itemView.findViewById<View>(id) as V).also { view = it }
        }
    }
}
