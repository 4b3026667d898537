package lib.core.ui.web.page

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import app.drawable.web.modal.ModalResult
import app.navigation.dialog.BaseDialogFragment
import com.garrerix.android.R

/**
 * The route "webModal": a web page over the current screen, above all the H5 checkout of a payment (H5Pay): the
 * checkout "url" is loaded with the Referer "ref"; when it hands over to the payment app the dialog closes with
 * [ModalResult] 1 (the order is then checked), when no app takes it with 2, closed by the user with 0.
 * "title" or a "minimal" text (e.g. "payment in processing") heads it.
 */
class WebModal : BaseDialogFragment() {
    override val layoutId: Int get() = R.layout.modal_web

    override val themeResId: Int get() = R.style.AppDialogStyle

    override fun defaultResult(): Any? = ModalResult(0)

    override fun applyWindowLayout(window: Window) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle()
        val titleView = view.findViewById<TextView>(R.id.titleText)
        titleView.text = args.get("minimal") as? String ?: args.getString("title")
        view.findViewById<View>(R.id.close).setOnClickListener { navigationHost.attachFragment(this, ModalResult(0)) }
        val web = view.findViewById<WebView>(R.id.webView)
        WebPages.setUp(this, web, { navigationHost }, view.findViewById<ProgressBar>(R.id.progressBar),
            onTitle = { if (titleView.text.isNullOrEmpty()) titleView.text = it },
            onAppLink = { navigationHost.attachFragment(this, ModalResult(if (WebPages.openApp(this, it)) 1 else 2)) })
        WebPages.load(web, args.getString("url").orEmpty(), args.getString("ref"))
    }

    override fun onDestroyView() {
        view?.findViewById<WebView>(R.id.webView)?.destroy()
        super.onDestroyView()
    }
}
