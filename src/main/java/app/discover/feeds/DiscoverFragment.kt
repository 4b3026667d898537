/*
 * Builds a two-tab discover screen. A pager shows a party list page at position 0 and a feed
 * fragment at any other position. A new-feed button is visible only on page 1, and a true result
 * from its navigation refreshes the current page. An optional draggable ad image appears when the
 * observed config delivers an item with a non-blank image URL. The ad's pulse animation is kept in
 * a field, so it can be stopped when a new ad arrives and when the view is destroyed.
 */
package app.discover.feeds

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPagerFixed
import app.api.ViewIds
import app.common.TTLayoutConfig
import app.common.TabPagerAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.navigation.base.BaseFragment2
import app.util.AppUtils.tryNavTo
import app.util.AppUtils.getGlideRequestManager
import com.garrerix.android.features.session.party.PartyListPage
import com.garrerix.android.widget.DraggableImageView
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import androidx.core.view.isInvisible

class DiscoverFragment : BaseFragment2() {
    /**
     * Running animation on the ad image. It is null before any ad is shown and after it has been
     * stopped.
     */
    private var pulseAnimation: YoYo.YoYoString? = null

    override val layoutId: Int = 2131558532

    /**
     * Two titles. getItem maps position 0 to PartyListPage and every other position to
     * DiscoverFeedFragment.
     */
    class DiscoverPagerAdapter(context: Context, fm: FragmentManager) : TabPagerAdapter(context, fm, 0, 4) {
        val tabTitles = arrayOf(2131886390, 2131886389)

        override fun getTitleResIds(): Array<Int> = this.tabTitles

        override fun getItem(p0: Int): Fragment {
            // Keeps any arguments the party page already has and sets hideToolBar to true.
            return if (p0 != 0) DiscoverFeedFragment() else PartyListPage().apply {
                arguments = (arguments ?: Bundle()).apply {
                    putBoolean("hideToolBar", true)
                }
            }
        }
    }

    /**
     * Stops and drops the ad animation before the view is torn down.
     */
    override fun onDestroyView() {
        this.pulseAnimation?.stop()
        this.pulseAnimation = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TabLayout>(ViewIds.discoverTabs)
            .setupWithViewPager(requireView().findViewById(ViewIds.discoverContent))

        val discoAdapt = DiscoverPagerAdapter(requireContext(), childFragmentManager)

        requireView().findViewById<ViewPagerFixed>(ViewIds.discoverContent).adapter = discoAdapt

        requireView().findViewById<ViewPagerFixed>(ViewIds.discoverContent)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
                }

                override fun onPageScrollStateChanged(p0: Int) {
                }

                // Position 1 shows the button; any other position makes it invisible but still
                // laid out. This is not called for the initial page, so the starting visibility
                // comes from the layout.
                override fun onPageSelected(p0: Int) {
                    view.findViewById<MaterialButton>(ViewIds.newFeed)?.let {
                        it.isInvisible = 1 != p0
                    }
                }
            })

        view.findViewById<MaterialButton>(ViewIds.newFeed)?.let { newFeedButton ->
            newFeedButton.setOnClickListener {
                // Block repeated taps until the delay has passed
                newFeedButton.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    tryNavTo(activity, 24) {
                        // Only a result equal to true refreshes the current page, and only if that
                        // page implements Refreshable. Null or any other result is ignored.
                        navigationHost.navigateWithCallback<Any>("newFeed") { newFeed ->

                            if (true == newFeed) {
                                (discoAdapt.currentFragment as? Refreshable)?.refresh()
                            }
                        }
                    }
                }
                // Re-enabled 500 ms after the tap, however long the navigation takes.
                newFeedButton.postDelayed({
                    newFeedButton.isClickable = true
                }, 500L)
            }
        }

        // Runs for each emitted item while the view lifecycle is active. A null item, a null URL
        // or a blank URL is skipped, since false == isBlank() is false when the URL is null.
        TTLayoutConfig.discoverAd.observe(viewLifecycleOwner) { adItem ->

            if (null != adItem && false == adItem.imageUrl?.isBlank()) {
                // Inflating removes the stub from the hierarchy. On later emissions this lookup
                // returns null, and the already-inflated image below is reused.
                requireView().findViewById<ViewStub>(ViewIds.adFabViewStub)?.inflate()

                requireView().findViewById<DraggableImageView>(ViewIds.commonAdFabImage)
                    ?.also { imgAd ->

                        getGlideRequestManager(imgAd)
                            .load(adItem.imageUrl).into(imgAd)

                        // Stops any earlier pulse before starting the new one, so repeated
                        // emissions don't leave two animations running.
                        this.pulseAnimation?.stop()

                        this.pulseAnimation = null

                        this.pulseAnimation = TTLayoutConfig.playTada(imgAd)

                        // Set again on each emission, so the listener always holds the latest ad
                        // item.
                        imgAd.setOnClickListener(
                            AdsClickListener(
                                imgAd,
                                true,
                                imgAd,
                                500L,
                                this@DiscoverFragment,
                                adItem
                            )
                        )
                    }
            }
        }
    }
}
