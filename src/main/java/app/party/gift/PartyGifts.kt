package app.party.gift

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.main.client.payment.gifts.GiftItem
import app.navigation.NavigationHost
import app.navigation.dialog.BaseDialogFragment
import com.garrerix.android.payment.gifts.PackageGift

// The names the party gift sheet (PartyGiftModal) uses.

/** The gift sheet's state: the gifts in my backpack (wealth/items/gift_list). */
class GiftPanelViewModel : ViewModel() {
    val packageGifts = MutableLiveData<List<PackageGift>?>()
}

/** A backpack gift on the panel: its spec, whether it is selected, how many I have. */
typealias PackageGiftItem = GiftItem

/** The dialog's router. */
val BaseDialogFragment.sessionManager: NavigationHost get() = navigationHost

/** Closes [fragment] with [result]. */
fun NavigationHost.finishWithResult(fragment: Fragment, result: Any?) = attachFragment(fragment, result)
