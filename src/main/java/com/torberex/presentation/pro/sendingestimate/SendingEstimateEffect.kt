/*
 * One-shot estimate-screen events: navigation with the original and an optional new deadline, a
 * confirm popup with preformatted deadline and price text, and a success popup.
 */
package com.torberex.presentation.pro.sendingestimate

import com.torberex.core.mvi.ViewEffect
import java.sql.Timestamp

sealed interface SendingEstimateEffect : ViewEffect {

    data class NavigateToExtendDeadline(val originDeadLine: Timestamp, val deadline: Timestamp?) :
        SendingEstimateEffect

    data class ShowEstimateConfirmPopup(val deadline: String?, val price: String) :
        SendingEstimateEffect

    data object ShowEstimateSuccessPopup : SendingEstimateEffect
}
