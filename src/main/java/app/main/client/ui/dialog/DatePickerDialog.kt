/*
 * Shows a date picker capped at the current moment and returns the chosen date to the navigation
 * host as a zero-padded year-month-day string, or null on cancel; both buttons end by passing this
 * dialog to attachFragment.
 */
package app.main.client.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import app.navigation.dialog.BaseDialogFragment
import com.garrerix.android.R

/** The "datePicker" route: a date; OK closes it with the date as "yyyy-MM-dd", cancel with null. */
class DatePickerDialog : BaseDialogFragment() {
    override val layoutId: Int get() = R.layout.dialog_date_picker

    override val themeResId: Int get() = R.style.AppDialogStyle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val picker = view.findViewById<DatePicker>(R.id.datePicker)
        picker.maxDate = System.currentTimeMillis()
        view.findViewById<View>(R.id.confirm).setOnClickListener {
            // DatePicker months run 0 to 11, hence the +1: year 2021, month 2 and day 5 are sent
            // as "2021-03-05".
            navigationHost.attachFragment(this, "%04d-%02d-%02d".format(picker.year, picker.month + 1, picker.dayOfMonth))
        }
        view.findViewById<View>(R.id.cancel).setOnClickListener { navigationHost.attachFragment(this, null) }
    }
}
