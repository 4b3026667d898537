package com.effective.android.panel

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.effective.android.panel.interfaces.ContentScrollMeasurerBuilder
import com.effective.android.panel.interfaces.listener.OnEditFocusChangeListenerBuilder
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListenerBuilder
import com.effective.android.panel.interfaces.listener.OnPanelChangeListenerBuilder
import com.effective.android.panel.interfaces.listener.OnViewClickListenerBuilder
import com.effective.android.panel.view.PanelSwitchLayout

/**
 * Stands in for the panel-switch library's helper (com.effective.android:panelSwitchHelper, not served on Maven
 * Central), with the members the chat pages call. It works on the page's [PanelSwitchLayout]: a tap on a panel's
 * trigger view shows that panel (a second tap hides it), f(-1) and a back press hide the shown one, and the listeners
 * of the builder hear of it. There is no soft keyboard on this host, so nothing is measured.
 */
class PanelSwitchHelper internal constructor(layout: PanelSwitchLayout) {
    /** The page's panel switch layout (under both names the pages use). */
    @JvmField val a: PanelSwitchLayout = layout
    @JvmField val a_4: PanelSwitchLayout = layout

    /** Hides a shown panel; true when one was shown, so the back press is used up. */
    fun hookSystemBackByPanelSwitcher(): Boolean = a.f(-1)

    /** Hides the shown panel (and the keyboard) without a back press. */
    fun a() { a.f(-1) }

    class Builder(private val fragment: Fragment) {
        @JvmField val a = ArrayList<OnViewClickListenerBuilder>()
        @JvmField val b = ArrayList<OnPanelChangeListenerBuilder>()
        @JvmField val c = ArrayList<OnKeyboardStateListenerBuilder>()
        @JvmField val d = ArrayList<OnEditFocusChangeListenerBuilder>()
        @JvmField val measurers = ArrayList<Any>()
        @JvmField var k_2 = false
        @JvmField var j = false

        /** Adds a content or panel measurer. */
        fun b(measurer: Any): Builder = apply { measurers.add(measurer) }

        /** Adds a content scroll measurer set up by [config]. */
        fun a(config: ContentScrollMeasurerBuilder.() -> Unit): Builder = b(ContentScrollMeasurerBuilder().apply(config))

        /** Adds a panel change listener set up by [config]. */
        fun b(config: OnPanelChangeListenerBuilder.() -> Unit): Builder = apply { b.add(OnPanelChangeListenerBuilder().apply(config)) }

        fun build(showKeyboard: Boolean): PanelSwitchHelper {
            val layout = find(fragment.requireView()) ?: throw IllegalStateException("no PanelSwitchLayout in the page")
            layout.bind(this)
            return PanelSwitchHelper(layout)
        }

        private fun find(view: View): PanelSwitchLayout? {
            if (view is PanelSwitchLayout) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
    }
}
