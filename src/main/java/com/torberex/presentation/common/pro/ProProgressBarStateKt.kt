/*
 * Derives a progress bar state from a pro status and applies it to a ProgressBar. proProgressBar
 * computes the state and bind pushes it onto the view.
 */
@file:JvmName("ProProgressBarStateKt")

package com.torberex.presentation.common.pro

import android.content.res.ColorStateList
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.torberex.design.system.R
import com.torberex.domain.model.pro.ProStatus
import com.torberex.domain.model.pro.ProStatus.ProParticipateStatus
import com.torberex.domain.model.pro.ProStatus.ProRequestStatus

fun ProgressBar.bind(state: ProProgressBarState) {
    progress = state.progress
    visibility = if (state.visible) View.VISIBLE else View.GONE
    // The tint resource id is resolved to a color at bind time, using the bar's own context.
    progressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, state.tintColor))
}

fun proProgressBar(status: ProStatus, progressInPercent: Int): ProProgressBarState {
    // The raw percentage is adjusted by proProgressInPercentBy for the status. Arbitrating or
    // expired statuses tint red, and all others tint blue.
    return ProProgressBarState(
        progressInPercent.proProgressInPercentBy(status),
        if (status.isArbitrating || status.isExpired) R.color.red_40 else R.color.blue_40,
        visibleProgress(status),
    )
}

/**
 * Hides the bar before work starts and after it ends: waiting for or having received an estimate,
 * a new request, waiting for selection, canceled or completed. Any other status shows the bar.
 */
private fun visibleProgress(status: ProStatus): Boolean {
    return when (status) {
        is ProRequestStatus -> when (status) {
            ProRequestStatus.WaitingEstimate,
            ProRequestStatus.ArrivedEstimate,
            ProRequestStatus.Canceled,
            ProRequestStatus.Completed,
            -> false

            else -> true
        }

        is ProParticipateStatus -> when (status) {
            ProParticipateStatus.NewRequest,
            ProParticipateStatus.WaitingSelection,
            ProParticipateStatus.Canceled,
            ProParticipateStatus.Completed,
            -> false

            else -> true
        }
    }
}
