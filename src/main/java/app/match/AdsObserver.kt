/*
 * Shows a floating ad image when the observed item has a non-blank image URL. It inflates the
 * image's stub once and loads the image, replaces the page's running ad animation, and sets a
 * click handler that holds the item.
 */
package app.match

import android.view.ViewStub
import androidx.lifecycle.Observer
import app.util.AppUtils.getGlideRequestManager
import com.garrerix.android.R
import com.garrerix.android.core.AdsItem
import app.common.TTLayoutConfig as CommonAdsViewModel
import app.match.AdsClickListener as AdFabClick
import com.garrerix.android.widget.DraggableImageView

class AdsObserver(val page: MatchPage) : Observer<AdsItem?> {
    override fun onChanged(item: AdsItem?) {
        if (item != null && !item.imageUrl.isNullOrBlank()) {
            // After its first inflate the ViewStub leaves the hierarchy, so later emissions find
            // no stub and reuse the image view already inflated.
            page.view!!.findViewById<ViewStub>(R.id.adFabViewStub)?.inflate()
            (page.findViewCached(R.id.commonAdFabImage) as DraggableImageView?)?.apply {
                getGlideRequestManager(this).load(item.imageUrl).into(this)
                page.adFabAnim?.stop()
                page.adFabAnim = null
                page.adFabAnim = CommonAdsViewModel.playAdAnim(this)
                setOnClickListener(AdFabClick(this, true, this, 500L, this@AdsObserver, item))
            }
        }
    }
}
