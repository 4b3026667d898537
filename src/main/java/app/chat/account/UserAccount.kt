package app.chat.account

import app.profile.edit.UserViewModel
import com.garrerix.android.features.account.AccountState

/** The signed-in account as the chat page asks about it. */
object UserAccount {
    fun freeCallCount() = AccountState.freeCallCount()
    fun isFreeCallEnabled() = AccountState.isFreeCallEnabled()
    /** VIP: a locked chat's mask offers the unlock rather than the charge. */
    fun hasPrivilege() = AccountState.isVip()
    /** The coins changed: the profile (balance) is loaded again. */
    fun refreshBalance() = UserViewModel().refresh()
}
