/*
 * Shows the Me tab from the activity-shared UserViewModel. Its user info, props and profit
 * LiveData fill the header, coin count, VIP label and earnings, while the layout config's
 * observables rebuild the menu list, banner and floating ad whenever they emit. onResume asks the
 * view model for fresh user and profit data, so the observers redraw each time the tab comes back.
 * Taps go to separate listener classes that receive the page and reach its view model and
 * navigation host through the companion accessors. Only women get the reverse-match switches,
 * which are inflated from a stub.
 */
package app.profile.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.common.TTLayoutConfig
import app.login.LoginManager
import app.navigation.NavigationHost
import app.navigation.base.BaseFragment2
import app.util.AppUtils
import com.garrerix.android.R
import com.garrerix.android.core.AdsItem
import com.garrerix.android.core.MenusItem
import unnamed.ReverseStateObserver

/**
 * Route home/me, the Me tab: the own header (UserInfoObserver binds it and its links), earnings, coins and VIP, the
 * menus and the banner of the layout config, and for women the reverse-match switches.
 */
class MePage : BaseFragment2() {

    override val layoutId: Int get() = R.layout.page_me

    /**
     * Scoped to the activity, so this tab reads the same UserViewModel instance as other fragments
     * of that activity.
     */
    private val viewModel by activityViewModels<UserViewModel>()

    val hostDelegate: NavigationHost get() = navigationHost

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // UserInfoObserver is handed the page itself, so it can bind the header views and set up
        // their links.
        viewModel.userInfo.observe(viewLifecycleOwner, UserInfoObserver(this))
        // Null props show 0 coins and the open-VIP prompt. The VIP text is used only when isVip is
        // exactly true: for example, isVip false with a vipInfo still shows the prompt.
        viewModel.userProps.observe(viewLifecycleOwner) { props ->
            (findCachedView(R.id.coins) as TextView?)?.text = (props?.coin ?: 0).toString()
            (findCachedView(R.id.vipStatus) as TextView?)?.text =
                if (props?.isVip == true) props.vipInfo else getString(R.string.me_open_vip)
        }
        // A missing profit or money shows "0" rather than an empty label.
        viewModel.profitInfo.observe(viewLifecycleOwner) { profit ->
            (findCachedView(R.id.diamond) as TextView?)?.text = profit?.money ?: "0"
        }
        // Both entries go straight to a charge page by route name; nothing is passed along.
        findCachedView(R.id.vipContainer)?.setOnClickListener { navigationHost.navigate("chargeVipPage") }
        findCachedView(R.id.recharge)?.setOnClickListener { navigationHost.navigate("chargeCoinsPage") }
        // A null config or null menus becomes an empty list, which clears the menu container.
        TTLayoutConfig.meUser.observe(viewLifecycleOwner) { me -> showMenus(me?.menus.orEmpty()) }
        TTLayoutConfig.meAds.observe(viewLifecycleOwner) { ads -> showBanner(ads?.firstOrNull()) }
        TTLayoutConfig.meAd.observe(viewLifecycleOwner) { ad -> showFloatAd(ad) }
        // Checked once per view creation; the stub is inflated only on this path.
        if (LoginManager.isFemale) initFemaleReversViewStubs()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so coins, VIP and earnings are reloaded
        // whenever the tab is shown again.
        viewModel.refresh()
        viewModel.refreshProfitData()
    }

    private fun showMenus(menus: List<MenusItem>) {
        val container = findCachedView(R.id.itemContainer) as LinearLayout? ?: return
        // The menu observer can emit more than once; clearing first keeps rows from piling up.
        container.removeAllViews()
        val inflater = LayoutInflater.from(container.context)
        menus.forEachIndexed { position, item ->
            val row = inflater.inflate(R.layout.item_me_menu, container, false)
            row.findViewById<TextView>(R.id.titleText).text = item.title
            row.findViewById<TextView>(R.id.subTitle).text = item.moreText
            // The icon is loaded only for a non-empty URL; otherwise the row keeps the image from
            // its layout.
            if (!item.iconUrl.isNullOrEmpty()) {
                AppUtils.getGlideRequestManager(row).load(item.iconUrl).into(row.findViewById<ImageView>(R.id.iconImage))
            }
            // The row is both the debounced view and the target, with a 500 ms pause. The listener
            // also gets the item, its position and the whole menu list.
            row.setOnClickListener(MenuItemClickListener(row, true, row, 500L, item, position, this, inflater, menus))
            container.addView(row)
        }
    }

    private fun showBanner(item: AdsItem?) {
        val banner = findCachedView(R.id.banner) as ImageView? ?: return
        // A null ad hides the banner and returns before any load, leaving any earlier click
        // listener on the hidden view.
        banner.visibility = if (item == null) View.GONE else View.VISIBLE
        if (item == null) return
        AppUtils.getGlideRequestManager(banner).load(item.imageUrl).into(banner)
        banner.setOnClickListener(BannerClickListener(banner, true, banner, 500L, item, this, banner.context))
    }

    private fun showFloatAd(item: AdsItem?) {
        val image = findCachedView(R.id.floatImageView) as ImageView? ?: return
        // Same rule as the banner: no ad hides the view, and nothing loads.
        image.visibility = if (item == null) View.GONE else View.VISIBLE
        if (item == null) return
        AppUtils.getGlideRequestManager(image).load(item.imageUrl).into(image)
        image.setOnClickListener(AdItemClickListener(image, true, image, 500L, this, item))
    }

    /** The voice and video reverse-match switches (women only): a tap toggles, the view model's flags show. */
    private fun initFemaleReversViewStubs() {
        val stub = findCachedView(R.id.femaleReversViewStub) as ViewStub? ?: return
        // After inflate the stub is replaced by its layout. The cache is cleared next so the
        // lookups below find the new switch rows rather than results cached before inflation.
        stub.inflate()
        clearViewCache()
        (findCachedView(R.id.openReversVoice) as LinearLayout?)?.let {
            it.setOnClickListener(MeFemaleStubClickListener(it, true, it, 500L, this))
        }
        (findCachedView(R.id.openReversVideo) as LinearLayout?)?.let {
            it.setOnClickListener(MeFemaleStubAltClickListener(it, true, it, 500L, this))
        }
        // The voice flag is paired with index 0 and the video flag with index 1; the same observer
        // class serves both.
        viewModel.enableVoiceRevers.observe(viewLifecycleOwner, ReverseStateObserver<Boolean>(0, this))
        viewModel.enableVideoRevers.observe(viewLifecycleOwner, ReverseStateObserver<Boolean>(1, this))
    }

    companion object {
        /**
         * These static accessors let the listener classes, which hold only the page, reach its
         * private view model and navigation host.
         */
        @JvmStatic
        fun getViewModel(page: MePage): UserViewModel = page.viewModel

        @JvmStatic
        fun navigatorOf(page: MePage): NavigationHost = page.navigationHost

        @JvmStatic
        fun getNavigator(page: MePage): NavigationHost = page.navigationHost
    }
}
