package app.main.client.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.navigation.dialog.BaseDialogFragment
import com.garrerix.android.R

/**
 * The "moreAction" route: the actions on another user. It closes with 6 (report), 7 (block, or unblock when
 * "isBlocked"), 9 (remove the friend; shown only when "isFriend") or null (cancel).
 */
class MoreActionDialog : BaseDialogFragment() {
    override val layoutId: Int get() = R.layout.dialog_more_action

    override val themeResId: Int get() = R.style.AppDialogStyle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle()
        view.findViewById<TextView>(R.id.blockUser).setText(
            if (args.getBoolean("isBlocked")) R.string.more_action_unblock else R.string.more_action_block
        )
        view.findViewById<View>(R.id.delete).visibility = if (args.getBoolean("isFriend")) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.report).setOnClickListener { navigationHost.attachFragment(this, 6) }
        view.findViewById<View>(R.id.blockUser).setOnClickListener { navigationHost.attachFragment(this, 7) }
        view.findViewById<View>(R.id.delete).setOnClickListener { navigationHost.attachFragment(this, 9) }
        view.findViewById<View>(R.id.cancel).setOnClickListener { navigationHost.attachFragment(this, null) }
    }
}
