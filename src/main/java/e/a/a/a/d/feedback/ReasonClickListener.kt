package e.a.a.a.d.feedback

import android.content.Context
import android.view.View

/** A reason chip of the feedback page: a tap chooses it or takes the choice back (the page sends the last one chosen). */
class ReasonClickListener(val reason: String, val page: FeedbackPage, val context: Context) : View.OnClickListener {
    override fun onClick(v: View) {
        v.isSelected = !v.isSelected
    }
}
