/*
 * Holds the four history filters (date, status, card type and content type) as MVI state and turns
 * UI intents into state changes or a single outgoing effect. SetUp seeds the state from options
 * passed in. Each Set* intent maps a checked radio button id to one enum value through setState,
 * and Reset replaces everything with a fresh default state. Back and ApplyClicked both read the
 * current state and emit ApplyState with an ArcadeHistoryFilterOptions built from it, so leaving
 * the screen either way hands back whatever is selected at that moment.
 */
package com.torberex.presentation.arcade.filter

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.enums.ArcadeContentType
import com.torberex.domain.enums.ArcadeDateFilter
import com.torberex.domain.enums.ArcadeStatus
import com.torberex.domain.model.arcade.ArcadeCardType
import com.torberex.presentation.arcade.R
import com.torberex.presentation.arcade.model.ArcadeHistoryFilterOptions

class ArcadeHistoryFilterViewModel : MVIViewModel<ArcadeHistoryFilterIntent, ArcadeHistoryFilterState, ArcadeHistoryFilterEffect>() {

    /**
     * The defaults come from ArcadeHistoryFilterState's own constructor defaults, and Reset reuses
     * this function, so changing those defaults also changes what Reset restores.
     */
    override fun initialState(): ArcadeHistoryFilterState =
        ArcadeHistoryFilterState()

    override suspend fun processIntent(intent: ArcadeHistoryFilterIntent) {
        when (intent) {
            // Reset ignores the current state instead of copying it, so it discards the values
            // given by SetUp as well as any later selections.
            ArcadeHistoryFilterIntent.Reset -> setState {
                initialState()
            }
            // Back does not cancel: it emits the same ApplyState as ApplyClicked, so selections
            // made before pressing back are still returned.
            ArcadeHistoryFilterIntent.Back -> moveToArcadeHistory()
            ArcadeHistoryFilterIntent.ApplyClicked -> moveToArcadeHistory()
            is ArcadeHistoryFilterIntent.SetUp -> setUp(intent.options)
            is ArcadeHistoryFilterIntent.SetDateType -> setDateType(intent.viewId)
            is ArcadeHistoryFilterIntent.SetStatusType -> setStatusType(intent.viewId)
            is ArcadeHistoryFilterIntent.SetCardType -> setCardType(intent.viewId)
            is ArcadeHistoryFilterIntent.SetContentType -> setContentType(intent.viewId)
        }
    }

    // Maps the checked radio button id to the date filter; unknown ids fall back to All.
    fun setDateType(viewId: Int) {
        setState {
            when (viewId) {
                R.id.radio_arcade_history_filter_date_all -> copy(
                    dateType = ArcadeDateFilter.All
                )
                R.id.radio_arcade_history_filter_date_today -> copy(
                    dateType = ArcadeDateFilter.Today
                )
                else -> copy(dateType = ArcadeDateFilter.All)
            }
        }
    }

    /**
     * Only the listed status ids are recognised. The "all" button and any unknown id both clear
     * the filter to ArcadeStatus.None, so an id from another radio group passed here yields None
     * rather than leaving the status unchanged.
     */
    fun setStatusType(viewId: Int) {
        setState {
            when (viewId) {
                R.id.radio_arcade_history_filter_status_all -> copy(
                    statusType = ArcadeStatus.None
                )
                R.id.radio_arcade_history_filter_status_pending -> copy(
                    statusType = ArcadeStatus.Pending
                )
                // The layout's approved, rejected and objected buttons map to Pass, Fail and
                // Objection. Adding a status needs both a radio id and a branch here, or the new
                // button falls through to None.
                R.id.radio_arcade_history_filter_status_approved -> copy(
                    statusType = ArcadeStatus.Pass
                )
                R.id.radio_arcade_history_filter_status_rejected -> copy(
                    statusType = ArcadeStatus.Fail
                )
                R.id.radio_arcade_history_filter_status_objected -> copy(
                    statusType = ArcadeStatus.Objection
                )
                else -> copy(statusType = ArcadeStatus.None)
            }
        }
    }

    /**
     * For card type, "all" is expressed as ArcadeCardType.Undefined, and unknown ids land there
     * too, so whatever reads these options must treat Undefined as no card filter.
     */
    fun setCardType(viewId: Int) {
        setState {
            when (viewId) {
                R.id.radio_arcade_history_filter_type_all -> copy(
                    cardType = ArcadeCardType.Undefined
                )
                R.id.radio_arcade_history_filter_type_chat -> copy(
                    cardType = ArcadeCardType.Chat
                )
                R.id.radio_arcade_history_filter_type_dict -> copy(
                    cardType = ArcadeCardType.Dictation
                )
                R.id.radio_arcade_history_filter_type_translation -> copy(
                    cardType = ArcadeCardType.Translate
                )
                R.id.radio_arcade_history_filter_type_qc -> copy(
                    cardType = ArcadeCardType.QC
                )
                else -> copy(cardType = ArcadeCardType.Undefined)
            }
        }
    }

    /**
     * The purpose group follows the same pattern: the "all" button and unknown ids give
     * ArcadeContentType.Undefined, and every other listed button gives one specific content type.
     */
    fun setContentType(viewId: Int) {
        setState {
            when (viewId) {
                R.id.radio_arcade_history_filter_purpose_all -> copy(
                    contentType = ArcadeContentType.Undefined
                )
                R.id.radio_arcade_history_filter_purpose_chat -> copy(
                    contentType = ArcadeContentType.Chat
                )
                R.id.radio_arcade_history_filter_purpose_text -> copy(
                    contentType = ArcadeContentType.Text
                )
                R.id.radio_arcade_history_filter_purpose_image -> copy(
                    contentType = ArcadeContentType.Image
                )
                R.id.radio_arcade_history_filter_purpose_audio -> copy(
                    contentType = ArcadeContentType.Video
                )
                else -> copy(contentType = ArcadeContentType.Undefined)
            }
        }
    }

    // Sends the currently selected filters back to the history screen.
    fun moveToArcadeHistory() {
        // The four fields are read once inside currentState and copied into a new options object,
        // so a setState call made after this does not alter an ApplyState that has already been
        // emitted.
        currentState {
            setEffect {
                ArcadeHistoryFilterEffect.ApplyState(
                    ArcadeHistoryFilterOptions(
                        dateType,
                        statusType,
                        cardType,
                        contentType
                    )
                )
            }
        }
    }

    /**
     * All four fields are overwritten at once, so any selection made before SetUp arrives is lost;
     * copy keeps any other field of the state unchanged.
     */
    fun setUp(options: ArcadeHistoryFilterOptions) {
        setState {
            copy(
                dateType = options.dateType,
                statusType = options.statusType,
                cardType = options.cardType,
                contentType = options.contentType
            )
        }
    }
}
