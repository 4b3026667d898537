package app.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.navigation.NavigationHost
import app.navigation.dialog.BaseDialogFragment
import com.garrerix.android.R

/**
 * The "loading" route: a small modal with a spinner and, when given, the message "msg". Back closes it only when
 * "cancelable" is true. Pages open it around a request with [show] and close it with [dismiss] (or [hide]).
 */
class LoadingDialog : BaseDialogFragment() {
    override val layoutId: Int get() = R.layout.dialog_loading

    override val themeResId: Int get() = R.style.AppDialogStyle

    override fun isDismissible(): Boolean = arguments?.getBoolean("cancelable") ?: false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val msg = arguments?.getString("msg")
        view.findViewById<TextView>(R.id.loadingTextView).apply {
            text = msg
            visibility = if (msg.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    companion object {
        @JvmStatic
        fun show(host: NavigationHost) = host.navigate("loading")

        /** Closes every open "loading" route (none open: nothing happens). */
        @JvmStatic
        fun dismiss(host: NavigationHost) = host.filterRoutes { it.path == "loading" }

        @JvmStatic
        fun hide(host: NavigationHost) = dismiss(host)
    }
}
