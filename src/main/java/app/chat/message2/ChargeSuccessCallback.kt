/*
 * Shows a tip with the number of coins charged, using the given context for strings.
 */
package app.chat.message2

import android.content.Context
import app.message.util.showTip
import com.garrerix.android.R
class ChargeSuccessCallback(val activity: Context) :
    Function1<Int, Unit> {
    override fun invoke(numCoins: Int) {
        showTip(activity.getString(R.string.charge_coins_success, numCoins))
    }
}
