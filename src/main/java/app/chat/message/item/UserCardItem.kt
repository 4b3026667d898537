/*
 * Renders a user card list item: bind fills each row of the holder from the item's optional fields
 * and hides any row whose data is null or empty. Info strings and image URLs become child views in
 * flow layouts. Location and astrology each show a localized prefix followed by the value in the
 * theme color. Tags are joined into one hashtag line. On every bind the astrology tip is hidden
 * and then bounced back in after three seconds by a coroutine kept in revealJob, which bind and
 * unbind cancel so at most one reveal is pending per item.
 */
package app.chat.message.item

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.garrerix.android.R
import app.base.epoxy.KotlinEpoxyHolder as BindingHolder
import app.navigation.theme.ThemeColors
import app.util.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.nex3z.flowlayout.FlowLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

abstract class UserCardItem : TtuiBase<UserCardItem.ViewHolder>() {
    /**
     * Loaded with Glide as 50dp center-cropped thumbnails with rounded corners, and only the first
     * five URLs are shown.
     */
    var imageUrls: List<String>? = null

    /**
     * Only the first three entries are shown, each as a TextView inflated from the info chip
     * layout.
     */
    var infoItems: List<String>? = null

    var location: String? = null

    var astrology: String? = null

    /**
     * Invoked on the main dispatcher when the astrology tip is tapped, and a null value makes the
     * tap do nothing.
     */
    var onAstrologyClick: (() -> Unit)? = null

    var tags: List<String>? = null

    /**
     * Holds the pending delayed reveal of the astrology tip, so a recycled view never runs an
     * animation left over from an earlier bind.
     */
    var revealJob: Job? = null

    class ViewHolder : BindingHolder() {
        val infoLine: LinearLayout by bind(R.id.info)
        val imgLine: LinearLayout by bind(R.id.photos)
        val locationLine: LinearLayout by bind(R.id.location_pannel)
        val astrologyLine: LinearLayout by bind(R.id.astrology_pannel)
        val tagsLine: LinearLayout by bind(R.id.tags_panel)
        val infoFlow: FlowLayout by bind(R.id.flow_info)
        val imgFlow: FlowLayout by bind(R.id.flow_images)
        val locationTv: TextView by bind(R.id.location)
        val astrologyTv: TextView by bind(R.id.astrology)
        val astrologyTip: TextView by bind(R.id.astrology_tip)
        val tagsTv: TextView by bind(R.id.tags)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.message_item_user_card
    }

    override fun unbind(holder: ViewHolder) {
        super.unbind(holder)
        // Stops a reveal still waiting on its delay, so it cannot touch a holder that is later
        // bound to another item.
        revealJob?.cancel()
        revealJob = null
    }


    override fun bind(holder: ViewHolder) {
        val flowInfoView = holder.infoFlow
        val info = infoItems ?: emptyList()
        if (info.isEmpty()) {
            holder.infoLine.isVisible = false
        } else {
            holder.infoLine.isVisible = true
            // Clears chips from an earlier bind, because a recycled holder would otherwise keep
            // its old children and append new ones after them.
            flowInfoView.removeAllViews()
            info.take(3).forEach {
                val inflater = LayoutInflater.from(flowInfoView.context)
                val infoView = inflater.inflate(R.layout.message_layout_user_card_info, flowInfoView, false) as TextView
                infoView.text = it
                flowInfoView.addView(infoView)
            }
        }


        val flowImages = holder.imgFlow
        val images = imageUrls ?: emptyList()
        // images is never null here, so this only checks for an empty list.
        if (images.isNullOrEmpty()) {
            holder.imgLine.isVisible = false
        } else {
            holder.imgLine.isVisible = true
            flowImages.removeAllViews()
            images.take(5).forEach { url ->
                val imageView = ImageView(flowImages.context)
                Glide.with(flowImages.context)
                    .load(url)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(8f.dpToPx())
                    )
                    .into(imageView)
                val size = 50f.dpToPx()
                flowImages.addView(
                    imageView, ViewGroup.LayoutParams(size, size)
                )
            }
        }

        val locationView = holder.locationTv
        if (location.isNullOrEmpty()) {
            holder.locationLine.isVisible = false
        } else {
            holder.locationLine.isVisible = true
            val sp = SpannableStringBuilder()
            sp.append(locationView.context.getString(R.string.user_card_live))
            val color = ThemeColors.getThemeColor(locationView.context)
            // The span starts right after the localized prefix, so only the location text is
            // colored; with a 5-character prefix and "Oslo", the span covers 5 to 9.
            var start = sp.length
            sp.append(location)
            sp.setSpan(
                ForegroundColorSpan(color),
                start,
                sp.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            locationView.text = SpannedString(sp)
        }

        val astrologyView = holder.astrologyTv
        if (astrology.isNullOrEmpty()) {
            holder.astrologyLine.isVisible = false
        } else {
            holder.astrologyLine.isVisible = true
            // Each bind installs a new listener that makes the tip unclickable for 500 ms after a
            // tap and calls this item's onAstrologyClick.
            holder.astrologyTip?.let { tip ->
                tip.setOnClickListener(ClickGuardListener(tip, true, tip, 500L, this, holder))
            }

            val sp = SpannableStringBuilder()
            sp.append(astrologyView.context.getString(R.string.user_card_sign))
            val color = ThemeColors.getThemeColor(astrologyView.context)
            val start = sp.length
            sp.append(astrology)
            sp.setSpan(
                ForegroundColorSpan(color),
                start,
                sp.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            astrologyView.text = SpannedString(sp)
        }

        val tagsView = holder.tagsTv
        if (tags.isNullOrEmpty()) {
            holder.tagsLine.isVisible = false
        } else {
            holder.tagsLine.isVisible = true
            // tags is a mutable property, so the null check does not smart-cast it;
            // ["cats","jazz"] becomes "#cats #jazz".
            tagsView.text = tags!!.joinToString(" ", transform = TagPrefixer)
        }

        // Hide the astrology tip and bounce it in again after three seconds
        revealJob?.cancel()
        // Hidden before the job starts, so the tip stays invisible for the full three seconds even
        // if a recycled view was showing it.
        holder.astrologyTip.isVisible = false
        revealJob = CoroutineScope(Dispatchers.Main).launch {
            delay(3000)
            if (isActive) {
                val tipView = holder.astrologyTip
                tipView.isVisible = true
                // Plays a 300 ms bounce-in with an overshoot interpolator after making the tip
                // visible.
                YoYo.with(Techniques.BounceIn)
                    .duration(300)
                    .interpolate(OvershootInterpolator(1.0f))
                    .playOn(tipView)
            }

        }

    }
}
