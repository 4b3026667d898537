package app.main.client.payment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.navigation.dialog.BaseDialogFragment
import com.garrerix.android.R

/**
 * The "coinsCost" dialog: before a paid call it says what the call costs ("desc", with the picture "icon") and asks
 * to go on. Closes with true (go on) or false (cancel); closed otherwise, with nothing.
 */
class CoinsCostDialog : BaseDialogFragment() {
    override val layoutId: Int get() = R.layout.dialog_coins_cost

    override val themeResId: Int get() = R.style.AppDialogStyle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle()
        view.findViewById<TextView>(R.id.desc).text = args.getString("desc")
        val icon = args.getInt("icon")
        view.findViewById<ImageView>(R.id.icon).apply {
            if (icon != 0) setImageResource(icon) else visibility = View.GONE
        }
        view.findViewById<View>(R.id.ok).setOnClickListener { navigationHost.attachFragment(this, true) }
        view.findViewById<View>(R.id.cancel).setOnClickListener { navigationHost.attachFragment(this, false) }
    }
}
