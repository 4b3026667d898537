/*
 * Shows a non-cancelable dialog that polls an order's payment state and reports the outcome
 * through navigationHost. startQuery drives the flow: it locks the retry and cancel buttons,
 * collects queryFlow in a single job, and records success in paymentResult. When the flow ends it
 * either unlocks retry and cancel or switches to the done state and posts the result. The click
 * handlers read the same paymentResult to decide between posting the result directly and asking
 * the user to confirm leaving.
 */
package app.payment

import app.navigation.dialog.BaseDialogFragment
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garrerix.android.R
import app.resource.hide
import app.resource.show
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class QueryOrderDialog : BaseDialogFragment() {
    override val themeResId
        get() = R.style.BottomQueryOrderDialog

    override val layoutId get() = R.layout.dialog_query_order

    internal var pollCount = 0

    /**
     * Both ids are read lazily, on first use in startQuery. requireArguments throws if the dialog
     * has no arguments, and !! throws if a key is missing.
     */
    private val orderId: String by lazy { requireArguments().getString("orderId")!! }
    private val sid: String by lazy { requireArguments().getString("sid")!! }

    private var queryJob: kotlinx.coroutines.Job? = null

    /**
     * Starts as null and is set only to true, on a successful emission. Nothing here sets it back,
     * so later failed emissions leave it true.
     */
    private var paymentResult: Boolean? = null

    val result: Any? get() = paymentResult

    /**
     * Yields null or true, never false, because paymentResult is never assigned false.
     */
    override fun defaultResult(): Any? = result

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog cannot be dismissed until a success. The success branch of startQuery turns
        // cancelation back on.
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)

        listOf(
            view.findViewById<TextView>(R.id.cancel),
            view.findViewById<ImageView>(R.id.close)
        ).forEach { view ->
            view?.setOnClickListener {
                view.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    // If payment is confirmed, closing posts true straight away. Otherwise the
                    // user has to confirm leaving an unfinished order first.
                    if (paymentResult == true) {
                        postResult(true)
                    } else {
                        MaterialAlertDialogBuilder(view.context)
                            .setCancelable(false)
                            .setTitle(R.string.notice)
                            .setMessage(R.string.query_order_uncomplete)
                            .setNegativeButton(R.string.think_again) { dialog, _ ->
                                dialog.dismiss()
                            }
                            .setPositiveButton(R.string.understand) { dialog, _ ->
                                dialog.dismiss()
                                navigationHost.attachFragment(this@QueryOrderDialog, null)
                            }.show()
                    }
                }
                // Clicks are ignored for 500 ms, so a quick double tap cannot open two
                // confirmation dialogs.
                view.postDelayed(Runnable { view.isClickable = true }, 500)
            }
        }

        view.findViewById<TextView>(R.id.retry)?.setOnClickListener {
            it.isClickable = false
            CoroutineScope(Dispatchers.Main).launch {
                startQuery()
            }
            it.postDelayed(Runnable { it.isClickable = true }, 500)
        }

        view.findViewById<TextView>(R.id.done)?.setOnClickListener {
            it.isClickable = false
            CoroutineScope(Dispatchers.Main).launch {
                postResult(result)
            }
            it.postDelayed(Runnable { it.isClickable = true }, 500)
        }

        view.findViewById<MaterialCardView>(R.id.container)?.setOnClickListener {
            it.isClickable = false
            CoroutineScope(Dispatchers.Main).launch {
                // Tapping the card does nothing until payment is confirmed.
                if (paymentResult == true) {
                    postResult(result)
                }
            }
            it.postDelayed(Runnable { it.isClickable = true }, 500)
        }

        startQuery()
    }

    private fun postResult(o: Any?) {
        navigationHost.showPage(QueryOrderDialog::class.java, o)
    }

    private fun startQuery() {
        requireView().findViewById<TextView>(R.id.content).setText(R.string.order_query_loading)

        val retryButton = requireView().findViewById<TextView>(R.id.retry)
        // Retry and cancel stay disabled while polling and are re-enabled only if the flow ends
        // without a success.
        retryButton.isEnabled = false
        val cancelButton = requireView().findViewById<TextView>(R.id.cancel)
        cancelButton.isEnabled = false
        val doneButton = requireView().findViewById<TextView>(R.id.done)
        doneButton.visibility = View.GONE

        // Cancelling the previous job stops a retry from running two pollers that write the same
        // text view.
        this.queryJob?.cancel()
        this.queryJob = launch {
            // queryFlow is given 10 plus the session and order ids. Each Boolean it emits is
            // handled in turn: true shows the success text, and false resets the loading text and
            // animates it.
            queryFlow(10, sid, orderId).collect { success ->
                if (success) {
                    view?.findViewById<TextView>(R.id.content)?.setText(R.string.query_order_success)
                    paymentResult = true
                } else {
                    view?.findViewById<TextView>(R.id.content)
                        ?.setText(R.string.order_query_loading)

                    // animate the loading text with trailing dots
                    repeat(4) {
                        delay(250)
                        view?.findViewById<TextView>(R.id.content)
                            ?.apply { setText("${text}.") }
                    }
                }
            }

            // retry handle
            if (paymentResult != true) {
                // This runs only after the flow has completed, and no success was seen.
                view?.findViewById<TextView>(R.id.retry)?.isEnabled = true
                view?.findViewById<TextView>(R.id.cancel)?.isEnabled = true
            } else {
                isCancelable = true
                dialog?.setCanceledOnTouchOutside(true)

                view?.findViewById<TextView>(R.id.retry)
                    ?.hide(true)
                view?.findViewById<TextView>(R.id.cancel)
                    ?.hide(true)
                view?.findViewById<TextView>(R.id.done)
                    ?.show(true)

                isCancelable = true

                // The one-second pause keeps the success state and the done button on screen
                // before the result is posted.
                delay(1000)

                postResult(result)
            }
        }
    }

    companion object {
    }
}
