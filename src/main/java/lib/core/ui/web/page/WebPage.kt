package lib.core.ui.web.page

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import app.message.util.showResToast
import app.navigation.base.BaseFragment2
import com.garrerix.android.R
import com.google.android.material.appbar.MaterialToolbar

/**
 * The routes "web" and "h5pay": the app's own pages (terms, help, rules, activities) in a WebView, with the JS
 * bridge of [WebPages]. Arguments: "url", "title" (else the page's own title), "ref" (the Referer of the first
 * load), "debug" (lets a desktop browser inspect the WebView). Back goes back in the page's history first.
 */
class WebPage : BaseFragment2() {
    override val layoutId: Int get() = R.layout.page_web

    private val webView: WebView? get() = findCachedView(R.id.webView) as WebView?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle()
        val toolbar = view.findViewById<MaterialToolbar>(R.id.toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        val title = args.getString("title")
        if (!title.isNullOrEmpty()) toolbar.title = title
        if (args.getBoolean("debug")) WebView.setWebContentsDebuggingEnabled(true)
        val web = view.findViewById<WebView>(R.id.webView)
        WebPages.setUp(this, web, { navigationHost }, view.findViewById<ProgressBar>(R.id.progressBar),
            onTitle = { if (title.isNullOrEmpty()) toolbar.title = it },
            onAppLink = { if (!WebPages.openApp(this, it)) showResToast(R.string.web_no_app) })
        WebPages.load(web, args.getString("url").orEmpty(), args.getString("ref"))
    }

    override fun onBackPressed() {
        val web = webView
        if (web != null && web.canGoBack()) web.goBack() else super.onBackPressed()
    }

    override fun onDestroyView() {
        webView?.destroy()
        super.onDestroyView()
    }
}
