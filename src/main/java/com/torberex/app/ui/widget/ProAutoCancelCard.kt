/*
 * Card that shows an auto-cancel countdown. bind either hides the card and stops the timer, or
 * shows the card, sets its labels and starts a loop that updates the timer text once a second.
 * When the loop sees isExpired, it calls onExpired. The loop runs in the scope held by the bound
 * ProAutoCancel.
 */
package com.torberex.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.torberex.core.cache.StringCache
import databinding.ProAutoCancelCardBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import views.hide
import views.inflater

class ProAutoCancelCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ProAutoCancelCardBinding.inflate(context.inflater, this, true)

    /**
     * Holds only the most recent timer loop, so there is at most one loop per card.
     */
    private var timerJob: Job? = null

    fun bind(proAutoCancel: ProAutoCancel) {
        if (!proAutoCancel.isVisible) {
            cancelTimer()
            hide()
            return
        }
        visibility = View.VISIBLE

        binding.apply {
            titleView.text = "${StringCache.get("pro_auto_cancel")}:"
            // The deadline text key depends on isRequest.
            deadlineView.text = StringCache.get(if (proAutoCancel.isRequest) "pro_pay_deadline_rq" else "pro_pay_deadline_tr")
            cancelButton.setOnClickListener { onCancelClicked(it) }
        }

        startTimer(proAutoCancel)
    }

    /**
     * Stops the countdown and hides the card without calling onExpired.
     */
    private fun onCancelClicked(view: View) {
        cancelTimer()
        hide()
    }

    private fun startTimer(proAutoCancel: ProAutoCancel) {
        // Cancels any earlier loop first, so binding again does not leave two loops writing to the
        // timer text.
        cancelTimer()

        timerJob = proAutoCancel.scope.launch {
            // The timer text is set before the first delay, so it shows at once. If isExpired is
            // already true, onExpired runs at once.
            while (!proAutoCancel.isExpired) {
                binding.timerView.text = proAutoCancel.timerText
                Logger.debug("> ${proAutoCancel.timerText}")

                delay(1000)
            }
            proAutoCancel.onExpired()
        }
    }

    private fun cancelTimer() {
        timerJob?.cancel()
    }
}
