package app.chat.user

import android.content.Context
import android.widget.PopupWindow
import app.user.detail.UserMenuPopup

typealias UserReportPage = app.user.detail.ReportUserFragment

/** The chat header's more-menu (UserMenuPopup): [onItemClick] gets its item codes, [onDismiss] runs when it closes. */
class UserMorePopup {
    fun show(context: Context, inBlackList: Boolean, onDismiss: () -> Unit, onItemClick: (Int) -> Unit): PopupWindow =
        UserMenuPopup().createMenu(context, inBlackList, false, false, {}, onItemClick).apply { setOnDismissListener { onDismiss() } }
}
