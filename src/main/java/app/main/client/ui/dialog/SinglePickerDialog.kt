/*
 * Builds a one-column NumberPicker from the "list" argument, turning its entries into strings, and
 * passes the string at the wheel's position to attachFragment on confirm, or null on cancel.
 */
package app.main.client.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import app.navigation.dialog.BaseDialogFragment
import com.garrerix.android.R

/**
 * The "singlePicker" route: one wheel of the strings "list" (an array or a list), starting at "default_index". OK
 * closes it with the chosen string, cancel with null.
 */
class SinglePickerDialog : BaseDialogFragment() {
    override val layoutId: Int get() = R.layout.dialog_single_picker

    override val themeResId: Int get() = R.style.AppDialogStyle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any other type, or a missing argument, gives an empty list, so the wheel stays
        // unconfigured and confirm answers null through getOrNull.
        val items = when (val list = arguments?.get("list")) {
            is Array<*> -> list.map { it.toString() }
            is Collection<*> -> list.map { it.toString() }
            else -> emptyList()
        }
        val picker = view.findViewById<NumberPicker>(R.id.picker)
        if (items.isNotEmpty()) {
            picker.minValue = 0
            picker.maxValue = items.size - 1
            picker.displayedValues = items.toTypedArray()
            // The start index is clamped to the list: with three items, default_index 5 becomes 2
            // and -1 becomes 0, and a missing key reads 0.
            picker.value = (arguments?.getInt("default_index") ?: 0).coerceIn(0, items.size - 1)
        }
        picker.wrapSelectorWheel = false
        view.findViewById<View>(R.id.confirm).setOnClickListener {
            navigationHost.attachFragment(this, items.getOrNull(picker.value))
        }
        view.findViewById<View>(R.id.cancel).setOnClickListener { navigationHost.attachFragment(this, null) }
    }
}
