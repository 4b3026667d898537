package app.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.navigation.NavigationHost

/** The "loading" modal: a spinner with an optional text (msg) while a request runs. */
class LoadingDialog : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = arguments?.getBoolean("cancelable", false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        root.addView(ProgressBar(inflater.context), FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
        arguments?.getString("msg")?.let { msg ->
            root.addView(TextView(inflater.context).apply { text = msg }, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM))
        }
        return root
    }

    companion object {
        @JvmStatic
        fun show(router: NavigationHost) = router.navigate("loading")

        @JvmStatic
        fun hide(router: NavigationHost) = router.filterRoutes { it.path == "loading" }
    }
}
