/*
 * Lists the events the sending-estimate screen sends into its MVI flow: setup parameters, price
 * and memo edits, price erasing, deadline selection and extension, and sending and confirming the
 * estimate.
 */
package com.torberex.presentation.pro.sendingestimate

import com.torberex.core.mvi.ViewIntent
import kotlin.jvm.JvmInline

sealed interface SendingEstimateIntent: ViewIntent {
    data class Setup(val params: SendingEstimateParams): SendingEstimateIntent

    @JvmInline
    value class EstimatePriceChanged(val price: String): SendingEstimateIntent

    @JvmInline
    value class MemoChanged(val memo: String): SendingEstimateIntent

    /**
     * Each data object carries no payload and is a singleton, so repeated clicks produce equal
     * intents.
     */
    data object ErasePriceClicked: SendingEstimateIntent

    data object EstimateSendClicked: SendingEstimateIntent

    data object DeadlineLayoutClicked: SendingEstimateIntent

    /**
     * The deadline is a Long, the same type the extend-deadline navigation action passes.
     */
    @JvmInline
    value class DeadlineChanged(val deadline: Long): SendingEstimateIntent

    data object EstimateConfirmed: SendingEstimateIntent

    data object DeadlineExtensionCancelButtonClicked: SendingEstimateIntent

    data object ExtendedDeadlineClicked: SendingEstimateIntent
}
