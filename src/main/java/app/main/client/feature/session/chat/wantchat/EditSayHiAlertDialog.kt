package app.main.client.feature.session.chat.wantchat

import android.os.Bundle
import android.view.View
import app.navigation.dialog.BaseDialogFragment
import com.garrerix.android.R

/**
 * The question before the one-click say-hi to all (route editSayHiAlert, asked by app.chat.wantchat.SayHiToAllJob):
 * true = edit a greeting of one's own first (editOneClickSayHiMsg), false = send at once with the default greeting;
 * closed without a choice, the result is null and nothing is sent.
 */
class EditSayHiAlertDialog : BaseDialogFragment() {
    override val layoutId: Int get() = R.layout.dialog_edit_say_hi_alert

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.positive).setOnClickListener { navigationHost.attachFragment(this, true) }
        view.findViewById<View>(R.id.negative).setOnClickListener { navigationHost.attachFragment(this, false) }
    }
}
