package app.profile.edit

import android.view.View
import pub.fury.im.features.user.EmotionalQA

/**
 * A tap on one answer of an emotion question: that answer becomes the question's one pick, the page shows it, and
 * the editor moves on to the next question ([EmotionQaAdapter.onEditRequested]).
 */
class AnswerClickListener(
    private val view: View,
    private val debounce: Boolean,
    private val target: View,
    private val delayMillis: Long,
    private val index: Int,
    private val holder: ChoiceViewHolder,
    private val adapter: EmotionQaAdapter,
    private val question: EmotionalQA,
    private val position: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (debounce) view.isClickable = false
        question.answers?.forEachIndexed { i, answer -> answer.checkedStatus = i == index }
        adapter.notifyItemChanged(position)
        target.postDelayed({ adapter.onEditRequested?.invoke() }, 200L)
        if (debounce) view.postDelayed({ view.isClickable = true }, delayMillis)
    }
}
