/*
 * Runs the screen for sending a price estimate in answer to a request, as an MVI view model.
 * Intents from the view arrive in processIntent. Each one either copies new values into the state
 * or emits a one-shot effect for navigation or a popup. Setup must come first, because it fills
 * the request id, request type, content type, original deadline and hint text that later intents
 * read from state. Sending reads price, memo and any extended deadline from the current state,
 * then emits a success popup from the answer call's completion callback.
 */
package com.torberex.presentation.pro.sendingestimate

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.enums.ProContentType
import com.torberex.domain.enums.RequestType
import com.torberex.domain.usecase.pro.AnswerProRequestUseCase
import com.torberex.domain.usecase.settings.GetSystemLanguageCodeUseCase
import com.torberex.presentation.common.langset.LangSet
import dagger.hilt.android.lifecycle.HiltViewModel
import java.sql.Timestamp
import javax.inject.Inject

@HiltViewModel
class SendingEstimateViewModel @Inject constructor(
    private val answerProRequestUseCase: AnswerProRequestUseCase,
    private val getSystemLanguageCodeUseCase: GetSystemLanguageCodeUseCase,
) :
    MVIViewModel<SendingEstimateIntent, SendingEstimateState, SendingEstimateEffect>() {
    override fun createInitialState(): SendingEstimateState = SendingEstimateState()

    /**
     * Edits to price, memo and deadline only rewrite state, while clicks become effects or the
     * send call.
     */
    override suspend fun processIntent(intent: SendingEstimateIntent) {
        when (intent) {
            is SendingEstimateIntent.Setup -> setUp(intent.params)
            is SendingEstimateIntent.EstimatePriceChanged -> onPriceChanged(intent.price)
            is SendingEstimateIntent.MemoChanged -> setState { copy(memo = intent.memo) }
            is SendingEstimateIntent.DeadlineChanged -> setState {
                // java.sql.Timestamp takes epoch milliseconds, so the deadline value must arrive
                // in that unit.
                copy(
                    extendDeadline = Timestamp(
                        intent.deadline
                    )
                )
            }
            SendingEstimateIntent.EstimateSendClicked -> showEstimateConfirmPopup()
            SendingEstimateIntent.DeadlineExtensionCancelButtonClicked -> resetDeadline()
            // This and ExtendedDeadlineClicked both open the same deadline screen.
            SendingEstimateIntent.DeadlineLayoutClicked -> navigateToExtendDeadline()
            SendingEstimateIntent.ErasePriceClicked -> setState { copy(price = "") }
            SendingEstimateIntent.EstimateConfirmed -> sendEstimate()
            SendingEstimateIntent.ExtendedDeadlineClicked -> navigateToExtendDeadline()
        }
    }

    private suspend fun setUp(params: SendingEstimateParams) {
        // A failed language lookup is rethrown before setState, so none of the setup fields are
        // written.
        when (val result = getSystemLanguageCodeUseCase(Unit)) {
            is Result.Success -> {
                val systemLangCode = result.data.value
                val recommendedPriceHint = buildRecommendedPriceHint(
                    params.requestType,
                    params.proContentType
                )
                setState {
                    copy(
                        reqId = params.requestId,
                        recommendedPriceHint = recommendedPriceHint,
                        systemLangCode = systemLangCode,
                        originDeadline = Timestamp(params.deadline),
                        contentType = params.proContentType,
                        requestType = params.requestType
                    )
                }
            }

            is Result.Failure -> throw result.exception
        }
    }

    private fun onPriceChanged(price: String) {
        setState {
            copy(price = price)
        }
    }

    /**
     * Both deadlines are passed so the next screen has the original one and the current extension,
     * which is null when none was chosen.
     */
    private fun navigateToExtendDeadline() = with(state.value) {
        setEffect {
            SendingEstimateEffect.NavigateToExtendDeadline(
                originDeadLine = originDeadline,
                deadline = extendDeadline
            )
        }
    }

    /**
     * Values are read from state at click time, so the popup shows what the confirm step will
     * send.
     */
    private fun showEstimateConfirmPopup() = with(state.value) {
        setEffect {
            SendingEstimateEffect.ShowEstimateConfirmPopup(
                deadline = extendDeadlineText,
                price = price
            )
        }
    }

    // Drops the extended deadline so the original one applies again
    private fun resetDeadline() {
        setState {
            copy(
                originDeadline = originDeadline,
                extendDeadline = null
            )
        }
    }

    private suspend fun sendEstimate() {
        with(state.value) {
            // An empty memo goes out as null. The deadline is sent as milliseconds only when an
            // extension exists, otherwise as null. The price comes from digitPrice in state, not
            // from the raw price text.
            answerProRequestUseCase(
                AnswerProRequestUseCase.Params.Accept(
                    requestType = requestType,
                    id = reqId,
                    suggestPrice = digitPrice,
                    memo = memo.ifEmpty { null },
                    suggestDeadline = extendDeadline?.time
                )
            ).onComplete {
                setEffect {
                    SendingEstimateEffect.ShowEstimateSuccessPopup
                }
            }
        }
    }

    /**
     * Builds a bullet list of localized hint lines joined by newlines, with no trailing newline. A
     * Translation request for YOUTUBE content gets three lines, any other Translation gets two,
     * and every other request type gets three.
     */
    private fun buildRecommendedPriceHint(
        requestType: RequestType,
        proContentType: ProContentType
    ): String {
        val sb = StringBuilder()
        // Content type only matters for Translation, and the else branch covers all other request
        // types.
        when (requestType) {
            RequestType.Translation -> {
                if (proContentType == ProContentType.YOUTUBE) {
                    sb.append("• ${LangSet.get("video_estimete_guide_1")}\n")
                    sb.append("• ${LangSet.get("video_estimete_guide_2")}\n")
                    sb.append("• ${LangSet.get("video_estimete_guide_3")}")
                } else {
                    sb.append("• ${LangSet.get("1to1_price_desc1")}\n")
                    sb.append("• ${LangSet.get("1to1_price_desc2")}")
                }

            }

            else -> {
                sb.append("• ${LangSet.get("1to1_price_desc1_pf")}\n")
                sb.append("• ${LangSet.get("1to1_price_desc2_pf")}\n")
                sb.append("• ${LangSet.get("ppf_esti_standard")}")
            }
        }

        return sb.toString()
    }
}
