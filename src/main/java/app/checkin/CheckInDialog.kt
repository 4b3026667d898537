/*
 * Shows a seven-day check-in dialog whose day tiles are filled from the CheckInDayInfo list passed
 * in the arguments under "items". onViewCreated wires the close and check-in buttons and loads two
 * header images. It then walks the seven day views in order, using a shared index into that list
 * to set each day's text, selected state, indicator visibility and icon. The check-in button calls
 * the clock-in API through safeRequest on a main-dispatcher coroutine and, on success, shows a
 * toast and passes this dialog to showFragment on the navigation host. A single tomorrow indicator
 * in the container is moved over the tomorrow tile, either at once or after that tile's next
 * layout.
 */
package app.checkin

import app.debug.DebugFlags
import app.navigation.dialog.BaseDialogFragment
import app.result.Result
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import app.api.ViewIds
import app.common.TextFormatUtils
import app.features.playground.PlaygroundApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.message.util.reportFailure
import app.message.util.safeRequest
import app.message.util.createCoroutineScope
import app.message.util.showFragment
import app.message.util.showResToast
import app.util.AppUtils
import app.util.dp
import com.garrerix.android.R
import com.garrerix.android.features.home.check.CheckInItem
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import pub.fury.im.features.playground.CheckInDayInfo

class CheckInDialog : BaseDialogFragment() {

    override val themeResId: Int = 2131951669

    override val layoutId: Int = 2131558465

    /** The route's arguments (the pop-up's "items"). */
    private val params: Map<String, Any?> get() = arguments?.let { a -> a.keySet().associateWith { a.get(it) } }.orEmpty()

    private fun getViewModel() = navigationHost

    /**
     * The cast only checks that the value is a List, not its element type; a missing or non-list
     * "items" gives an empty list, so no day tile is filled.
     */
    private val checkInItems: List<CheckInDayInfo?> by lazy {
        (params["items"] as? List<CheckInDayInfo?>) ?: emptyList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping close disables clicks on the button, dismisses from a main-dispatcher coroutine
        // and re-enables clicks 500 ms later, so rapid repeated taps are ignored.
        requireView().findViewById<View>(ViewIds.close)?.apply {
            setOnClickListener {
                this.isClickable = false
                Dispatchers.Main.createCoroutineScope().launch {
                    dismiss()
                }
                this.postDelayed({ this.isClickable = true }, 500)
            }
        }

        AppUtils.getGlideRequestManager(this).load(R.drawable.image_sign_top_title).into(
            requireView().findViewById<ImageView>(ViewIds.imageTitle)
        )

        AppUtils.getGlideRequestManager(this).load(R.drawable.image_sign_top_icon).into(
            requireView().findViewById<ImageView>(ViewIds.imageCheckInIcon)
        )

        // The check-in button uses the same 500 ms click lock, but the timer releases the lock
        // rather than the request's return, so a slow request can be started again after 500 ms.
        requireView().findViewById<MaterialButton?>(ViewIds.checkIn)?.apply {
            setOnClickListener {
                this.isClickable = false
                Dispatchers.Main.createCoroutineScope().launch {
                    // safeRequest supplies the token to the API call and yields a Result, whose
                    // Success and Failure cases are handled below.
                    val result = safeRequest { token ->
                        PlaygroundApi.fetchInstance().getClockInCheck(token)
                    }
                    when (result) {
                        is Result.Success -> {
                            showResToast(2131886306)
                            getViewModel().showFragment(this@CheckInDialog)
                        }
                        is Result.Failure -> {
                            result.error.reportFailure()
                        }
                    }
                }
                this.postDelayed({ this.isClickable = true }, 500)
            }
        }

        val logTag = AppUtils.getLogTag(this)
        // The item list is logged only when the debug flag is set.
        if (DebugFlags.isDebug) {
            Log.d(logTag, buildString {
                append("data -> ")
                append(checkInItems)
            })
        }
        // These are the seven tiles in display order; tile i shows checkInItems[i], and list
        // entries beyond the seventh are never shown.
        val items = arrayOf<CheckInItem>(requireView().findViewById(ViewIds.day1)
            , requireView().findViewById(ViewIds.day2), requireView().findViewById(ViewIds.day3)
            , requireView().findViewById(ViewIds.day4), requireView().findViewById(ViewIds.day5)
            , requireView().findViewById(ViewIds.day6), requireView().findViewById(ViewIds.day7)
        )
        var index = 0
        items.forEach {
            // A missing entry leaves the index unchanged, so all remaining days are skipped
            val day = checkInItems.getOrNull(index)?.day ?: return@forEach
            // The day value is formatted into the tile title through a string resource.
            it.findViewById<TextView>(ViewIds.title)?.text = AppUtils.getApp()
                .getString(2131886304, day)
            // This prefers the ready-made countText and falls back to the string form of count.
            it.findViewById<TextView>(ViewIds.count)?.text =
                checkInItems.getOrNull(index)?.countText ?: checkInItems[index]?.count.toString()
            // Only pending == false marks a day as selected; true or null both leave the tile, its
            // count, icon and title unselected.
            if (checkInItems[index]?.pending == false) {
                it.isSelected = true
                it.findViewById<TextView>(ViewIds.count)?.isSelected = true
                it.findViewById<ImageView>(ViewIds.icon)?.isSelected = true
                it.findViewById<TextView>(ViewIds.title)?.isSelected = true
            } else {
                it.isSelected = false
                it.findViewById<TextView>(ViewIds.count)?.isSelected = false
                it.findViewById<ImageView>(ViewIds.icon)?.isSelected = false
                it.findViewById<TextView>(ViewIds.title)?.isSelected = false
            }
            // Today's tile swaps its title for the today indicator; the tomorrow block below does
            // the reverse.
            if (checkInItems[index]?.isToday == true) {
                it.findViewById<TextView>(ViewIds.title)?.let { title -> title.isVisible = false }
                it.findViewById<TextView>(ViewIds.todayIndicator)?.let { indicator -> indicator.isVisible = true }
            }
            if (checkInItems[index]?.isTomorrow == true) {
                it.findViewById<TextView>(ViewIds.title)?.let { title -> title.isVisible = true }
                it.findViewById<TextView>(ViewIds.todayIndicator)?.let { indicator -> indicator.isVisible = false }
                // Place the shared "tomorrow" indicator above this day, once the item has a layout
                if (ViewCompat.isLaidOut(it) && !it.isLayoutRequested) {
                    val tomorrowTextView = requireView()
                        .findViewById<FrameLayout>(ViewIds.checkInContainer)
                        .findViewById<TextView>(R.id.tomorrowIndicator)
                    // This centres the indicator on the tile and then shifts it by dp(16): a tile
                    // at x 100 with width 200 and an indicator 80 wide gives 100 + 60 + dp(16);
                    // the integer division drops half a pixel when the difference is odd.
                    val x =
                        it.x + (it.width - tomorrowTextView.measuredWidth) / 2 + dp(16)
                    // Tiles 0 to 3 take their y from the first line, and tiles 4 to 6 from the
                    // second.
                    val line =
                        if (index >= 4) requireView().findViewById<LinearLayout>(ViewIds.secondLine)
                        else requireView().findViewById<LinearLayout>(ViewIds.firstLine)
                    val y = line.y
                    tomorrowTextView.isVisible = true
                    tomorrowTextView.x = x
                    tomorrowTextView.y = y
                } else {
                    // index is a var that later iterations change, so its current value is copied
                    // for the listener, which may run after the loop has moved on.
                    val forIndex = index
                    val listener = object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removing itself first means the placement runs only on the first
                            // layout change.
                            v.removeOnLayoutChangeListener(this)
                            val tomorrowTextView = requireView()
                                .findViewById<FrameLayout>(ViewIds.checkInContainer)
                                .findViewById<TextView>(R.id.tomorrowIndicator)
                            val x =
                                v.x + (v.width - tomorrowTextView.measuredWidth) / 2 + dp(16)
                            val line =
                                if (forIndex >= 4) requireView().findViewById<LinearLayout>(ViewIds.secondLine)
                                else requireView().findViewById<LinearLayout>(ViewIds.firstLine)
                            val y = line.y
                            tomorrowTextView.isVisible = true
                            tomorrowTextView.x = x
                            tomorrowTextView.y = y
                        }
                    }
                    it.addOnLayoutChangeListener(listener)
                }
            }
            // This runs after the isToday and isTomorrow blocks, so for a pending day these isVisible
            // calls override the ones made above.
            if (checkInItems[index]?.pending == true) {
                it.findViewById<TextView>(ViewIds.todayIndicator)?.let { indicator -> indicator.isVisible = false }
                it.findViewById<TextView>(ViewIds.title)?.let { title -> title.isVisible = true }
            }
            // For today's tile, the rewards text and the run of days are set in views outside the
            // tile.
            if (checkInItems[index]?.isToday == true) {
                requireView()
                    .findViewById<TextView?>(ViewIds.todayCheckInRewards)?.also { rewardsTextView ->
                        rewardsTextView.text =
                            checkInItems[index]?.todayReward
                    }
                // index is today's zero-based position, so if today is the fourth tile, 3 is shown
                // as the day count.
                val text = getString(R.string.has_check_in_days, index)
                // Span covers the range from the first to the last digit in the text
                val indexOfDigit =
                    text.indexOfFirst { it.toString().toIntOrNull() != null }
                // The +1 makes the end exclusive: for a text such as "3 days", the digit range is
                // 0 to 1.
                val lastIndexOfDigit =
                    text.indexOfLast { it.toString().toIntOrNull() != null } + 1
                requireView()
                    .findViewById<TextView>(ViewIds.continuousDays)?.text = TextFormatUtils.buildColorSpan(
                        text,
                        indexOfDigit,
                        lastIndexOfDigit
                    )
            }

            // A null or empty iconUrl falls back to the bundled diamond drawable; otherwise the
            // URL is loaded into the icon through the request builder from AppUtils.getBinding.
            if (checkInItems[index]?.iconUrl.isNullOrEmpty()) {
                it.findViewById<ImageView?>(ViewIds.icon)
                    ?.setImageResource(R.drawable.ic_diamond_big)
            } else {
                it.findViewById<ImageView>(ViewIds.icon)
                    ?.let { iconImageView ->
                        AppUtils.getBinding(it).asDrawable().load(checkInItems[index]?.iconUrl)
                            .into(iconImageView)
                    }
            }
            index++
        }
    }
}
