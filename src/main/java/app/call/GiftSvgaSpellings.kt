package app.call

import app.common.SvgaHelper
import com.opensource.svgaplayer.SVGAImageView

/** [SvgaHelper.loadUrl] in the form GiftDoubleHitCoroutine calls it (on the instance, the load callback named). */
fun SvgaHelper.loadUrl(view: SVGAImageView, url: String, callback: (Any?) -> Unit) =
    SvgaHelper.loadUrl(this, view, url, callback, null, false, 0)
