package lib.core.ui.web.page

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.JsPromptResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.drawable.rpc.JsRpcRequest
import app.home.JsRpcCallCoroutine
import app.navigation.NavigationHost
import app.net.ApiEnvironment
import com.garrerix.android.features.home.MainActivity
import kotlinx.coroutines.launch

/**
 * What the "web" page and the "webModal" dialog share: the WebView's settings, the JS bridge (a page of the app's own
 * host, [ApiEnvironment.apiHost], calls `prompt(JSON.stringify({action, params}))` to run [JsRpcCallCoroutine]; such a
 * call of any other page, e.g. an outside checkout, is cancelled), the progress bar, links of other schemes
 * (payment apps) handed to [onAppLink], and loading with the referer the checkout wants.
 */
internal object WebPages {
    fun setUp(
        fragment: Fragment, webView: WebView, host: () -> NavigationHost, progressBar: ProgressBar?,
        onTitle: (String?) -> Unit, onAppLink: (Uri) -> Unit,
    ) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            @Deprecated("the form older systems call")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val uri = Uri.parse(url)
                if (uri.scheme == "http" || uri.scheme == "https") return false
                onAppLink(uri)
                return true
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar?.progress = newProgress
                progressBar?.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }

            override fun onReceivedTitle(view: WebView, title: String?) = onTitle(title)

            override fun onJsPrompt(view: WebView, url: String?, message: String?, defaultValue: String?, result: JsPromptResult): Boolean {
                val request = JsRpcRequest.parse(message) ?: return false
                val page = Uri.parse(url ?: view.url.orEmpty())
                val own = Uri.parse(ApiEnvironment.apiHost)
                if (page.scheme != own.scheme || page.host != own.host || page.port != own.port) return true.also { result.cancel() }
                val activity = fragment.activity as? MainActivity ?: return false
                fragment.lifecycleScope.launch {
                    JsRpcCallCoroutine(activity, request, host(), result, activity, view).run()
                }
                return true
            }
        }
    }

    fun load(webView: WebView, url: String, ref: String?) {
        if (ref.isNullOrEmpty()) webView.loadUrl(url) else webView.loadUrl(url, mapOf("Referer" to ref))
    }

    /** Opens [uri] in the app that takes it; false when none does. */
    fun openApp(fragment: Fragment, uri: Uri): Boolean = try {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}
